/*
 * Supplies the OkHttp and Retrofit settings through the two builder hooks it overrides from
 * BaseNetworkApi: a persistent cookie jar, the header and logging interceptors, timeouts, a
 * default Gson converter and a coroutine call adapter. INSTANCE is created on its first access.
 */
package com.elbero.hta.base.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.CoroutineCallAdapterFactory
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*

 * 业务步骤：
 *
 * 1：继承自 BaseNetworkApi 类，表示这是一个封装了网络请求的类。
 * 2：添加一个静态变量 INSTANCE，并使用 by lazy(LazyThreadSafetyMode.SYNCHRONIZED)，表示该变量是延迟初始化的单例对象。
 * 3：定义了一个名为 cookieJar 的变量，使用 by lazy 来实现延迟初始化。
 * 4：重写了 setHttpClientBuilder() 方法，用于配置 OkHttpClient.Builder。
 *    在该方法中，添加了自定义的拦截器，如 MyHeadInterceptor 和 LogInterceptor，
 *    以及连接超时、读取超时和写入超时等配置。
 * 5：重写了 setRetrofitBuilder() 方法，用于配置 Retrofit.Builder。
 *    在该方法中，设置了 Gson 转换器和 Coroutine 调用适配器工厂。
 */
class NetworkApi : BaseNetworkApi() {
    companion object {

        /**
         * 使用DCL单例
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }


    }
    //设置cookie
    val cookieJar: PersistentCookieJar by lazy {
        // SetCookieCache keeps cookies in memory and SharedPrefsCookiePersistor stores them
        // through appContext's SharedPreferences, so cookies survive app restarts; the jar is
        // created lazily on first use.
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            cookieJar(cookieJar)
            // OkHttp runs application interceptors in the order they are added, so the headers
            // from MyHeadInterceptor are already on the request when LogInterceptor sees it.
            addInterceptor(MyHeadInterceptor())
            addInterceptor(LogInterceptor())
            connectTimeout(10, TimeUnit.SECONDS)
            // The read and write timeouts apply to each individual socket read or write rather
            // than to the whole call, so a server that pauses for more than 5 seconds mid-response
            // fails the call with a timeout.
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)

        }
        return builder
    }


    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.apply {
            // This Gson instance has default settings and serves both directions: it turns
            // ApiService bean bodies into JSON and parses the responses into the declared return
            // types.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
        }
        return builder
    }

}
