/*
 * Watches the result of a second unlike request, sending a success to
 * CollectionListActivityCreateObserver5Success and an error to the handler that ignores it, shared
 * with observer 4.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.SucBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//组件化取消点赞
class CollectionListActivityCreateObserver5(activity: CollectionListActivity) : Observer<ResultState<SucBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<SucBean>) {
        // The success handler reads mLikeposition when it runs, so that index must still point at
        // the tapped row.
        activity.parseState(resultState,CollectionListActivityCreateObserver5Success(activity),CollectionListActivityCreateObserver4Error)
    }

}
