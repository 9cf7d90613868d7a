/*
 * LiveData observer for a SucBean result. parseState sends a success to a FollowSuccess that wraps
 * a FollowObserver for the same activity, and an error to PlayerActivityCreateObserver5Error.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

internal class PlayerActivityCreateObserver5<T> internal constructor(val activity: PlayerActivity):
    Observer<ResultState<SucBean>> {
    override fun onChanged(resultState: ResultState<SucBean>) {
        activity.parseState(resultState, FollowSuccess(FollowObserver(activity)), PlayerActivityCreateObserver5Error)
    }
}
