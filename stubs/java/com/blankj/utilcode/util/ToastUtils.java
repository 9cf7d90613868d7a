/*
 * Stand-in for AndroidUtilCode's ToastUtils (com.blankj:utilcode): the app calls the static
 * setBgResource / setGravity / setMsgColor / setMsgTextSize setters, which only versions up to
 * 1.29 had, and those aren't served (the served 1.30/1.31 have no static setters, and their toasts
 * don't show on the JVM host). Written from the app's caller (util/AppUtils.Toast): the settings are
 * global and apply to every later toast, shown with android.widget.Toast on the main thread.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static int sBgResource = -1;
    private static int sGravity = -1, sXOffset, sYOffset;
    private static int sMsgColor = 0xFF000000;
    private static int sMsgTextSize = -1;

    private ToastUtils() {
    }

    public static void setBgResource(int bgResource) {
        sBgResource = bgResource;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void setMsgColor(int msgColor) {
        sMsgColor = msgColor;
    }

    /** Text size in px. */
    public static void setMsgTextSize(int textSize) {
        sMsgTextSize = textSize;
    }

    public static void showShort(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = application();
            Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            TextView view = new TextView(app);
            view.setText(text);
            view.setTextColor(sMsgColor);
            int pad = (int) (12 * app.getResources().getDisplayMetrics().density);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            if (sMsgTextSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sMsgTextSize);
            }
            if (sBgResource != -1) {
                view.setBackgroundResource(sBgResource);
            }
            toast.setView(view);
            if (sGravity != -1) {
                toast.setGravity(sGravity, sXOffset, sYOffset);
            }
            toast.show();
        });
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
