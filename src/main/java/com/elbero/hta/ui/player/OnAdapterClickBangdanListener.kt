/*
 * Handles clicks on items of the player activity's mAllList, chosen by the clicked view's id.
 * Share taps need a login, then open one share dialog kept on the activity when online, and post a
 * share record in either case. Background-image taps are counted in the activity's clickNum and
 * settled 300 ms after the first tap: one tap toggles playback, and two may send a like through
 * the activity's view model. The counter and handler belong to the activity, so
 * OnAdapterClickListener works on the same ones.
 */
package com.elbero.hta.ui.player

import android.view.View
import com.elbero.hta.R
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.share.ShareDialog

class OnAdapterClickBangdanListener(private val activity: PlayerActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.rel_kandianshi -> {
                AppUtils.Toast("看视频")
            }
            R.id.lin_fx -> {
                if (!CacheUtil.isLogin) {//没登录
                    AccountLoginActivity.jump(activity)
                } else {
                    if (CacheUtil.havaNet) {
                        // The dialog is created on the first share only and reused for later
                        // items.
                        if (activity.mShareDialog == null) {
                            activity.mShareDialog = ShareDialog(activity)
                        }
                        // Each !! throws if mAllList, the item or that field is null, and get
                        // throws if position is out of range.
                        activity.mShareDialog!!.show(
                            CacheUtil.share_urle + activity.mAllList?.get(position)?.opusid!!,
                            activity.mAllList?.get(position)?.opusimg!!,
                            activity.mAllList?.get(position)?.opusname!!,
                            activity.mAllList?.get(position)?.opusname!!,
                            activity.mAllList?.get(position)?.opusid!!
                        )
                        activity.mShareDialog!!.setCanceledOnTouchOutside(true)
                    } else {
                        AppUtils.Toast("")
                    }
                    // This runs after the connectivity check, so the record is sent even when only
                    // the offline toast was shown.
                    val TJCSBean = TJCSBean()
                    TJCSBean.opusid = activity.mAllList?.get(position)?.opusid!!
                    TJCSBean.recordtype = "2"
                    NetWork.addTJ(TJCSBean)
                }
            }
            // The position is stored on the activity, and the dialog returned by showSDialog
            // replaces bottomDialog_More, which is passed in again on the next tap.
            R.id.img_more -> { activity.mPosition_more = position; activity.bottomDialog_More =
                DialogUtils.showSDialog(activity, activity.bottomDialog_More, activity.more_layout) }
            R.id.img_backgroud2 -> {
                activity.mLikeposition = position
                // Each tap posts its own runnable. For example, taps at 0 and 150 ms leave two
                // runnables pending; the first runs at 300 ms, sees clickNum 2 and removes the
                // second.
                activity.clickNum = activity.clickNum + 1
                activity.handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (activity.clickNum == 1) {
                            // Pausing sets the adapter state to 0 and resuming sets it to 1.
                            if (MusicUtls.isPlaying) {
                                MusicUtls.pauseMusic(true, "BOFANGQI")
                                if (activity.collectionListAdapter != null) {
                                    activity.collectionListAdapter!!.changeState(0)
                                }
                            } else {
                                MusicUtls.pauseMusic(false, "BOFANGQI")
                                if (activity.collectionListAdapter != null) {
                                    activity.collectionListAdapter!!.changeState(1)
                                }
                            }
                        } else if (activity.clickNum == 2) {
                            //双击事件
                            if (activity.mAllList?.get(position)?.islike == "false") {
                                // Reached only on two taps when islike is the string "false", so
                                // a double tap never unlikes. Three or more taps do nothing.
                                val bean = ZuoPinAddlikeBean()
                                val user = CacheUtil.user
                                bean.userid = user
                                // If opusid is null, toString() gives the text "null" instead of
                                // throwing.
                                bean.opusid = activity.mAllList?.get(position)?.opusid.toString()
                                bean.type = "0"
                                activity.mViewModel.addlikeopus(bean)
                            }
                        }
                        // Passing null clears every pending callback on this handler, including
                        // any not posted here, before the counter is reset for the next tap
                        // sequence.
                        activity.handler.removeCallbacksAndMessages(null)
                        activity.clickNum = 0
                    }
                }, 300L)
            }
        }
    }
}
