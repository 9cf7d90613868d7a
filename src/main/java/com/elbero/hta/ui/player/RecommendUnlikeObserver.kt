/*
 * Observes the state of an unlike request and passes it to parseState on the fragment. Success
 * goes to a new RecommendUnlikeSuccess bound to this observer, and errors go to
 * RecommendUnlikeError.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class RecommendUnlikeObserver(var fragment: RecommendFragment) : Observer<ResultState<SucBean>> {

    override fun onChanged(resultState: ResultState<SucBean>) {
        fragment.parseState(
                resultState,
                RecommendUnlikeSuccess(this),
                RecommendUnlikeError
        )
    }


}
