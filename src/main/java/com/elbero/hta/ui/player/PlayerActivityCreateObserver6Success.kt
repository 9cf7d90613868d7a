/*
 * Shows the bottom dialog built from pinglun_layout, then switches between the empty view and the
 * list depending on whether collectsarray has entries.
 */
package com.elbero.hta.ui.player

import android.view.View
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.util.DialogUtils

internal class PlayerActivityCreateObserver6Success (private val owner: PlayerActivityCreateObserver6<*>) : Function1<FhPingLunBean, Unit> {
    override fun invoke(it: FhPingLunBean) {

        // The dialog that is returned is stored back on the activity, so the next call hands the
        // same instance to showSDialog2.
        owner.activity.bottomDialog_Pl = DialogUtils.showSDialog2(owner.activity, owner.activity.bottomDialog_Pl,owner.activity.pinglun_layout)
        // Both branches need recyclerView_Pl to be non-null, or the !! throws. An empty array
        // hides the list and shows ll_empty_pl.
        if(it.collectsarray.size>0){
            owner.activity.ll_empty_pl?.visibility = View.GONE
            owner.activity.adapter_pl?.setPages(it.collectsarray)
            owner.activity.recyclerView_Pl!!.visibility = View.VISIBLE
        }else{
            owner.activity.ll_empty_pl?.visibility = View.VISIBLE
            owner.activity.recyclerView_Pl!!.visibility = View.GONE
        }
    }
}
