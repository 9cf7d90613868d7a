/*
 * After a successful comment unlike, the adapter marks the comment at mPosition_pl with the string
 * "false".
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean

class CollectionListActivityCreateObserver9Success(activity: CollectionListActivity) : (SucBean) -> Unit {
    private var activity:CollectionListActivity = activity
    override fun invoke(it: SucBean) {
        // mPosition_pl must still hold the index of the comment that was tapped.
        activity.adapter_pl?.setnotifyposition(activity.mPosition_pl, "false")
    }

}
