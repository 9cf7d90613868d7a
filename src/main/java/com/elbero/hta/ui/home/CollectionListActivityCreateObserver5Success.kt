/*
 * After a successful unlike, sets islike to "false" on the entry at mLikeposition, lowers its like
 * count by one and refreshes that row.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean

class CollectionListActivityCreateObserver5Success(activity: CollectionListActivity) : (SucBean) -> Unit {
    private var activity:CollectionListActivity = activity
    override fun invoke(it: SucBean) {
        val bean = activity.mAllList?.get(activity.mLikeposition)
        bean?.islike = "false"
        // For example, a count of 12 becomes 11; a missing entry or null count makes !! throw.
        bean?.like_total = bean?.like_total!!.toInt()-1
        activity.collectionListAdapter?.setData2(activity.mLikeposition,bean)
    }

}
