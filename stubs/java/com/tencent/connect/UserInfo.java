/*
 * Stand-in for the QQ Open SDK's UserInfo (com.tencent.connect), which no registry here serves and
 * whose real request goes to Tencent's servers. A plain stand-in: getUserInfo answers, on the main
 * looper, with the profile of the test user named by the system property "hta.qq.user" (default
 * "qqtester"), or with an error when the token holds no signed-in session.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.getAccessToken() == null) {
                    listener.onError(new UiError(-1, "not signed in", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("ret", 0)
                            .put("nickname", System.getProperty("hta.qq.user", "qqtester"))
                            .put("gender", "男")
                            .put("figureurl_qq_2", ""));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
