/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: finds the ViewModel
 * class a screen names as the first type argument of its base class.
 */
package me.hgj.jetpackmvvm.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The first type argument that is a BaseViewModel class, looked for from the screen's own base
 * class upwards (a screen declared as `X : BaseActivity<XViewModel, XBinding>` gives XViewModel).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClassOf(screen: Any): Class<VM> {
    var type: Type? = screen.javaClass.genericSuperclass
    while (type != null) {
        val raw = if (type is ParameterizedType) {
            val argument = type.actualTypeArguments[0]
            if (argument is Class<*> && BaseViewModel::class.java.isAssignableFrom(argument)) {
                return argument as Class<VM>
            }
            type.rawType as Class<*>
        } else {
            type as Class<*>
        }
        type = raw.genericSuperclass
    }
    throw IllegalStateException("${screen.javaClass.name} names no BaseViewModel type argument")
}
