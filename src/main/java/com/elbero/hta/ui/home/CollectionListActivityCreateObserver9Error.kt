/*
 * Ignores the exception, so after a failed comment unlike the row stays marked as liked.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

object CollectionListActivityCreateObserver9Error : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
