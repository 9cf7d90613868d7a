/*
 * Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk.modelbase), which is served
 * (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here, so
 * sign-in and share could never answer. Here: a request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
