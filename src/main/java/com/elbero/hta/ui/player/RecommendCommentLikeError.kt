package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

/**
 * Handles a failed comment-like request by doing nothing, so the comment rows stay unchanged.
 */
object RecommendCommentLikeError : (AppException) -> Unit {

    override fun invoke(it: AppException) {

    }

}
