/*
 * Watches the result of an unlike request and passes it to the activity's parseState, which sends
 * a success to CollectionListActivityCreateObserver4Success and an error to the shared handler
 * that ignores it.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.SucBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//组件化取消点赞
class CollectionListActivityCreateObserver4(activity: CollectionListActivity) : Observer<ResultState<SucBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<SucBean>) {
        // A new success handler is built on each change, and it reads mLikeposition only when it
        // runs, not when the request was sent.
        activity.parseState(resultState,CollectionListActivityCreateObserver4Success(activity),CollectionListActivityCreateObserver4Error)
    }

}
