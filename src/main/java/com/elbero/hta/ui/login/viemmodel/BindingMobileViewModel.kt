/*
 * Checks whether a phone is already bound and requests verification codes; each method passes one
 * apiService call to the request helper, whose ResultState lands in an observed LiveData.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData

import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TijiaoBdsjhBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BindingMobileViewModel : BaseViewModel() {
    
    var loginResult = MutableLiveData<ResultState<SucBean>>() //获取是否绑定
    /**
     * Code-request results arrive typed as QuickLoginBean, the same type BdInputCodeViewModel uses
     * for getYZM.
     */
    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>()

    fun getSfbd(tjbean: TijiaoBdsjhBean) {
        request({ apiService.getSfbd(tjbean) }, loginResult)
    }

    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        request({ apiService.getYZM(verificationCodeBean) }, loginResult2)
    }


}
