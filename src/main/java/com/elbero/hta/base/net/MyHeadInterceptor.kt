/*
 * Adds a fixed token header, a device header set to Android and the current CacheUtil.isLogin()
 * flag as text to every request, then forwards the rebuilt request down the chain.
 */
package com.elbero.hta.base.net

import com.elbero.hta.util.CacheUtil

import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("token", "token123456").build()
        builder.addHeader("device", "Android").build()
        builder.addHeader("isLogin", CacheUtil.isLogin().toString()).build()
        return chain.proceed(builder.build())
    }
}
