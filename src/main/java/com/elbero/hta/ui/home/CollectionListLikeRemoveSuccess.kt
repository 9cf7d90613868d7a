/*
 * On a successful remove, restores the plain heart icon and sets mIslikealbum to "false", so the
 * next tap sends an add request.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.R
import com.elbero.hta.bean.fanhuiBean.SucBean

internal class CollectionListLikeRemoveSuccess(val observer: CollectionListLikeRemoveObserver) : (SucBean) -> Unit {
    override fun invoke(it: SucBean) {
        observer.activity.img?.setBackground(observer.activity.resources.getDrawable(R.mipmap.img_xh_hj))
        observer.activity.mIslikealbum = "false"
    }

}
