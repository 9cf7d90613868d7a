/*
 * Submits problem feedback to the server and exposes the outcome as LiveData that the screen
 * observes.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.JYFKBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class FeedbackViewModel : BaseViewModel() {
    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    /**
     * 问题反馈
     */
    fun goSure(paramsMap: JYFKBean) {
        // Each call posts loading, then success or error, into loginResult.
        request({apiService.goSure(paramsMap)},loginResult)

    }
}
