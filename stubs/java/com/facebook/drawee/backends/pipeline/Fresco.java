/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline is native code that can't run on
 * the JVM. The app only initializes it at start; its SimpleDraweeView (the only Fresco view the
 * app uses) loads through Glide here, so there is nothing to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
