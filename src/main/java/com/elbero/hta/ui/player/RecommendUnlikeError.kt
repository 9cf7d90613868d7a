/*
 * Handles a failed unlike request by doing nothing, so the like count stays unchanged.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

object RecommendUnlikeError : (AppException) -> Unit {

    override fun invoke(it: AppException) {

    }

}
