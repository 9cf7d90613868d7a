/*
 * Drives the collection screen: getData loads the album list into loginResult, while converting
 * and deleting an album both report into loginResult2.
 */
package com.elbero.hta.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.GrhjListBean
import com.elbero.hta.bean.tijiaoBean.TJBjHjBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class Mine_CollectionViewModel : BaseViewModel() {
    var loginResult: MutableLiveData<ResultState<FhGrhjListBean>> = MutableLiveData()

    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    /**
     * 获取数据的接口
     */
    fun getData(create: GrhjListBean) {
        // States arrive as loading, then success or error, so the screen can show progress while
        // the list loads.
        request({apiService.getHjList(create)},loginResult)
    }

    //转解困绘
    fun getZJKJ(create: TJBjHjBean) {
        request({apiService.getZJKJ(create)},loginResult2)
    }
    //删除画集
    fun delalbumfromid(create: YCHJBean) {
        // Because this call shares loginResult2 with getZJKJ, an observer gets one result stream
        // for both actions and must track which one it started.
        request({apiService.delalbumfromid(create)},loginResult2)
    }
}
