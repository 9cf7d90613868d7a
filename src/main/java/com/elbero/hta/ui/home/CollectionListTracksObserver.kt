/*
 * Receives each track-list ResultState and passes it to parseState, which sends success to
 * CollectionListTracksSuccess and errors to the empty error handler.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

internal class CollectionListTracksObserver(val activity: CollectionListActivity) : Observer<ResultState<ZuoPinTongjiBean>> {
    override fun onChanged(it: ResultState<ZuoPinTongjiBean>) {
        // The activity reference is shared with the success handler through this observer.
        activity.parseState(it, CollectionListTracksSuccess(this), CollectionListTracksError)
    }

}
