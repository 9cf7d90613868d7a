/*
 * After a successful comment like, the adapter marks the comment at mPosition_pl with the string
 * "true".
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean

class CollectionListActivityCreateObserver8Success(activity: CollectionListActivity) : (SucBean) -> Unit {
    private var activity:CollectionListActivity = activity
    override fun invoke(it: SucBean) {
        // mPosition_pl is read when this runs, so it must still be the tapped comment.
        activity.adapter_pl?.setnotifyposition(activity.mPosition_pl, "true")
    }

}
