/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the activity base that
 * creates the screen's ViewModel. Written from the app's activities (via com.elbero.hta.base.activity.BaseActivity).
 */
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewModelClassOf
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * onCreate sets the content from layoutId(), creates mViewModel (the class named as VM), then
 * calls initView and createObserver.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        mViewModel = ViewModelProvider(this).get(viewModelClassOf<VM>(this))
        initView(savedInstanceState)
        createObserver()
    }

    /**
     * Sets the screen's content; BaseVmDbActivity does it through data binding.
     */
    protected open fun initContentView() {
        setContentView(layoutId())
    }
}
