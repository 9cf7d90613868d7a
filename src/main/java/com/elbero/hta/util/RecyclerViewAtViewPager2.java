package com.elbero.hta.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested in a ViewPager2 (or another scrolling list): it keeps a drag while it can
 * scroll in the drag's direction itself, and hands the drag to its parents otherwise (a
 * horizontal list at its end lets the pager turn; a list that can't scroll lets the outer list
 * scroll).
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private float startX;
    private float startY;
    /** Told when the list, at its top, is pulled down (FollowListFragment reloads). */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    /** True from a pull until refreshFinish, so one pull asks for one reload. */
    private boolean refreshing;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** The reload asked for by a pull (or a page load) has finished, whatever its state. */
    public void refreshFinish(int state) {
        refreshing = false;
    }

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        boolean keep = true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - startX;
            float dy = ev.getY() - startY;
            if (Math.abs(dx) > Math.abs(dy)) {
                keep = canScrollHorizontally(dx < 0 ? 1 : -1);
            } else {
                keep = canScrollVertically(dy < 0 ? 1 : -1);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && onRefreshListener != null && !refreshing
                && !canScrollVertically(-1) && ev.getY() - startY > getHeight() / 5f) {
            refreshing = true;
            onRefreshListener.onRefresh();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(keep);
        }
        return handled;
    }
}
