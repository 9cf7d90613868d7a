/*
 * Part of the stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is served
 * (com.tencent.mm.opensdk:wechat-sdk-android) but can only reach a WeChat app, absent here. A plain
 * sign-in/share stand-in: it answers as WeChat would, by starting the app's
 * <package>.wxapi.WXEntryActivity (posted on the main looper) with the answer in the Intent, which
 * handleIntent then reads back:
 * - SendAuth.Req: SendAuth.Resp with errCode 0 and code "code-<user>", the user named by the
 *   system property "hta.wx.user" (default "wxtester");
 * - SendMessageToWX.Req: SendMessageToWX.Resp with errCode by the system property
 *   "hta.share.result": "ok" (default) 0, "cancel" ERR_USER_CANCEL, "error" ERR_SENT_FAILED.
 * WeChat counts as installed.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

class StandInWXAPI implements IWXAPI {
    private static final String EXTRA_COMMAND_TYPE = "hta_wx_command_type";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "code-" + System.getProperty("hta.wx.user", "wxtester");
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
            String result = System.getProperty("hta.share.result", "ok");
            if ("cancel".equals(result)) {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            } else if ("error".equals(result)) {
                resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
                resp.errStr = "share failed";
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            }
        } else {
            return false;
        }
        resp.transaction = req.transaction;

        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        final Intent intent = new Intent()
                .setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXEntryActivity"))
                .putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_COMMAND_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(EXTRA_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
