/*
 * Starts WeChat, QQ and login-code requests and posts each reply as a ResultState into a separate
 * LiveData that the screen watches. The WeChat call goes through apiService3 and the other two
 * through apiService. To see the matching replies, the screen must observe loginResult1,
 * loginResult and loginResult2.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.base.net.apiService3
import com.elbero.hta.bean.fanhuiBean.LoginBean_Zh
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.fanhuiBean.WxBean
import com.elbero.hta.bean.tijiaoBean.QqLoginBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 标题：快速登入
 */
class QuickLoginViewModel: BaseViewModel(){

    var loginResult = MutableLiveData<ResultState<LoginBean_Zh>>()
    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>()
    /**
     * Holds the WeChat reply and is filled only by goToWxLogin.
     */
    var loginResult1 = MutableLiveData<ResultState<WxBean>>()
    /**
     * 微信登入，使用token和openid
     */

    fun goToWxLogin(accessToken: String,openid:String) {
        request({ apiService3.WxLogin(accessToken,openid) }, loginResult1)
    }

    /**
     * QQ登入
     */

    fun goToQqLogin(paramsMap: QqLoginBean) {
        request({ apiService.QQLogin(paramsMap) }, loginResult)
    }

    /**
     * 验证登入验证码发送
     */

    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        // Posts to loginResult2, kept apart from the QQ login reply in loginResult.
        request({ apiService.getYZM(verificationCodeBean)}, loginResult2)
    }



}
