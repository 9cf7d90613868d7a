/*
 * Handles a failed comment request by ignoring the exception entirely.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

internal object CollectionListCommentError : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
