/*
 * Watches the comment-list request; a success opens the comment dialog and fills it, while an
 * error goes to CollectionListActivityCreateObserver7Error, which ignores it.
 */
package com.elbero.hta.ui.home

import androidx.lifecycle.Observer

import com.elbero.hta.bean.fanhuiBean.FhPingLunBean

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

//评论列表
class CollectionListActivityCreateObserver7(activity: CollectionListActivity) : Observer<ResultState<FhPingLunBean>>{

    private var activity:CollectionListActivity = activity
    override fun onChanged(resultState: ResultState<FhPingLunBean>) {
        // Because the dialog opens only in the success handler, a failed load opens nothing.
        activity.parseState(resultState,CollectionListActivityCreateObserver7Success(activity),
            CollectionListActivityCreateObserver7Error
        )
    }

}
