package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

/**
 * Handles a failed like-add request by ignoring the exception, so nothing changes.
 */
internal object CollectionListLikeAddError : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
