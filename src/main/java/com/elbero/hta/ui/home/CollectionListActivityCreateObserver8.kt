/*
 * Watches the result of a comment like request, sending a success to
 * CollectionListActivityCreateObserver8Success and an error to the handler shared with observers
 * 4, 5 and 6, which ignores it.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.SucBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//评论点赞
class CollectionListActivityCreateObserver8(activity: CollectionListActivity) : Observer<ResultState<SucBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<SucBean>) {
        // A failure leaves the comment row unmarked.
        activity.parseState(resultState,CollectionListActivityCreateObserver8Success(activity),CollectionListActivityCreateObserver4Error)
    }

}
