/*
 * LiveData observer for an FhPingLunBean result. parseState passes a success to
 * PlayerActivityCreateObserver6Success, which reaches the activity through this observer, and an
 * error to PlayerActivityCreateObserver6Error.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

internal class PlayerActivityCreateObserver6<T> internal constructor(val activity: PlayerActivity):
    Observer<ResultState<FhPingLunBean>> {
    override fun onChanged(resultState: ResultState<FhPingLunBean>) {
        activity.parseState(resultState, PlayerActivityCreateObserver6Success(this@PlayerActivityCreateObserver6), PlayerActivityCreateObserver6Error)
    }
}
