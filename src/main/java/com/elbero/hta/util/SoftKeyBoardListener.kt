/*
 * Reports the soft keyboard showing and hiding for an activity by watching layout passes of its
 * decor view and comparing the visible window frame height with a stored baseline. The first pass
 * only records the baseline. Later passes that shrink or grow it by more than 200 pixels call
 * keyBoardShow or keyBoardHide with the difference, then move the baseline. setListener is the way
 * a listener gets attached.
 */
package com.elbero.hta.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(activity: Activity) {
    private val rootView //activity的根视图
            : View
    /**
     * Zero means nothing has been measured yet; after that it holds the height at the last
     * reported change.
     */
    var rootViewVisibleHeight //记录根视图的显示高度
            = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? =
        null

    init {
        //获取activity的根视图
        rootView = activity.window.decorView

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //获取当前根视图在屏幕上显示的大小
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    // The height of the visible window frame, in pixels.
                    val visibleHeight = r.height()
                    println("$visibleHeight")
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight
                        return
                    }

                    //根视图显示高度没有变化，可以不用问题软键盘的显示或隐藏状态
                    if (rootViewVisibleHeight == visibleHeight) {
                        return
                    }

                    //根视图显示高度变小超过200，可以看作软键盘显示了
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                        }
                        rootViewVisibleHeight = visibleHeight
                        return
                    }

                    //根视图显示高度变大超过200，可以看作软键盘隐藏了
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                        }
                        rootViewVisibleHeight = visibleHeight
                        return
                    }
                }
            })
    }

    /**
     * 软键盘显示隐藏监听接口
     * @param onSoftKeyBoardChangeListener
     */
    private fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        /**
         * 设置软件盘监听
         * @param activity
         */
        fun setListener(
            activity: Activity,
            onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener
        ) {
            // Each call registers one more global layout listener on the activity's decor view.
            val softKeyBoardListener =
                SoftKeyBoardListener(
                    activity
                )
            softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
        }
    }
}
