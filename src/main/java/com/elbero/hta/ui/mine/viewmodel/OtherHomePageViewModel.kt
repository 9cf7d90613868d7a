/*
 * Wraps three apiService calls that each take a TJGRXXBean. The request helper runs each call in
 * the view model's coroutine scope. It posts loading, success or error states to that call's own
 * LiveData, so the screen can observe each call on its own.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhGRZLBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class OtherHomePageViewModel : BaseViewModel() {
    var loginResult: MutableLiveData<ResultState<FhGRZLBean>> = MutableLiveData()
    /**
     * addSolicitude and cancelSolicitude both return SucBean but write to separate LiveData, so an
     * observer of one never sees the other's result.
     */
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    fun getUserInfo(
        paramsMap: TJGRXXBean,
    ) {
        request({ apiService.getGRXX(paramsMap) }, loginResult)
    }

    fun addSolicitude(
        create: TJGRXXBean,

        ) {
        request({ apiService.addSolicitude(create) }, loginResult2)
    }

    fun cancelSolicitude(
        create: TJGRXXBean,

        ) {
        request({ apiService.cancelSolicitude(create) }, loginResult3)
    }
}
