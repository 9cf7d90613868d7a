package com.elbero.hta.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elbero.hta.MyApplication;

/**
 * 提示：任何线程都可以调用，提示在主线程弹出
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToastSafe(final String text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
