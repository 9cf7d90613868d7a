/*
 * Fetches background data into loginResult and submits user data into loginResult3, each through
 * the request helper, which wraps replies in a ResultState. addData also stores a non-empty
 * background in CacheUtil.
 */
package com.elbero.hta.ui.mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.DefaultGraphBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class DefaultGraphModel: BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<DefaultGraphBean>>()

    var loginResult3 = MutableLiveData<ResultState<SucBean>>()

    fun getuserinfobackground() {
        request({ apiService.getuserinfobackground() },loginResult)
    }

    fun addData(paramsMap:AddUserBean) {
        request({ apiService.addData(paramsMap) },loginResult3)
        // TextUtils.isEmpty is true for both null and "", so neither value overwrites the cached
        // background.
        if (!TextUtils.isEmpty(paramsMap.background)) {
            CacheUtil.setBackground(paramsMap.background)
        }
    }

}
