/*
 * Observes the state of a comment-like request and passes it to parseState on the fragment.
 * Success goes to a new RecommendCommentLikeSuccess bound to this observer, and errors go to
 * RecommendCommentLikeError, which ignores them.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class RecommendCommentLikeObserver(var fragment: RecommendFragment) : Observer<ResultState<SucBean>> {

    override fun onChanged(resultState: ResultState<SucBean>) {
        fragment.parseState(
                resultState,
                RecommendCommentLikeSuccess(this),
                RecommendCommentLikeError
        )
    }


}
