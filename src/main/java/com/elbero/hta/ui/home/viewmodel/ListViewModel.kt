/*
 * Fetches a list for a TjBangDanList request and publishes the ReBoMoreBean reply as a ResultState
 * in result.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.ReBoMoreBean
import com.elbero.hta.bean.tijiaoBean.TjBangDanList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ListViewModel : BaseViewModel() {
    var result = MutableLiveData<ResultState<ReBoMoreBean>>()
    fun getListData(request: TjBangDanList){
        // request runs the API call and writes its outcome into result for the observing screen.
        request({ getApiService().getMoredListData(request) }, result)
    }
}
