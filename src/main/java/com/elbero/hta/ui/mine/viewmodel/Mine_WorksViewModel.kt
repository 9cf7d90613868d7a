/*
 * Backs a works screen with three network calls made through the library's request helper, each
 * posting its outcome as a ResultState. getData fills loginResult with the list, while getSFKJ and
 * deleteopus both write into loginResult2. Because those two share one LiveData, observers see
 * only the latest result from either, so callers must keep track of which call they started.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FHZPLBBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.ScZUOPINBean
import com.elbero.hta.bean.tijiaoBean.TJXIIUGAIBean
import com.elbero.hta.bean.tijiaoBean.TJZPLBBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class Mine_WorksViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<ResultState<FHZPLBBean>> = MutableLiveData()
    /**
     * Shared by getSFKJ and deleteopus; whichever call updates it last decides the state observers
     * see.
     */
    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    fun getData(create: TJZPLBBean) {

        request(
            { apiService.getZuoPinList(create) }, //请求体
            loginResult, // 请求的返回结果
        )
    }

    fun getSFKJ(create: TJXIIUGAIBean) {

        request(
            { apiService.getSFKJ(create) }, //请求体
            loginResult2, // 请求的返回结果
        )
    }
    /**
     * Writes into loginResult2 as getSFKJ does, so running both at once mixes their results in one
     * LiveData.
     */
    fun deleteopus(create: ScZUOPINBean) {

        request(
            { apiService.deleteopus(create) }, //请求体
            loginResult2, // 请求的返回结果
        )
    }
}
