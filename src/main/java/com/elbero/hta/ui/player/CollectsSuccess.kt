package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.util.playmusic.MusicUtls

internal class CollectsSuccess(private val observer: CollectsObserver) : (FhTUIjAINBean) -> Unit{
    override fun invoke(it : FhTUIjAINBean) {


        //成功的回调

        observer.activity.mList.addAll(it.collectsarray!!)
        // Paths of the new page's entries are appended to nowPlay, so it stays index for index
        // with mList; a null mp3filepath throws.
        for (j in 0 until it.collectsarray!!.size) {
            observer.activity.nowPlay.add(it.collectsarray!![j]?.mp3filepath!!)
        }
        observer.activity.jokesListAdapter!!.setData(observer.activity.mList)
        // Only when refrash is -1, start playback at mCurrentPosition, then reset it to 0 so later
        // loads don't restart it.
        if(observer.activity.refrash==-1){

            MusicUtls.playRadio(                observer.activity.mList[observer.activity.mCurrentPosition]!!.opusimg,
                observer.activity.mList[observer.activity.mCurrentPosition]!!.opusid,
                observer.activity.mList[observer.activity.mCurrentPosition]!!.mp3filepath,"BOFANGQI")

            observer.activity.refrash=0
            observer.activity.recyViewLayoutManager?.scrollToPosition(observer.activity.mCurrentPosition)
        }

    }

}
