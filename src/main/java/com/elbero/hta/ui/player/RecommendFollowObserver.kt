/*
 * Observes the state of a follow request and passes it to parseState on the fragment. Success goes
 * to a new RecommendFollowSuccess bound to this observer, and errors go to RecommendFollowError,
 * which ignores them.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class RecommendFollowObserver(var fragment: RecommendFragment) : Observer<ResultState<SucBean>> {

    override fun onChanged(resultState: ResultState<SucBean>) {
        fragment.parseState(
                resultState,
                RecommendFollowSuccess(this),
                RecommendFollowError
        )
    }


}
