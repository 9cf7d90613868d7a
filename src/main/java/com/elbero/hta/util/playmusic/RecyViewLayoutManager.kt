/*
 * A LinearLayoutManager with a PagerSnapHelper attached, so a swipe settles on one item at a time
 * like a pager. The sign of the last scroll delta is stored so that a child leaving the window can
 * be reported as released going forward or backward. The first attached child while only one is
 * present signals init complete. When scrolling goes idle with a single child laid out, the
 * snapped position is reported as selected. Callers register the listener through
 * setOnViewPagerListener.
 */
package com.elbero.hta.util.playmusic

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RecyViewLayoutManager : LinearLayoutManager {

    companion object {
        private val TAG = "ViewPagerLayoutManager"
    }

    /**
     * Holds the last dy or dx passed to scrolling. A value of zero or more counts as moving
     * forward.
     */
    private var mDrift: Int = 0 //位移，用来判断移动方向
    private var mPagerSnapHelper: PagerSnapHelper? = null //一个类似于SnapHelper的辅助类
    private var mOnRecycleViewListener: OnRecyViewListener? = null
    private var mRecyclerView: RecyclerView ?= null

    private val mChildAttachStateChangeListener = object :RecyclerView.OnChildAttachStateChangeListener{
        // The isNext flag comes from mDrift: true when the last scroll moved forward, false when
        // it moved backward.
        override fun onChildViewDetachedFromWindow(view: View) {
            if (mDrift >= 0) {
                mOnRecycleViewListener?.onPageRelease(true, getPosition(view))
            } else {
                mOnRecycleViewListener?.onPageRelease(false, getPosition(view))
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            // Fires whenever a child attaches while the child count is 1, typically the first page
            // after layout.
            if (mOnRecycleViewListener!=null && childCount==1) {
                mOnRecycleViewListener?.onInitComplete()
            }
        }

    }
    constructor(context: Context, orientation: Int) : super(context, orientation, false) {
        init()
    }

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout) {
        init()
    }

    private fun init() {
        mPagerSnapHelper = PagerSnapHelper()
    }

    /**
     * When moving to a new RecyclerView, the listener is removed from the previous one before
     * being added again, so it is never registered twice on the same view.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        mPagerSnapHelper?.attachToRecyclerView(view)
        mRecyclerView?.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        mRecyclerView = view
        mRecyclerView?.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val viewIdle = mPagerSnapHelper!!.findSnapView(this)
                val positionIdle = getPosition(viewIdle!!)
                // Only reported once a single child remains, meaning the page has fully settled.
                // isBottom is true for the last adapter item; for example, with itemCount 5,
                // position 4 is the bottom.
                if(mOnRecycleViewListener!=null && childCount == 1){
                    mOnRecycleViewListener?.onPageSelected(positionIdle,positionIdle ==(itemCount - 1))
                }
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    fun setOnViewPagerListener(listener: OnRecyViewListener?) {
        mOnRecycleViewListener = listener
    }
}
