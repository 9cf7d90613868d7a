/*
 * Watches the result of a follow request; a success goes to
 * CollectionListActivityCreateObserver6Success, and an error goes to the shared handler that
 * ignores it, so nothing changes.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.SucBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//组件化点击关注
class CollectionListActivityCreateObserver6(activity: CollectionListActivity) : Observer<ResultState<SucBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<SucBean>) {
        // No loading or failure message is shown here; only a success changes the screen.
        activity.parseState(resultState,CollectionListActivityCreateObserver6Success(activity),CollectionListActivityCreateObserver4Error)
    }

}
