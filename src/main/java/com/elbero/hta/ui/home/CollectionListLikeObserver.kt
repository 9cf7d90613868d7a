package com.elbero.hta.ui.home

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Routes track-like results to the success handler or the no-op error handler.
 */
internal class CollectionListLikeObserver(val activity: CollectionListActivity) : Observer<ResultState<SucBean>> {
    override fun onChanged(it: ResultState<SucBean>) {
        activity.parseState(it, CollectionListLikeSuccess(this), CollectionListLikeError)
    }

}
