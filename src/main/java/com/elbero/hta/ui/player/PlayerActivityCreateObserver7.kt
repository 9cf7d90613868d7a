/*
 * LiveData observer for a SucBean result. parseState sends a success to
 * PlayerActivityCreateObserver7Success and an error to PlayerActivityCreateObserver7Error.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

internal class PlayerActivityCreateObserver7<T> internal constructor(val activity: PlayerActivity):
    Observer<ResultState<SucBean>> {
    override fun onChanged(resultState: ResultState<SucBean>) {
        activity.parseState(resultState, PlayerActivityCreateObserver7Success(this@PlayerActivityCreateObserver7), PlayerActivityCreateObserver7Error)
    }
}
