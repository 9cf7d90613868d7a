/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: builds the Retrofit
 * services from the OkHttp and Retrofit builders a subclass sets up.
 * The Java system property `hta.backend` (e.g. "http://127.0.0.1:8080") points every base URL at
 * another server: scheme, host and port are replaced, the path is kept.
 */
package me.hgj.jetpackmvvm.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    /**
     * One client for every service, made from setHttpClientBuilder on first use.
     */
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(backendUrl(baseUrl))
            .client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    private fun backendUrl(baseUrl: String): String {
        val backend = System.getProperty("hta.backend") ?: return baseUrl
        val target = backend.toHttpUrl()
        return baseUrl.toHttpUrl().newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
    }
}
