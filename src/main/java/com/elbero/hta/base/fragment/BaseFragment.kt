package com.elbero.hta.base.fragment

import android.app.ProgressDialog
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of every screen fragment: the view is a data binding layout (mDatabind, also read as
 * mBinding) and the ViewModel is the class named as VM (mViewModel). While a request runs with a
 * loading message, a non-cancelable progress dialog over mActivity shows it.
 */
@Suppress("DEPRECATION")
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * The same binding as mDatabind.
     */
    val mBinding: DB
        get() = mDatabind

    private var loadingDialog: ProgressDialog? = null

    /**
     * Fragments that observe nothing need not override this.
     */
    override fun createObserver() {}

    /**
     * No fragment of the app waits for its first resume to load, so there is nothing to do here.
     */
    override fun lazyLoadData() {}

    override fun showLoading(message: String) {
        val dialog = loadingDialog ?: ProgressDialog(mActivity).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        dialog.setMessage(message)
        dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
