/*
 * Saves profile edits, uploads a head image and loads user info through apiService. addData copies
 * each non-empty submitted field into CacheUtil before it publishes the response to loginResult.
 * The other two calls pass their results straight to their own LiveData through request.
 */
package com.elbero.hta.ui.mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.bean.fanhuiBean.ImageHeadBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.bean.tijiaoBean.UserInfoBean
import com.elbero.hta.bean.tijiaoBean.UserInfoSucBean
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.RequestBody

class PersonalViewModel : BaseViewModel() {
    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult2: MutableLiveData<ResultState<ImageHeadBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<UserInfoSucBean>> = MutableLiveData()

    fun addData(
        paramsMap: AddUserBean,
    ) {
        // The cache writes below run only once the server accepts this request.
        requestNoCheck({ apiService.addData(paramsMap) }, {
        //存本地
        if (!TextUtils.isEmpty(paramsMap.heardimgurl)) {
            // TextUtils.isEmpty treats null as empty, so each !! here is reached only with a
            // non-null value. An empty field keeps the value already cached; for example, sex = ""
            // leaves CacheUtil.gender unchanged.
            CacheUtil.photoMiddle = paramsMap.heardimgurl!!
        }
        if (!TextUtils.isEmpty(paramsMap.mobile)) {
            CacheUtil.mobile = paramsMap.mobile
        }
        if (!TextUtils.isEmpty(paramsMap.sex)) {
            CacheUtil.gender = paramsMap.sex!!
        }
        if (!TextUtils.isEmpty(paramsMap.birthday)) {
            CacheUtil.birthDate = paramsMap.birthday!!
        }
        if (!TextUtils.isEmpty(paramsMap.city)) {
            CacheUtil.address = paramsMap.city
        }
        if (!TextUtils.isEmpty(paramsMap.nickname)) {
            CacheUtil.nickName = paramsMap.nickname!!
        }
        if (!TextUtils.isEmpty(paramsMap.sign)) {
            CacheUtil.sign = paramsMap.sign
        }
        // The toast is shown only when nickname is non-empty and the server accepts the request.
        if (!TextUtils.isEmpty(paramsMap.nickname)) {
            AppUtils.Toast("提交成功")
        }
            // Success is posted after the cache writes, so an observer that reacts to it already
            // reads the new CacheUtil values.
            loginResult.value = ResultState.Success(it)
        }, {
            // On failure nothing is cached, and the mapped error goes to the same LiveData that
            // success uses.
            loginResult.value = ResultState.Error(it)
        })
    }

    fun addImageData(
        create: RequestBody,
    ) {
        // The caller builds the upload body, and the returned ImageHeadBean goes to loginResult2.
        request({ apiService.addImageData(create) }, loginResult2)
    }

    fun getUserInfo(
        paramsMap: UserInfoBean,
    ) {
        request({ apiService.getUserInfo(paramsMap) }, loginResult3)
    }
}
