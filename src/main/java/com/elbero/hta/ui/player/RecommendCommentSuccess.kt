/*
 * Handles a loaded comment list by opening the comment dialog on pinglun_layout and then showing
 * either the comments or the empty view.
 */
package com.elbero.hta.ui.player

import android.view.View
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.util.DialogUtils

class RecommendCommentSuccess(var observer: RecommendCommentObserver) : (FhPingLunBean) -> Unit {

    override fun invoke(data: FhPingLunBean) {
        // The result is stored back in bottomDialog_Pl, so the next call receives it as its dialog
        // argument.
        observer.fragment.bottomDialog_Pl = DialogUtils.showSDialog2(observer.fragment.mActivity, observer.fragment.bottomDialog_Pl, observer.fragment.pinglun_layout)//调起弹框
        // An empty collectsarray shows ll_empty and hides the list; recyclerView_Pl must be
        // non-null in both branches, or !! throws.
        if (data.collectsarray.size > 0) {
            observer.fragment.ll_empty?.visibility = View.GONE
            observer.fragment.adapter_pl?.setPages(data.collectsarray)//数据
            observer.fragment.recyclerView_Pl!!.visibility = View.VISIBLE

        } else {
            //没有数据
            observer.fragment.ll_empty?.visibility = View.VISIBLE
            observer.fragment.recyclerView_Pl!!.visibility = View.GONE
        }
    }
}
