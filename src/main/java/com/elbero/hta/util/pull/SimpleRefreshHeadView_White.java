/*
 * A pull-to-refresh header that shows one centred line of white 13 sp text and reports a fixed
 * refresh height of 50 dp. Each state callback only swaps the text, except onIdle, which also sets
 * the visible height back to 0. onPull chooses between two prompts by whether the pull has passed
 * the refresh height.
 */
package com.elbero.hta.util.pull;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Head view with one line of white text on the dark list background.
 */
public class SimpleRefreshHeadView_White extends AbRefreshHeadView {
    private final TextView mText;
    private final int mRefreshHeight;

    public SimpleRefreshHeadView_White(Context context) {
        super(context);
        // Converted once from 50 dp to pixels, so on a 3.0-density screen it is 150, and
        // getRefreshHeight returns this same value every time.
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Called last so the first prompt and the zero visible height are in place before the view
        // is first shown; mText must already exist at this point.
        onIdle();
    }

    @Override
    public int getRefreshHeight() {
        return mRefreshHeight;
    }

    @Override
    public void onPull(boolean overRefreshHeight) {
        mText.setText(overRefreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshing() {
        mText.setText("正在刷新...");
    }

    @Override
    public void onIdle() {
        mText.setText("下拉刷新");
        setVisibleHeight(0);
    }
}
