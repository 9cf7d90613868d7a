/*
 * Stand-in for the WeChat OpenSDK's ConstantsAPI (com.tencent.mm.opensdk.constants), which is
 * served (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here,
 * so sign-in and share could never answer. Here: the command types of requests and answers.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    private ConstantsAPI() {
    }
}
