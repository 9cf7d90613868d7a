/*
 * Handles a failed like request by doing nothing, so the like count stays unchanged.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

object RecommendLikeError : (AppException) -> Unit {

    override fun invoke(it: AppException) {

    }

}
