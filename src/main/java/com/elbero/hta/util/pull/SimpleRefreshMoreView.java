/*
 * A load-more footer with one centred line of grey 13 sp text, padded 14 dp above and below.
 * onLoading and onNoData each set their own text and call setShown(true). onIdle clears the text
 * and calls setShown(false), and the constructor ends in that idle state.
 */
package com.elbero.hta.util.pull;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * More view with one line of grey text.
 */
public class SimpleRefreshMoreView extends AbRefreshMoreView {
    private final TextView mText;

    public SimpleRefreshMoreView(Context context) {
        super(context);
        // 14 dp in pixels, used as top and bottom padding so the footer stands taller than the
        // text alone.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#9798A1"));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setPadding(0, pad, 0, pad);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onIdle();
    }

    @Override
    public void onLoading() {
        mText.setText("正在加载...");
        setShown(true);
    }

    @Override
    public void onNoData() {
        mText.setText("没有更多数据了");
        setShown(true);
    }

    @Override
    public void onIdle() {
        mText.setText("");
        setShown(false);
    }
}
