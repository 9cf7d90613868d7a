/*
 * After a successful like, marks the item at mLikeposition as liked, raises its count by one and
 * hands the item back to the adapter.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean

class RecommendLikeSuccess (var observer: RecommendLikeObserver) : (SucBean) -> Unit {

    override fun invoke(data: SucBean) {
        val zan = observer.fragment.mList2?.get(observer.fragment.mLikeposition)//当前点赞的对象
        zan?.islike = 1
        if (zan != null) {
            // like_total is held as a string, so it is parsed, incremented and written back; for
            // example, "41" becomes "42", and a non-numeric value throws.
            zan.like_total = (zan.like_total.toInt() + 1).toString()
        }
        observer.fragment.jokesListAdapter?.setData2(observer.fragment.mLikeposition, zan)

    }
}
