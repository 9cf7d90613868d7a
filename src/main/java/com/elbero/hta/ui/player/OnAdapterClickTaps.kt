/*
 * Runnable that acts on the tap count stored on the activity. A count of 1 toggles music playback
 * and the list adapter's play state. A count of 2 sends a like request for the item at position,
 * only if that item is not yet liked. Every run then clears the activity handler's callbacks and
 * resets the count to zero.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.playmusic.MusicUtls

internal class OnAdapterClickTaps (
    private val owner: OnAdapterClickListener,
    private val position: Int
) : Runnable {
    override fun run() {
        // Single tap: while playing, call pauseMusic with true and set adapter state 0; otherwise
        // call it with false and set state 1.
        if (owner.activity.clickNum == 1) {
            if (MusicUtls.isPlaying) {
                MusicUtls.pauseMusic(true,"BOFANGQI")
                owner.activity.jokesListAdapter?.changeState(0)
            } else {

                MusicUtls.pauseMusic(false,"BOFANGQI")
                owner.activity.jokesListAdapter?.changeState(1)
            }

        } else if (owner.activity.clickNum == 2) {
            val bean = owner.activity.mList?.get(position)
            val islike = bean?.islike
            // An islike of 0 marks an unliked item. A null or any other value sends nothing, so a
            // double tap never removes a like.
            if (islike!=null&&islike == 0) {
                var data = ZuoPinAddlikeBean()
                data.userid = CacheUtil.getUser()
                data.opusid = owner.activity.mList?.get(position)?.opusid.toString()
                data.type = "0"
                owner.activity.mViewModel.addlikeopus(data)
            }
        }

        // Clearing every pending handler callback and zeroing clickNum closes this tap sequence,
        // so a later run does not see its count.
        owner.activity.handler.removeCallbacksAndMessages(null)
        owner.activity.clickNum = 0
    }
}
