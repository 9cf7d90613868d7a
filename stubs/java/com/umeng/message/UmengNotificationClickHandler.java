/*
 * Stand-in for Umeng Push's UmengNotificationClickHandler (com.umeng.message,
 * com.umeng.umsdk:push), which no registry here serves: what a tap on a push notification does.
 * handleMessage routes by UMessage.after_open; launchApp and openUrl do the usual thing.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Handles a tap on the notification of msg. */
    public void handleMessage(Context context, UMessage msg) {
        if ("go_url".equals(msg.after_open)) {
            openUrl(context, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    /** Starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens msg.url in a browser. */
    public void openUrl(Context context, UMessage msg) {
        if (msg.url != null && !msg.url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
