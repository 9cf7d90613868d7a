/*
 * Runs the follow-related network calls for one screen. Each of the four methods passes its
 * request to the library's request helper, which posts its loading, success or error state into
 * its own LiveData for a view to observe.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FsListBean
import com.elbero.hta.bean.fanhuiBean.GuanZhuListBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjRecommendList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class MyConcernsViewModel : BaseViewModel() {
    /**
     * Filled only by getfetishlist. The numbers on these fields do not follow method order:
     * getfollowlist fills loginResult3.
     */
    var loginResult: MutableLiveData<ResultState<GuanZhuListBean>> = MutableLiveData()
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    /**
     * Kept apart from loginResult2 so an observer can tell a cancel result from an add result,
     * though both carry SucBean.
     */
    var loginResult4: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<FsListBean>> = MutableLiveData()

    fun getfetishlist(create: TjRecommendList) {
        request({ apiService.getfetishlist(create) }, loginResult)
    }

    fun getfollowlist(create: TjRecommendList) {
        request({ apiService.getfollowlist(create) }, loginResult3)
    }

    fun addSolicitude(create: TJGRXXBean) {
        request({ apiService.addSolicitude(create) }, loginResult2)
    }

    fun cancelSolicitude(create: TJGRXXBean){
        request({ apiService.cancelSolicitude(create) }, loginResult4)
    }
}
