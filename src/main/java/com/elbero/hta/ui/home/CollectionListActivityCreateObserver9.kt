/*
 * Watches the result of a comment unlike request, sending a success to
 * CollectionListActivityCreateObserver9Success and an error to
 * CollectionListActivityCreateObserver9Error.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.SucBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//评论取消点赞
class CollectionListActivityCreateObserver9(activity: CollectionListActivity) : Observer<ResultState<SucBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<SucBean>) {
        // The error handler ignores the exception, so a failure shows nothing to the user.
        activity.parseState(resultState,CollectionListActivityCreateObserver9Success(activity),CollectionListActivityCreateObserver9Error)
    }

}
