/*
 * Sends six different requests to apiService, each taking a submitted bean, and reports each
 * outcome as a ResultState in its own LiveData field. Screens observe the field that matches the
 * call they made. The calls share no state other than these fields and can run in any order.
 */
package com.elbero.hta.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean
import com.elbero.hta.bean.fanhuiBean.FhHjZPBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.fanhuiBean.ZjAddSucBean
import com.elbero.hta.bean.tijiaoBean.AddBooktoHjBean
import com.elbero.hta.bean.tijiaoBean.AddNewZJBean
import com.elbero.hta.bean.tijiaoBean.GrhjListBean
import com.elbero.hta.bean.tijiaoBean.TJBjHjBean
import com.elbero.hta.bean.tijiaoBean.TJYCZPBean
import com.elbero.hta.bean.tijiaoBean.TJZJZPLBBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SelectionCollectionViewModel : BaseViewModel() {

    /**
     * Each field is written by exactly one method below, in declaration order, so loginResult goes
     * with getremoveData and loginResult6 goes with addaudiofiletoalbum.
     */
    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<FhHjZPBean>> = MutableLiveData()
    var loginResult4: MutableLiveData<ResultState<FhGrhjListBean>> = MutableLiveData()
    var loginResult5: MutableLiveData<ResultState<ZjAddSucBean>> = MutableLiveData()
    var loginResult6: MutableLiveData<ResultState<SucBean>> = MutableLiveData()


    /**
     * Calling this again writes into the same loginResult, so observers cannot tell which call a
     * given result belongs to.
     */
    fun getremoveData(create: TJYCZPBean) {
        request({ apiService.getRemoveHJZPList(create) }, loginResult)
    }


    fun getZJKJ(create: TJBjHjBean) {
        request({ apiService.getZJKJ(create) }, loginResult2)
    }

    fun getHJZPList(create: TJZJZPLBBean) {
        request({ apiService.getHJZPList(create) }, loginResult3)
    }

    fun getData(create: GrhjListBean) {
        request({ apiService.getHjList(create) }, loginResult4)
    }


    /**
     * Only this call reports a ZjAddSucBean; the others report SucBean or list beans.
     */
    fun addalbum(create: AddNewZJBean) {
        request({ apiService.addalbum(create) }, loginResult5)
    }

    fun addaudiofiletoalbum(create: AddBooktoHjBean) {
        request({ apiService.addaudiofiletoalbum(create) }, loginResult6)
    }

}
