/*
 * After a like succeeds, marks the item at mLikeposition as liked, raises its like count by one
 * and passes it back to the adapter for the current list.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean

internal class LikeSuccess(private val observer: LikeObserver) : (SucBean) -> Unit{
    override fun invoke(it : SucBean) {

        //成功的回调
        if(observer.activity.type1=="bangdan"){
            var item=observer.activity.mAllList?.get(observer.activity.mLikeposition)

            item?.islike="true"
            // In this list like_total is numeric and islike is a string; a null count throws.
            item?.like_total = item?.like_total!!.toInt()+1
            observer.activity.collectionListAdapter?.setData2(observer.activity.mLikeposition,item)
        }else{
            var item=observer.activity.mList?.get(observer.activity.mLikeposition)
            item?.islike=1
            // Here the count is a string, so "12" becomes "13"; a non-numeric value throws at
            // toInt.
            item?.like_total = (item?.like_total!!.toInt()+1).toString()
            observer.activity.jokesListAdapter?.setData2(observer.activity.mLikeposition,item)
        }


    }

}
