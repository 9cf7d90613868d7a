/*
 * Backs two steps: asking for a verification code and then submitting a new password. Each method
 * hands its API call to request, which posts the ResultState into that method's own LiveData field
 * for observers.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.SetPasBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RetrievePassWordViewModel : BaseViewModel() {


    var loginResult = MutableLiveData<ResultState<SucBean>>()

    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>()

    //验证码
    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        // The code reply goes to loginResult2, not loginResult.
        request({ getApiService().getYZM(verificationCodeBean) }, loginResult2)
    }

    fun goSetPas(setPasBean: SetPasBean) {
        request({ getApiService().goSetPas(setPasBean) }, loginResult)
    }

}
