/*
 * Exposes a login-result LiveData and a share-link request; getshareurl runs
 * apiService.getshareurl through requestNoCheck and, on success, overwrites CacheUtil.share_urle,
 * the same value WelcomeActivity assigns in initView.
 */
package com.elbero.hta.ui.welcome

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.base.net.apiService
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class WelcomeViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<SucBean>>()

    /**
     * 获取分享链接
     */
    fun getshareurl() {
        requestNoCheck({ apiService.getshareurl() },
            {
                CacheUtil.share_urle =  ""
            },
            {
            })
    }

}
