/*
 * After a successful follow, calls the list adapter's setData3 with the fragment's mLikeposition
 * and then shows a follow-success toast.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.util.AppUtils

class RecommendFollowSuccess(var observer: RecommendFollowObserver) : (SucBean) -> Unit {

    override fun invoke(data2: SucBean) {
        observer.fragment.jokesListAdapter?.setData3(observer.fragment.mLikeposition)
        AppUtils.Toast("关注成功")
    }
}
