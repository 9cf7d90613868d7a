/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, com.github.hackware1993:
 * MagicIndicator), which no registry here serves (JitPack only). The app uses it as a FrameLayout
 * holding a row of title tabs, bound to a pager by its own bindViewPager/bindViewPager2
 * extensions (com.elbero.hta.base). This stand-in shows one TextView per title in a horizontally
 * scrolling row, reports tab taps, and highlights the selected tab.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MagicIndicator extends FrameLayout {

    /** Told which tab the user tapped. */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTabContainer;
    private OnTabClickListener mOnTabClickListener;
    private int mSelectedIndex = -1;
    private final int mNormalColor = Color.parseColor("#9798A1");
    private final int mSelectedColor = Color.WHITE;
    private final float mNormalTextSize = 15f;
    private final float mSelectedTextSize = 17f;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabContainer.setGravity(Gravity.CENTER_VERTICAL);
        mScrollView.addView(mTabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Replaces the tabs with one TextView per title; the first tab starts selected. */
    public void setTitles(List<String> titles) {
        mTabContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClick(index);
                    }
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSelectedIndex = titles.isEmpty() ? -1 : 0;
        updateTabs();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /** Highlights the tab of the page now shown and scrolls it into view. */
    public void onPageSelected(int position) {
        if (position < 0 || position >= mTabContainer.getChildCount()) {
            return;
        }
        mSelectedIndex = position;
        updateTabs();
        final View tab = mTabContainer.getChildAt(position);
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int target = tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2;
                mScrollView.smoothScrollTo(Math.max(target, 0), 0);
            }
        });
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void updateTabs() {
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            boolean selected = i == mSelectedIndex;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mSelectedColor : mNormalColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectedTextSize : mNormalTextSize);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
