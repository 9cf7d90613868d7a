/*
 * Loads the message list: getmessagelist passes its request to the library's request helper, which
 * posts each loading, success or error state into loginResult for the view to observe.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.NewsFragmentListBean
import com.elbero.hta.bean.tijiaoBean.TjRecommendList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class NewsViewModel : BaseViewModel() {
    var loginResult: MutableLiveData<ResultState<NewsFragmentListBean>> = MutableLiveData()

    fun getmessagelist(paramsMap: TjRecommendList) {
        request({ apiService.getmessagelist(paramsMap) }, loginResult)
    }
}
