/*
 * Callbacks a paging list layout manager fires on init, release and selection.
 */
package com.elbero.hta.util.playmusic

interface OnRecyViewListener {
    //初始化
    fun onInitComplete()
    //释放当前位置
    fun onPageRelease(isNext:Boolean,position:Int)
    //选中当前位置
    fun onPageSelected(position: Int,isBottom: Boolean)
}
