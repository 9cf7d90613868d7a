/*
 * Requests list data for a home tab from the API and exposes the FhFxOtherListBean reply, wrapped
 * in ResultState, to observers of loginResult.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean
import com.elbero.hta.bean.tijiaoBean.TjFxOtherListBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class HomeOtherViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<FhFxOtherListBean>>()
    fun getListData(request: TjFxOtherListBean){
        // Each call posts into the same loginResult, so observers see only the latest outcome.
        request({ getApiService().getOtherTabListData(request) }, loginResult)
    }
}
