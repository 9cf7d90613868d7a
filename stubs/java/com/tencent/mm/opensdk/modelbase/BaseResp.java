/*
 * Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase), which is served
 * (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here, so
 * sign-in and share could never answer. Here: WeChat's answer to a request. toBundle/fromBundle
 * carry it in the Intent that starts the app's WXEntryActivity.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("hta_wx_command_type", getType());
        bundle.putInt("hta_wx_errcode", errCode);
        bundle.putString("hta_wx_errstr", errStr);
        bundle.putString("hta_wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("hta_wx_errcode");
        errStr = bundle.getString("hta_wx_errstr");
        transaction = bundle.getString("hta_wx_transaction");
    }
}
