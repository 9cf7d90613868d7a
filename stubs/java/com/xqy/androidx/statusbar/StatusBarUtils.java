/*
 * Stand-in for Kotlin-StatusBarHelper (com.xqy.androidx.statusbar), which no registry here serves
 * (it was on Bintray). The app calls only setStatusBarMode, which picks dark or light status bar
 * icons.
 */
package com.xqy.androidx.statusbar;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * isDark true: dark icons and text, for a light status bar; false: light icons, for a dark
     * one. The other system UI flags are kept.
     */
    public static void setStatusBarMode(Activity activity, boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
