package com.elbero.hta.ui.login.viemmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.getApiService
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.SetPassWordBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SetPassWordViewModel : BaseViewModel() {


    /**
     * This is the only output here. Every SetPassWord call posts its ResultState into it.
     */
    var loginResult = MutableLiveData<ResultState<SucBean>>()


    //重置密码
    fun SetPassWord(setPassWordBean: SetPassWordBean) {
        // request runs the reset call and posts its success or error here.
        request({ getApiService().setPassWord(setPassWordBean) }, loginResult)
    }

}
