/*
 * Ignores the exception, so a failure in observers 4, 5, 6 or 8 leaves the screen unchanged.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

object CollectionListActivityCreateObserver4Error : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
