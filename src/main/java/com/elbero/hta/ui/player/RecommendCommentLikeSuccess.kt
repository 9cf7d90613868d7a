/*
 * After a successful comment like, passes the fragment's mPosition_pl and "true" to the comment
 * adapter's setnotifyposition; it skips this when the adapter is null.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean

class RecommendCommentLikeSuccess (var observer: RecommendCommentLikeObserver) : (SucBean) -> Unit {

    override fun invoke(data: SucBean) {
        observer.fragment.adapter_pl?.setnotifyposition(observer.fragment.mPosition_pl, "true")
    }
}
