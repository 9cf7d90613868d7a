/*
 * After a successful follow, has the adapter update the row at mLikeposition through setData3 and
 * shows a success toast.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.util.AppUtils

class CollectionListActivityCreateObserver6Success(activity: CollectionListActivity) : (SucBean) -> Unit {
    private var activity:CollectionListActivity = activity

    override fun invoke(it: SucBean) {
        // This reads the same index the like handlers use, so it must be set for the tapped row.
        activity.collectionListAdapter?.setData3(activity.mLikeposition)
        AppUtils.Toast("关注成功")
    }

}
