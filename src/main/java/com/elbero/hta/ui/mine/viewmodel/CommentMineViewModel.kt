/*
 * Sends two user-message requests that each take a SystemNotifiBean. The request helper wraps the
 * XhwdBean reply in a ResultState and posts it to LiveData.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.XhwdBean
import com.elbero.hta.bean.tijiaoBean.SystemNotifiBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class CommentMineViewModel: BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<XhwdBean>>()

    var loginResult2 = MutableLiveData<ResultState<XhwdBean>>()

    fun getlikemeinfo(paramsMap: SystemNotifiBean) {
        request({ apiService.getlikemeinfo(paramsMap) },loginResult)
    }

    /**
     * This posts into the same loginResult as getlikemeinfo, so one observer receives the replies
     * of both calls.
     */
    fun getcriticismeinfo(paramsMap: SystemNotifiBean) {
        request({ apiService.getcriticismeinfo(paramsMap) },loginResult)
    }

}
