package com.elbero.hta.ui.player

import com.elbero.hta.util.ToastUtil
import me.hgj.jetpackmvvm.network.AppException

internal object RecommendListError : (AppException) -> Unit {

    override fun invoke(it: AppException) {


        // A failure is shown, not requested again at once; the next page turn asks anew.
        ToastUtil.showToastSafe(it.errorMsg)


    }
}
