/*
 * Observes the state of a comment-list request and passes it to parseState on the fragment. A
 * loaded list goes to a new RecommendCommentSuccess bound to this observer, and a failure goes to
 * RecommendCommentError, which does nothing.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class RecommendCommentObserver(var fragment: RecommendFragment) : Observer<ResultState<FhPingLunBean>> {

    override fun onChanged(resultState: ResultState<FhPingLunBean>) {
        fragment.parseState(
                resultState,
                RecommendCommentSuccess(this),
                RecommendCommentError
        )
    }


}
