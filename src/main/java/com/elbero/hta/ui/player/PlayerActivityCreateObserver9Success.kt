/*
 * Success handler that reads three pieces of activity state: mLikeposition picks the item, type1
 * picks the list and adapter, and mOpusid names the work to refetch. Each must be set before the
 * result arrives. Because the error handler does nothing, a failed request changes neither the
 * count nor the list.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean

// 评论数加一，并重新拉取评论列表
internal class PlayerActivityCreateObserver9Success (private val owner: PlayerActivityCreateObserver9<*>) : Function1<SucBean, Unit> {
    override fun invoke(it: SucBean) {
        // When type1 is "bangdan", items come from mAllList as ZuoPinTongjiBean.AudioarrBean.
        // Otherwise they come from mList as CollectsarrayBean.
        if(owner.activity.type1 == "bangdan"){
            // A null mAllList or a null item still reaches setData2, but with no increment.
            val mbean = owner.activity.mAllList?.get(owner.activity.mLikeposition)
            if (mbean != null) {
                // In mAllList the count is numeric, so 4 becomes 5.
                mbean.criticism_total = mbean.criticism_total + 1
            }
            owner.activity.collectionListAdapter?.setData2(owner.activity.mLikeposition,mbean)
            var pushbean=TjPingLunBean()
            pushbean.opusid=owner.activity.mOpusid
            owner.activity.mViewModel.getopuscriticismelist(pushbean)
        }else{
            val mbean = owner.activity.mList?.get(owner.activity.mLikeposition)
            if (mbean != null) {
                // In mList the count is a string, so it is parsed and stored again: "4" becomes
                // "5". A non-numeric string makes toInt throw NumberFormatException.
                mbean.criticism_total = (mbean.criticism_total.toInt() + 1).toString()
            }
            owner.activity.jokesListAdapter?.setData2(owner.activity.mLikeposition,mbean)
            var pushbean=TjPingLunBean()
            pushbean.opusid=owner.activity.mOpusid
            // Both branches refetch with a new TjPingLunBean that carries only opusid.
            owner.activity.mViewModel.getopuscriticismelist(pushbean)
        }
    }
}
