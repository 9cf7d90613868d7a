package com.elbero.hta.util.donghua;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 入场动画的容器布局：子 View 放在这里，由它整体做入场动画。
 */
public class EnterAnimLayout extends FrameLayout {

    public EnterAnimLayout(Context context) {
        super(context);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
