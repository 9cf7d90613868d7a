/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk, com.umeng.umsdk:common), which no
 * registry here serves and whose real work needs Umeng's servers. A plain stand-in: it records the
 * set-up.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static boolean sInitialized;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        sInitialized = true;
    }
}
