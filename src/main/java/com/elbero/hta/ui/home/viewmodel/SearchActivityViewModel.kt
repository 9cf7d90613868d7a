/*
 * Backs a search screen with two independent queries, a full search driven by TijiaoSearchBean and
 * a lookup by book name through a second API service, each publishing its ResultState to its own
 * LiveData.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.base.net.getApiService1
import com.elbero.hta.bean.fanhuiBean.HomeSearchBean
import com.elbero.hta.bean.fanhuiBean.SearchMhBean
import com.elbero.hta.bean.tijiaoBean.TijiaoSearchBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SearchActivityViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<HomeSearchBean>>()
    fun getSearchData(paramsMap:TijiaoSearchBean){
        request({ getApiService().getSearchData(paramsMap) }, loginResult)
    }
    /**
     * Kept apart from loginResult so the two requests never overwrite each other's state.
     */
    var loginResult2 = MutableLiveData<ResultState<SearchMhBean>>()
    fun getMHSS(bookName:String){
        request({ getApiService1().getMHSS(bookName) }, loginResult2)
    }
}
