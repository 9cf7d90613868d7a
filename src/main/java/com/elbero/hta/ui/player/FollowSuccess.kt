/*
 * After a follow succeeds, tells the adapter that is showing, collection when type1 is "bangdan"
 * and jokes otherwise, to update the row at mLikeposition. It then shows a toast.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.util.AppUtils

internal class FollowSuccess(private val observer: FollowObserver) : (SucBean) -> Unit{
    override fun invoke(it : SucBean) {

        //成功的回调
        if(observer.activity.type1=="bangdan"){


            observer.activity.collectionListAdapter?.setData3(observer.activity.mLikeposition)

        }else{

            observer.activity.jokesListAdapter?.setData3(observer.activity.mLikeposition)
        }
        AppUtils.Toast("关注成功")

    }

}
