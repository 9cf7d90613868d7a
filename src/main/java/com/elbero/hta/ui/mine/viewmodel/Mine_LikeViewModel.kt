/*
 * Sends the given TjLikeList to apiService.getXiHUanList through the library's request helper,
 * which posts the call's outcome into loginResult as a ResultState for the screen to observe.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhLikeListBean
import com.elbero.hta.bean.tijiaoBean.TjLikeList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class Mine_LikeViewModel : BaseViewModel() {

    /**
     * Holds only the latest result, so each getData call replaces what observers last saw.
     */
    var loginResult: MutableLiveData<ResultState<FhLikeListBean>> = MutableLiveData()

    fun getData(create: TjLikeList) {

        request(
            { apiService.getXiHUanList(create) },
            loginResult,
        )
    }

}
