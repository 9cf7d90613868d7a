/*
 * Handles a failed like request by ignoring the exception, so no state changes.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

internal object CollectionListLikeError : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
