/*
 * Fetches the recommendation list for a TjRecommendListFy request and publishes the
 * FhRecommendList reply through loginResult as a ResultState.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.FhRecommendList
import com.elbero.hta.bean.tijiaoBean.TjRecommendListFy
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RecommendViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<FhRecommendList>>()
    fun getListData(request: TjRecommendListFy){
        // Each call posts a fresh state to loginResult, replacing the previous one.
        request({ getApiService().getRecommendListData(request) }, loginResult)
    }
}
