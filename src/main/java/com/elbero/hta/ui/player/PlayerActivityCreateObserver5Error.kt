/*
 * Error handler for Observer5's result that ignores the AppException.
 */
package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

internal object PlayerActivityCreateObserver5Error : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {

    }
}
