/*
 * Marks the item at mLikeposition as liked and raises its like_total by one, for example from 7 to
 * 8, then redraws only that row through setData2.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.bean.fanhuiBean.SucBean

internal class CollectionListLikeSuccess(val observer: CollectionListLikeObserver) : (SucBean) -> Unit {
    override fun invoke(it: SucBean) {
        var  bean=observer.activity.mAllList?.get(observer.activity.mLikeposition)
        bean?.islike="true"
        bean?.like_total=bean?.like_total!!.toInt()+1
        observer.activity.collectionListAdapter?.setData2(observer.activity.mLikeposition,bean)
    }

}
