/*
 * Sends the quick-login request and the login-code request, each through request, which posts the
 * call's ResultState into its own LiveData. The screen observes loginResult for the login reply
 * and loginResult2 for the code reply, so the two calls can run without overwriting each other's
 * state.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.LoginBean_Zh
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.tijiaoBean.LoginBean_Tj
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 标题：登入功能
 */
class InputCodeViewModel: BaseViewModel(){

    var loginResult = MutableLiveData<ResultState<LoginBean_Zh>>()
    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>()

    /**
     *快捷登入
     */
    fun goToLogin(paramsMap: LoginBean_Tj) {
        request({ apiService.KjLogin(paramsMap) }, loginResult)
    }



    /**
     * 验证登入验证码发送
     */
    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        // The code reply goes to loginResult2, not loginResult, so it never mixes with the login
        // reply.
        request({ apiService.getYZM(verificationCodeBean)}, loginResult2)
    }
}
