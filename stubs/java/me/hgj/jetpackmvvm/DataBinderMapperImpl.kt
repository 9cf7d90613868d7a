/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: its data binding mapper,
 * named by the app's mapper in collectDependencies. The library holds no layouts, so it binds nothing.
 */
package me.hgj.jetpackmvvm

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(id: Int): String? = null
}
