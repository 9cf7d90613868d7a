/*
 * Sends notification list queries and add requests through apiService; request posts each call's
 * ResultState into that method's own LiveData for observers to watch.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.fanhuiBean.SystemNotifiSucBean
import com.elbero.hta.bean.tijiaoBean.AddXIaoXiBean
import com.elbero.hta.bean.tijiaoBean.SystemNotifiBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SystemNotificationViewModel : BaseViewModel() {

    /**
     * Filled only by getListData, despite its name.
     */
    var loginResult: MutableLiveData<ResultState<SystemNotifiSucBean>> = MutableLiveData()
    /**
     * Filled only by addListData.
     */
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()


    fun getListData(bean: SystemNotifiBean) {
        // Repeated calls post to this same LiveData, so observers see the latest state.
        request({ apiService.getListData(bean) }, loginResult)
    }

    fun addListData(paramsMap: AddXIaoXiBean) {
        request({ apiService.addListData(paramsMap) }, loginResult2)
    }

}
