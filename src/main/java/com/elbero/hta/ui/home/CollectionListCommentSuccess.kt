/*
 * After a comment succeeds, raises the comment count of the item at mLikeposition, redraws that
 * row, then requests the comment list for mOpusid again.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean

internal class CollectionListCommentSuccess(val observer: CollectionListCommentObserver) : (SucBean) -> Unit {
    override fun invoke(it: SucBean) {
            var  bean=observer.activity.mAllList?.get(observer.activity.mLikeposition)
            // The count is parsed with toInt and increased by one, so 4 becomes 5; a null bean or
            // null count throws at the !!.
            bean?.criticism_total=bean?.criticism_total!!.toInt()+1
            observer.activity.collectionListAdapter?.setData2(observer.activity.mLikeposition,bean)
            var bean2=TjPingLunBean()
            bean2.opusid=observer.activity.mOpusid
            observer.activity.mViewModel.getopuscriticismelist(bean2)
    }

}
