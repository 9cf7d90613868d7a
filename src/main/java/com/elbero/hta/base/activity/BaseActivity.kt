package com.elbero.hta.base.activity

import android.app.ProgressDialog
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of every screen activity: the layout is a data binding layout (mDatabind) and the
 * ViewModel is the class named as VM (mViewModel). While a request runs with a loading message,
 * a non-cancelable progress dialog shows it.
 */
@Suppress("DEPRECATION")
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingDialog: ProgressDialog? = null

    override fun showLoading(message: String) {
        val dialog = loadingDialog ?: ProgressDialog(this).also {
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
