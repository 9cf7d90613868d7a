/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the Application base
 * that holds the app-wide ViewModels, and the app context the library's users read.
 */
package me.hgj.jetpackmvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The running Application, set when BaseApp.onCreate runs.
 */
lateinit var appContext: Application

open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    private var mFactory: ViewModelProvider.Factory? = null

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /**
     * Provider of ViewModels that live as long as the app, shared by every screen.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        return mFactory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(this).also { mFactory = it }
    }
}
