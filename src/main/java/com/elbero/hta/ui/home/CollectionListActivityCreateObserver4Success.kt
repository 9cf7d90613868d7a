/*
 * After a successful unlike, marks the list entry at mLikeposition as not liked, lowers its like
 * count by one and hands the row back to the adapter.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean

class CollectionListActivityCreateObserver4Success(activity: CollectionListActivity) : (SucBean) -> Unit {
    private var activity:CollectionListActivity = activity
    override fun invoke(it: SucBean) {

        // mLikeposition must index an existing entry of mAllList, or get throws.
        val bean = activity.mAllList?.get(activity.mLikeposition)
        bean?.islike = "false"
        // The count goes through toInt and drops by one, so 5 becomes 4; a null bean or count
        // makes !! throw.
        bean?.like_total = bean?.like_total!!.toInt()-1
        activity.collectionListAdapter?.setData2(activity.mLikeposition,bean)
    }

}
