/*
 * LiveData observer for a SucBean result. parseState sends a success to
 * PlayerActivityCreateObserver9Success and an error to PlayerActivityCreateObserver9Error.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

internal class PlayerActivityCreateObserver9<T> internal constructor(val activity: PlayerActivity):
    Observer<ResultState<SucBean>> {
    override fun onChanged(resultState: ResultState<SucBean>) {
        activity.parseState(resultState, PlayerActivityCreateObserver9Success(this@PlayerActivityCreateObserver9), PlayerActivityCreateObserver9Error)
    }
}
