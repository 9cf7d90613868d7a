/*
 * Handles a failed follow request by doing nothing, so no message is shown to the user.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

object RecommendFollowError : (AppException) -> Unit {

    override fun invoke(it: AppException) {

    }

}
