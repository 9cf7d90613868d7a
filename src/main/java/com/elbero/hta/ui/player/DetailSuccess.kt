/*
 * On a successful detail response, replaces the activity's full audio list and gives it to the
 * collection adapter. It then adds each track's path to nowPlay and starts playback at the
 * position passed in the intent.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.util.playmusic.MusicUtls

internal class DetailSuccess(private val observer: DetailObserver) : (ZuoPinTongjiBean) -> Unit{
    override fun invoke(it : ZuoPinTongjiBean) {

        // A null or empty audioarr leaves all activity state unchanged.
        if(it.audioarr!=null&&it.audioarr!!.size>0){

            //成功的回调
            observer.activity.mAllList = it.audioarr
            observer.activity.collectionListAdapter?.setData(it.audioarr)
            for (j in 0 until observer.activity.mAllList!!.size) {
                // A null mp3filepath throws here.
                observer.activity.nowPlay.add(observer.activity.mAllList?.get(j)?.mp3filepath!!)
            }
            // A missing extra gives 0; a value of 3 with a two-item list throws at get below.
            observer.activity.mCurrentPosition=observer.activity.intent.getIntExtra("mCurrentPosition",0)

            MusicUtls.playRadio(                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.opusimg,
                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.opusid,
                observer.activity.mAllList?.get(observer.activity.mCurrentPosition)!!.mp3filepath,"BOFANGQI")
            observer.activity.recyViewLayoutManager?.scrollToPosition(observer.activity.mCurrentPosition)

        }

    }

}
