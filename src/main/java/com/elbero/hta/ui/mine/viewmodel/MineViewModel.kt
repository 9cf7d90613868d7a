/*
 * Backs the personal-profile screen with three separate server calls: loading profile data,
 * uploading an avatar image and saving profile edits. Each call writes into its own LiveData, so
 * observers can tell which request a state belongs to.
 */
package com.elbero.hta.ui.mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.FhGRZLBean
import com.elbero.hta.bean.fanhuiBean.ImageHeadBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.RequestBody

class MineViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<ResultState<FhGRZLBean>> = MutableLiveData()
    var loginResult2: MutableLiveData<ResultState<ImageHeadBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    /**
     * 个人信息
     */
    fun getUserInfo(paramsMap: TJGRXXBean) {
        request({apiService.getGRXX(paramsMap)},loginResult)
    }

    /**
     * 上传头像
     */
    fun addImageData(create: RequestBody) {
        // The caller builds the request body, so its content type and encoding are set there.
        request({apiService.addImageData(create)},loginResult2)
    }


    /**
     * 修改个人信息
     */
    fun addData(paramsMap: AddUserBean) {
        request({apiService.addData(paramsMap)},loginResult3)
        // request only starts the call asynchronously, so the background is cached right away,
        // before the server answers and even if saving fails.
        if (!TextUtils.isEmpty(paramsMap.background)) {
            //修改背景图
            CacheUtil.setBackground(paramsMap.background)
        }

    }
}
