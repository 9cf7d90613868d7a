/*
 * On a successful add, shows the red heart icon and sets mIslikealbum to "true", so the next tap
 * sends a remove request.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.R
import com.elbero.hta.bean.fanhuiBean.SucBean

internal class CollectionListLikeAddSuccess(val observer: CollectionListLikeAddObserver) : (SucBean) -> Unit {
    override fun invoke(it: SucBean) {
        observer.activity.img?.setBackground(observer.activity.resources.getDrawable(R.mipmap.img_btm_xhred))
        observer.activity.mIslikealbum = "true"
    }

}
