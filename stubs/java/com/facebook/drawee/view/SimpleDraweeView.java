/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline is native code that can't run on
 * the JVM: SimpleDraweeView is an ImageView whose setImageURI(String) loads the picture at that
 * address with Glide.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the picture at uriString into this view; null or "" clears it. */
    public void setImageURI(String uriString) {
        Glide.with(getContext()).load(uriString).into(this);
    }
}
