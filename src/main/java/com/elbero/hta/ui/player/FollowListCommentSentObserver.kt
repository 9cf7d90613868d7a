/*
 * Handles the result of sending a comment. On success it adds one to the comment count of the item
 * at fragment.mLikeposition and pushes that item back into the adapter. It then requests the
 * comment list again for fragment.mOpusid. Both fields must already have been set by the comment
 * click in FollowListItemClickListener.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 评论成功后更新评论数并刷新评论列表
 */
class FollowListCommentSentObserver<T>(private val fragment: FollowListFragment) : Observer<ResultState<SucBean>> {
    override fun onChanged(it: ResultState<SucBean>) {
        // The failure lambda is empty, so a failed send leaves the count and the list unchanged.
        fragment.parseState(it, {
            val bean: FhTUIjAINBean.CollectsarrayBean? = fragment.mList?.get(fragment.mLikeposition) as FhTUIjAINBean.CollectsarrayBean
            if (bean != null) {
                var criticism_total: String = bean.criticism_total
                // criticism_total is stored as a string, so it is parsed, incremented and written
                // back; for example "7" becomes "8". A value that is not numeric throws
                // NumberFormatException here.
                bean.criticism_total = (criticism_total.toInt() + 1).toString()
            }
            fragment.jokesListAdapter?.setData2(fragment.mLikeposition, bean)
            var bean2: TjPingLunBean = TjPingLunBean()
            bean2.opusid = fragment.mOpusid
            fragment.mViewModel.getopuscriticismelist(bean2)
        }, {

        })
    }


}
