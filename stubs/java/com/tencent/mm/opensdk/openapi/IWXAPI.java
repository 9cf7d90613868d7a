/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk.openapi), which is served
 * (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here, so
 * sign-in and share could never answer. Here: the app's handle on WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Passes the WeChat answer carried by intent to handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
