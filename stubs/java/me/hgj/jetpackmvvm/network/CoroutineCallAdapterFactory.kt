/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the call adapter factory
 * the app adds to Retrofit. The app's ApiService has only suspend functions, which Retrofit serves
 * with its own call adapter, so this factory adapts no type and answers null for each.
 */
package me.hgj.jetpackmvvm.network

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CoroutineCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
