/*
 * Asks ConnectivityManager for the active network and reports whether it is connected. It returns
 * false when there is no manager or no active network.
 */
package com.elbero.hta.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * Whether the device has a connected network right now.
     */
    public static boolean isNetworkconnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
