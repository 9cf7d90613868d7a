/*
 * Loads the home screen's tab classification from the API with no parameters and publishes it as a
 * ResultState through result.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.ClassificationBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class HomeViewModel : BaseViewModel() {
    var result = MutableLiveData<ResultState<ClassificationBean>>()
    fun getListData(){
        // Reusing result means a refresh replaces the earlier state.
        request({ getApiService().getTabListData() }, result)
    }
}
