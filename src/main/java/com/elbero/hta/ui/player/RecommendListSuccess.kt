/*
 * Appends a loaded page of recommended items to the fragment's mList2 and their mp3 paths to
 * nowPlay, then refreshes the adapter with the whole list. On the first load only, it starts
 * playback of the item at mCurrentPosition.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.util.playmusic.MusicUtls

class RecommendListSuccess(private var observer: RecommendListObserver) : (FhTUIjAINBean) -> Unit {

    override fun invoke(data: FhTUIjAINBean) {
        // This cast throws if collectsarray is not an ArrayList.
        val collectsarray = data.collectsarray as ArrayList<FhTUIjAINBean.CollectsarrayBean>
        observer.fragment.mList2.addAll(collectsarray)
        val arrays = collectsarray.size
        for (i in 0 until arrays) {

            // nowPlay gains one path per appended item, in the same order as the items in mList2.
            observer.fragment.nowPlay.add(collectsarray.get(i).mp3filepath)

        }

        observer.fragment.jokesListAdapter!!.setData(observer.fragment.mList2)

        // A refrash value of -1 marks that nothing has played yet; once playback starts, it is set
        // to 0, so later pages only append.
        if (observer.fragment.refrash == -1) {
            if (observer.fragment.mList2.size > 0) {
                // mCurrentPosition must index into mList2, or get throws.
                MusicUtls.playRadio(
                    observer.fragment.mList2.get(observer.fragment.mCurrentPosition)!!.opusimg,
                    observer.fragment.mList2.get(observer.fragment.mCurrentPosition)!!.opusid,
                    observer.fragment.mList2.get(observer.fragment.mCurrentPosition)!!.mp3filepath,
                    "TUIJIAN"
                )
                observer.fragment.refrash = 0//初始化用
            }
        }


    }

}
