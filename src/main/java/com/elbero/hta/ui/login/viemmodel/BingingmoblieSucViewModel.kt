/*
 * Sends the bind-phone data to the server and hands back the reply as a ResultState in
 * loginResult, which the screen observes.
 */
package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhSfszgmm
import com.elbero.hta.bean.tijiaoBean.TijiaoBdsjhBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BingingmoblieSucViewModel: BaseViewModel(){

    var loginResult = MutableLiveData<ResultState<FhSfszgmm>>()

    /**
     * 提交绑定手机号数据
     */
    fun getData(tijiaoBdsjhBean:TijiaoBdsjhBean) {
        // request runs this call and posts its success or error into loginResult, so nothing is
        // returned here.
        request({ apiService.getData(tijiaoBdsjhBean)}, loginResult)
    }
}
