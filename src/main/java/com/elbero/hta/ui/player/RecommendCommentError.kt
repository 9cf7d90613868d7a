/*
 * Handles a failed comment-list request by doing nothing, so the view stays unchanged.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

object RecommendCommentError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        //失败留白

    }

}
