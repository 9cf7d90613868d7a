package com.elbero.hta.util.file;

import android.os.Looper;

/** Thread checks for callers that must run on the main thread. */
public class ThreadUtils {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
