/*
 * Sends work, like, follow and comment requests through apiService and posts each reply to its own
 * LiveData for the screen to observe. Each public method wraps one apiService call in request,
 * which runs it and posts the outcome as a ResultState to the LiveData passed with it. The fields
 * hold no state between calls beyond the last posted result.
 */
package com.elbero.hta.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class CollectionListViewModel:BaseViewModel() {
    /**
     * Each of these LiveData fields is fed by exactly one method below, so a screen observes the
     * field that matches the call it made.
     */
    var loginResult3: MutableLiveData<ResultState<ZuoPinTongjiBean>> = MutableLiveData()
    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult1: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult4: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult5: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult6: MutableLiveData<ResultState<FhPingLunBean>> = MutableLiveData()
    var loginResult7: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult8: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult9: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    fun getHJZPList(create: YCHJBean){
        request({ apiService.getalbumfilefromid(create) }, loginResult3)
    }
    /**
     * Calls the same endpoint as addlikeopus but posts to loginResult rather than loginResult2, so
     * observers of one never receive the other's result.
     */
    fun getAddHJXH(create: ZuoPinAddlikeBean){
        request({ apiService.addlikeopus(create) }, loginResult)
    }
    /**
     * Uses the same endpoint as cancelikeopus, but the result goes to loginResult1 instead of
     * loginResult4.
     */
    fun getDelHJXH(create: ZuoPinAddlikeBean){
        request({ apiService.cancelikeopus(create) }, loginResult1)
    }
    fun addlikeopus(create: ZuoPinAddlikeBean){
        request({ apiService.addlikeopus(create) }, loginResult2)
    }
    fun cancelikeopus(create: ZuoPinAddlikeBean){
        request({ apiService.cancelikeopus(create) }, loginResult4)
    }
    fun addSolicitude(create: TJGRXXBean){
        request({ apiService.addSolicitude(create) }, loginResult5)
    }
    /**
     * The comment list arrives as an FhPingLunBean in loginResult6, the only field here besides
     * loginResult3 not typed as SucBean.
     */
    fun getopuscriticismelist(create: TjPingLunBean){
        request({ apiService.getopuscriticismelist(create) }, loginResult6)
    }
    fun addlaudcriticism(create: AddLikeBean){
        request({ apiService.addlaudcriticism(create) }, loginResult7)
    }
    fun cancelaudcriticism(create: AddLikeBean){
        request({ apiService.cancelaudcriticism(create) }, loginResult8)
    }
    /**
     * Posts the reply for a new comment to loginResult9.
     */
    fun addcriticism(create: AddPlBean){
        request({ apiService.addcriticism(create) }, loginResult9)
    }
}
