/*
 * Wraps the short-video API calls for a player screen. Each method passes one request bean to the
 * matching apiService call through request, which runs it and posts its ResultState into one of
 * the MutableLiveData fields below. Nothing is returned to the caller, so the UI must observe the
 * field tied to each method.
 */
package com.elbero.hta.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddPlayBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RecommendFragmentViewModel : BaseViewModel() {
    /**
     * Both list methods post here, so an observer gets whichever list result arrives last and
     * cannot tell from this field which call produced it.
     */
    var loginResult = MutableLiveData<ResultState<FhTUIjAINBean>>()
    var loginResult2 = MutableLiveData<ResultState<SucBean>>()
    /**
     * Only cancelikeopus posts here, while addlikeopus uses loginResult2, so liking and unliking a
     * work are reported separately.
     */
    var loginResult4 = MutableLiveData<ResultState<SucBean>>()
    var loginResult5 = MutableLiveData<ResultState<SucBean>>()
    var loginResult6 = MutableLiveData<ResultState<FhPingLunBean>>()
    var loginResult7 = MutableLiveData<ResultState<SucBean>>()
    var loginResult8 = MutableLiveData<ResultState<SucBean>>()
    var loginResult9 = MutableLiveData<ResultState<SucBean>>()
    var loginResult10 = MutableLiveData<ResultState<SucBean>>()

    //获取推荐的短视频
    fun getrecommendshortvideolist(paramsMap: TjListBean) {
        request({ apiService.getrecommendshortvideolist(paramsMap) }, loginResult)
    }

    fun getsolicitudeshortvideolist(paramsMap: TjListBean) {
        request({ apiService.getsolicitudeshortvideolist(paramsMap) }, loginResult)
    }

    //获取推荐的短视频的评论列表
    fun getopuscriticismelist(create: TjPingLunBean) {
        // Only this method posts here; comment lists come back as FhPingLunBean rather than
        // SucBean.
        request({ apiService.getopuscriticismelist(create) }, loginResult6)
    }

    fun addSolicitude(create: TJGRXXBean) {
        request({ apiService.addSolicitude(create) }, loginResult5)
    }

    //新增短视频评论
    fun addcriticism(create: AddPlBean) {
        request({ apiService.addcriticism(create) }, loginResult9)
    }

    //点赞短视频评论
    fun addlaudcriticism(create: AddLikeBean) {
        // Liking and unliking a comment post to loginResult7 and loginResult8, so each outcome can
        // be handled on its own.
        request({ apiService.addlaudcriticism(create) }, loginResult7)
    }

    //取消赞短视频评论
    fun cancelaudcriticism(create: AddLikeBean) {
        request({ apiService.cancelaudcriticism(create) }, loginResult8)
    }

    //点赞的作品
    fun addlikeopus(create: ZuoPinAddlikeBean) {
        request({ apiService.addlikeopus(create) }, loginResult2)
    }

    //取消点赞的作品
    fun cancelikeopus(create: ZuoPinAddlikeBean) {
        request({ apiService.cancelikeopus(create) }, loginResult4)
    }

    //新增播放量
    fun addshare(create: ZuoPinAddPlayBean) {
        // No other method writes loginResult10.
        request({ apiService.addshare(create) }, loginResult10)
    }

}
