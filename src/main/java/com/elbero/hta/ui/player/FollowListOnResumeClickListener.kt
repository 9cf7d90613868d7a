/*
 * A click posts the string event "gototuijian" on the default EventBus, where any subscriber can
 * handle it.
 */
package com.elbero.hta.ui.player

import android.view.View
import org.greenrobot.eventbus.EventBus

/**
 * 跳转到推荐
 */
object FollowListOnResumeClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBus.getDefault().post("gototuijian")
    }
}
