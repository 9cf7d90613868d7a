/*
 * Failure callback for the follow request; it does nothing with the AppException.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

internal object FollowError : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        //失败回调

    }

}
