/*
 * Handles the player screen's network actions. Each public method passes its request body to the
 * shared API service through the library's request helper, which runs the call and posts the
 * outcome as a ResultState into one LiveData field. The screen observes those fields to get
 * results, so each call must stay paired with the field it writes. The methods do not depend on
 * each other and can be called in any order; calling one again replaces that field's last value.
 */
package com.elbero.hta.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class PlayerActivityViewModel : BaseViewModel() {
    /**
     * Receives the recommended short-video list from getrecommendshortvideolist.
     */
    var loginResult : MutableLiveData<ResultState<FhTUIjAINBean>> = MutableLiveData()
    /**
     * Each SucBean field is written by exactly one method, so an observer can tell which action
     * finished even though the types match.
     */
    var loginResult2 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult4 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult5 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    /**
     * Receives the comment list from getopuscriticismelist.
     */
    var loginResult6 : MutableLiveData<ResultState<FhPingLunBean>> = MutableLiveData()
    var loginResult7 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult8 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult9 : MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    /**
     * Receives the work statistics from getalbumfilefromid.
     */
    var loginResult3 : MutableLiveData<ResultState<ZuoPinTongjiBean>> = MutableLiveData()


    fun getrecommendshortvideolist(paramsMap: TjListBean) {
        request({ getApiService().getrecommendshortvideolist(paramsMap) }, loginResult)
    }
    //获取作品统计信息
    fun getalbumfilefromid(paramsMap : YCHJBean){
        request({ getApiService().getalbumfilefromid(paramsMap) }, loginResult3)
    }
    //获取评论列表
    fun getopuscriticismelist(create : TjPingLunBean){
        request({ getApiService().getopuscriticismelist(create) }, loginResult6)
    }
    fun addSolicitude(create : TJGRXXBean){
        request({ getApiService().addSolicitude(create) }, loginResult5)
    }
    //添加评论
    fun addcriticism(create : AddPlBean){
        request({ getApiService().addcriticism(create) }, loginResult9)
    }
    //点赞评论
    fun addlaudcriticism(create : AddLikeBean){
        // Liking and unliking a comment report to separate fields, loginResult7 and loginResult8.
        request({ getApiService().addlaudcriticism(create) }, loginResult7)
    }
    //取消点赞评论
    fun cancelaudcriticism(create : AddLikeBean){
        request({ getApiService().cancelaudcriticism(create) }, loginResult8)
    }
    fun addlikeopus(create : ZuoPinAddlikeBean){
        // Liking a work reports to loginResult2, while cancelikeopus reports to loginResult4.
        request({ getApiService().addlikeopus(create) }, loginResult2)
    }
    fun cancelikeopus(create : ZuoPinAddlikeBean){
        request({ getApiService().cancelikeopus(create) }, loginResult4)
    }
}
