/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the OkHttp interceptor
 * that logs each request and its response.
 */
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs "--> METHOD url" before a request and "<-- code message url (ms)" after its response,
 * or the failure, with android.util.Log.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Log.d(TAG, "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
