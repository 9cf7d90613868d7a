/*
 * Holds one observable SucBean result slot; no method here starts a request, so nothing in this
 * class ever writes the field.
 */
package com.elbero.hta.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class PlayerFragmentViewModel : BaseViewModel() {

    var loginResult2: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

}
