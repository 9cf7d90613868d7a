/*
 * Ignores the exception, so a failed comment load opens no dialog.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

object CollectionListActivityCreateObserver7Error : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
