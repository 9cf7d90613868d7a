/*
 * Fills the screen once the track list arrives. It stores the list in mAllList, reads the
 * album-like flag from the first item, and titles the page with the item count. It also wires the
 * like button, fills both adapters, queues every mp3 path in nowPlay, and starts playback at
 * mCurrentPosition. A null or empty list shows the empty view instead.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.R
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.playmusic.MusicUtls
import android.view.View
import android.widget.RelativeLayout

internal class CollectionListTracksSuccess(val observer: CollectionListTracksObserver) : (ZuoPinTongjiBean) -> Unit {
    override fun invoke(it: ZuoPinTongjiBean) {
        // Both a null list and an empty list take the else branch.
        if (it.audioarr != null && it.audioarr!!.size > 0) {
            observer.activity.mAllList = it.audioarr
            var audioarrBeans: ZuoPinTongjiBean.AudioarrBean?=it.audioarr!![0]
            // Only the first item's islikealbum is read, and it sets the icon and the first click
            // action.
            observer.activity.mIslikealbum = audioarrBeans!!.islikealbum
            // With 12 items, the title is name followed by （共12集）.
            observer.activity.tv_title?.setText(
                observer.activity.name + "（共" + it.audioarr!!.size + "集）"
            )
            if (observer.activity.mIslikealbum.equals("false")) {
                observer.activity.img?.setBackground(observer.activity.resources.getDrawable(R.mipmap.img_xh_hj))
            } else {
                observer.activity.img?.setBackground(observer.activity.resources.getDrawable(R.mipmap.img_btm_xhred))
            }
            // The listener reads mIslikealbum at click time, and the two like success handlers
            // flip it, so taps alternate between add and remove; both requests send type "1".
            observer.activity.rel_xhhj?.setOnClickListener(View.OnClickListener {
                if (observer.activity.mIslikealbum.equals("false")) {
                    var bean = ZuoPinAddlikeBean()
                    bean.userid = CacheUtil.getUser()
                    bean.opusid = observer.activity.id_2.toString()
                    bean.type = "1"
                    observer.activity.mViewModel.getAddHJXH(bean)
                } else {
                    var bean = ZuoPinAddlikeBean()
                    bean.userid = CacheUtil.getUser()
                    bean.opusid = observer.activity.id_2.toString()
                    bean.type = "1"
                    observer.activity.mViewModel.getDelHJXH(bean)
                }
            })
            observer.activity.collectionAdapter?.setData(it.audioarr)
            observer.activity.collectionListAdapter?.setData(it.audioarr)
            // The loop only appends to nowPlay, in list order; a null mp3filepath throws.
            for (i in 0 until observer.activity.mAllList!!.size) {
                observer.activity.nowPlay.add(observer.activity.mAllList?.get(i)?.mp3filepath!!)
            }
            // mCurrentPosition must be a valid index; the item there supplies the image, the id
            // and the path.
            MusicUtls.playRadio(
                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.opusimg,
                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.opusid,
                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.mp3filepath,
                "HEJI"
            )

            observer.activity.ll_empty?.setVisibility(View.GONE)
            observer.activity.recyclerView?.setVisibility(View.VISIBLE)
            observer.activity.findViewById<RelativeLayout>(R.id.hj_list).setVisibility(View.VISIBLE)

            // The returned dialog is stored back into bottomDialog_Collection, which is also
            // passed in.
            observer.activity.bottomDialog_Collection = DialogUtils
                .showSDialog2(
                    observer.activity,
                    observer.activity.bottomDialog_Collection,
                    observer.activity.collection_layout
                )
        } else {
            // On this path, no dialog opens and playback does not start.
            observer.activity.ll_empty?.setVisibility(View.VISIBLE)
            observer.activity.recyclerView?.setVisibility(View.GONE)
            observer.activity.findViewById<RelativeLayout>(R.id.hj_list).setVisibility(View.GONE)
        }

    }

}
