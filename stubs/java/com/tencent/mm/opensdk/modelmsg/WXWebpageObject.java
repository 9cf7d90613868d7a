/*
 * Stand-in for the WeChat OpenSDK's WXWebpageObject (com.tencent.mm.opensdk.modelmsg), which is
 * served (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here,
 * so sign-in and share could never answer. Here: a shared web page.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
