/*
 * Sends three requests to the API service: it fetches an image captcha, submits a proofread check
 * and asks for a verification code. Each method passes its call to the library's request helper.
 * The helper posts the outcome as a ResultState into the LiveData field given to it, so the UI
 * watches those fields rather than reading return values.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.ImageYzBean
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.tijiaoBean.TjProofredBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ReplacementMobileViewModel : BaseViewModel() {

    /**
     * Holds the image-captcha result from getImageData.
     */
    var loginResult = MutableLiveData<ResultState<ImageYzBean>>()


    /**
     * Holds the proofread response. It shares its bean type with loginResult3 but is kept apart,
     * so the two replies never overwrite each other.
     */
    var loginResult2 = MutableLiveData<ResultState<QuickLoginBean>>()

    var loginResult3 = MutableLiveData<ResultState<QuickLoginBean>>()

    //图形验证码
    fun getImageData() {
        request({ getApiService().getImageData() }, loginResult)
    }

    //校对
    fun getProofread(tjbean: TjProofredBean) {
        request({ getApiService().getProofread(tjbean) }, loginResult2)
    }

    //验证码
    fun getYzmData(verificationCodeBean: VerificationCodeBean2) {
        request({ getApiService().getYZM(verificationCodeBean) }, loginResult3)
    }


}
