/*
 * Drives login: each method hands one network call to the request helper, which runs it and
 * publishes its ResultState into a LiveData the screen observes; WeChat goes through apiService3
 * rather than apiService.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData

import com.elbero.hta.base.net.apiService
import com.elbero.hta.base.net.apiService3
import com.elbero.hta.bean.fanhuiBean.LoginBean_Zh
import com.elbero.hta.bean.fanhuiBean.WxBean
import com.elbero.hta.bean.tijiaoBean.LoginBean_Tj
import com.elbero.hta.bean.tijiaoBean.QqLoginBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class AccountLoginViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<ResultState<LoginBean_Zh>>() //登陆

    var loginResult1 = MutableLiveData<ResultState<WxBean>>() //登陆

    fun goToLogin(paramsMap: LoginBean_Tj) {
        request({ apiService.zhLogin(paramsMap) }, loginResult)
    }

    fun goToWxLogin(accessToken: String, openid: String) {
        request({ apiService3.WxLogin(accessToken, openid) }, loginResult1)
    }

    /**
     * QQ login shares loginResult with account login, so observers cannot tell which call produced
     * a result.
     */
    fun goToQqLogin(paramsMap: QqLoginBean) {
        request({ apiService.QQLogin(paramsMap) }, loginResult)
    }

}
