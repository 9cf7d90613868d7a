/*
 * Handles clicks inside list items, choosing the branch by the id of the clicked view: share, the
 * more menu, comments, and taps on the background. Several branches store the position or work id
 * on the fragment so that later callbacks can find the item. The share and comment branches also
 * report a statistic through NetWork.addTJ with a record type. The background branch counts taps
 * and waits 300 ms to tell them apart: a single tap toggles music playback and a double tap likes
 * the work.
 */
package com.elbero.hta.ui.player

import android.view.View
import com.elbero.hta.R
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.share.ShareDialog

/**
 * item事件处理
 */
class FollowListItemClickListener(private val fragment: FollowListFragment) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.rel_kandianshi -> {
                AppUtils.Toast("看视频")
            }
            R.id.lin_fx//分享
            -> {
                if (CacheUtil.havaNet) {
                    if (fragment.mShareDialog == null) {
                        fragment.mShareDialog = ShareDialog(fragment.mActivity)
                    }
                    // The share link is CacheUtil.share_urle followed by the work's opusid, and
                    // opusname is passed twice. Each !! throws if the item or that field is null.
                    fragment.mShareDialog!!.show(
                            CacheUtil.share_urle + fragment.mList?.get(position)?.opusid!!,
                            fragment.mList?.get(position)?.opusimg!!,
                            fragment.mList?.get(position)?.opusname!!,
                            fragment.mList?.get(position)?.opusname!!,
                            fragment.mList?.get(position)?.opusid!!
                    )
                    fragment.mShareDialog!!.setCanceledOnTouchOutside(true)
                } else {
                    AppUtils.Toast("")
                }
                // The statistic is sent whether or not the network check passed.
                var bean: TJCSBean = TJCSBean()
                bean.opusid = fragment.mList?.get(position)?.opusid!!
                bean.recordtype = "2"
                NetWork.addTJ(bean)
            }
            R.id.img_more -> {
                fragment.mPosition_more = position
                // showSDialog receives the previous dialog and returns the one to keep, which is
                // stored back on the fragment.
                fragment.bottomDialog_More = DialogUtils.showSDialog(fragment.mActivity, fragment.bottomDialog_More, fragment.more_layout)
            }
            R.id.lin_pl -> {
                // mLikeposition and mOpusid are read back by FollowListCommentSentObserver when a comment
                // succeeds.
                fragment.mLikeposition = position
                fragment.mOpusid = fragment.mList?.get(position)?.opusid as String
                var bean: TjPingLunBean = TjPingLunBean()
                bean.opusid = fragment.mOpusid
                fragment.mViewModel.getopuscriticismelist(bean)

                var bean2: TJCSBean = TJCSBean()
                bean2.opusid = fragment.mOpusid
                bean2.recordtype = "3"
                NetWork.addTJ(bean2)
            }
            R.id.img_backgroud2//单击 音乐的暂停播放和双击喜欢
            -> {
                fragment.mLikeposition = position
                // Every tap posts its own delayed callback. The first callback to run reads the
                // total tap count.
                fragment.clickNum++//用次数来判断是单击还是双击
                fragment.handler.postDelayed({
                    // One tap leaves clickNum at 1 and toggles playback. Two taps within 300 ms
                    // give 2 and request a like. Three or more taps do nothing except reset the
                    // count.
                    if (fragment.clickNum == 1) {
                        if (MusicUtls.isPlaying()) {//暂停
                            MusicUtls.pauseMusic(true, "GUANZHU")
                            fragment.jokesListAdapter?.changeState(0)
                        } else {
                            MusicUtls.pauseMusic(false, "GUANZHU")
                            fragment.jokesListAdapter?.changeState(1)
                        }
                    } else if (fragment.clickNum == 2) {
                        // A like is requested only when islike is 0, so a double tap on a work
                        // that is already liked does nothing.
                        if (fragment.mList?.get(position)?.islike == 0) {
                            val bean = ZuoPinAddlikeBean()
                            bean.userid = CacheUtil.getUser()
                            bean.opusid = fragment.mList?.get(position)?.opusid.toString()
                            bean.type = "0"
                            fragment.mViewModel.addlikeopus(bean)
                        }
                    }
                    // This removes the callbacks posted by later taps so they do not run after
                    // clickNum has been reset. It also drops any other pending messages on
                    // fragment.handler.
                    fragment.handler.removeCallbacksAndMessages(null)
                    fragment.clickNum = 0;
                }, 300);
            }
        }
    }
}
