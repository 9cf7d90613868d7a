/*
 * Opens the comment bottom dialog, then shows the comment list or the empty view depending on
 * whether the result has any comments.
 */
package com.elbero.hta.ui.home

import android.view.View

import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.util.DialogUtils

class CollectionListActivityCreateObserver7Success(activity: CollectionListActivity) : (FhPingLunBean) -> Unit {
    private var activity:CollectionListActivity = activity
    override fun invoke(it: FhPingLunBean) {
        // The dialog that comes back is stored in bottomDialog_Pl, which is passed in again on the
        // next call.
        activity.bottomDialog_Pl = DialogUtils.showSDialog2(activity, activity.bottomDialog_Pl, activity.pinglun_layout)
        // With at least one comment the list is filled and shown; with none, ll_empty_pl is shown
        // instead.
        if (it.collectsarray.size > 0) {
            activity.ll_empty_pl?.visibility = View.GONE
            activity.adapter_pl?.setPages(it.collectsarray)
            // recyclerView_Pl must be non-null in both branches, or !! throws.
            activity.recyclerView_Pl!!.visibility = View.VISIBLE
        } else {
            activity.ll_empty_pl?.visibility = View.VISIBLE
            activity.recyclerView_Pl!!.visibility = View.GONE
        }

    }

}
