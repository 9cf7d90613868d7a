/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), which is served
 * (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here, so
 * sign-in and share could never answer. Here: makes the IWXAPI handle, here the plain stand-in
 * WeChat of StandInWXAPI.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }
}
