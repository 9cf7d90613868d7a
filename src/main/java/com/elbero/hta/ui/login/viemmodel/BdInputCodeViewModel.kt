/*
 * Requests a verification code and submits phone-binding data, each through the request helper,
 * which runs the apiService call and publishes its ResultState into a LiveData.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData

import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.tijiaoBean.BindingMobelieBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BdInputCodeViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<ResultState<QuickLoginBean>>() //登陆
    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>() //绑定数据

    fun getBdData(binding: BindingMobelieBean) {
        // Binding results go to loginResult2, apart from the code request, so the screen can react
        // to each call separately.
        request({ apiService.getBdData(binding) }, loginResult2)
    }

    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        request({ apiService.getYZM(verificationCodeBean) }, loginResult)
    }

}
