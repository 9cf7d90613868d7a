/*
 * Handles a failed track-list request by ignoring the exception, so no views change.
 */
package com.elbero.hta.ui.home

import me.hgj.jetpackmvvm.network.AppException

internal object CollectionListTracksError : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}
