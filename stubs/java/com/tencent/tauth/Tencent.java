/*
 * Stand-in for the QQ Open SDK's Tencent (com.tencent.tauth, com.tencent.tauth:qqopensdk), which
 * no registry here serves (JCenter only) and whose real work needs the QQ app and Tencent's
 * servers. A plain sign-in/share stand-in that answers as QQ would, on the main looper:
 * - login: onComplete(JSONObject{openid, access_token, expires_in}) for the test user named by
 *   the system property "hta.qq.user" (default "qqtester");
 * - shareToQQ: by the system property "hta.share.result": "ok" (default) onComplete,
 *   "cancel" onCancel, "error" onError.
 * The answer travels in an Intent through onActivityResultData/handleResultData, as QQ's answer
 * does; those two ignore Intents that carry no QQ answer.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QQ_SHARE = 10103;

    private static final String EXTRA_ANSWER = "hta_qq_answer";
    private static final String EXTRA_RESPONSE = "hta_qq_response";
    private static final String ANSWER_COMPLETE = "complete";
    private static final String ANSWER_CANCEL = "cancel";
    private static final String ANSWER_ERROR = "error";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String user = testUser();
        Intent answer;
        try {
            answer = answer(ANSWER_COMPLETE, new JSONObject()
                    .put("ret", 0)
                    .put("openid", "qq-openid-" + user)
                    .put("access_token", "qq-token-" + user)
                    .put("expires_in", "7776000"));
        } catch (JSONException e) {
            answer = answer(ANSWER_ERROR, null);
        }
        deliver(REQUEST_LOGIN, answer, listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String result = System.getProperty("hta.share.result", "ok");
        Intent answer;
        if ("cancel".equals(result)) {
            answer = answer(ANSWER_CANCEL, null);
        } else if ("error".equals(result)) {
            answer = answer(ANSWER_ERROR, null);
        } else {
            try {
                answer = answer(ANSWER_COMPLETE, new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                answer = answer(ANSWER_ERROR, null);
            }
        }
        deliver(REQUEST_QQ_SHARE, answer, listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return handleResultData(data, listener);
    }

    /** Passes the QQ answer in data to listener; false when data carries none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || !data.hasExtra(EXTRA_ANSWER)) {
            return false;
        }
        String answer = data.getStringExtra(EXTRA_ANSWER);
        if (ANSWER_CANCEL.equals(answer)) {
            listener.onCancel();
        } else if (ANSWER_COMPLETE.equals(answer)) {
            try {
                listener.onComplete(new JSONObject(data.getStringExtra(EXTRA_RESPONSE)));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "bad response", e.getMessage()));
            }
        } else {
            listener.onError(new UiError(-6, "QQ request failed", null));
        }
        return true;
    }

    /** The test user QQ answers for: system property "hta.qq.user", default "qqtester". */
    private static String testUser() {
        return System.getProperty("hta.qq.user", "qqtester");
    }

    private static Intent answer(String answer, JSONObject response) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ANSWER, answer);
        if (response != null) {
            intent.putExtra(EXTRA_RESPONSE, response.toString());
        }
        return intent;
    }

    private static void deliver(final int requestCode, final Intent answer, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onActivityResultData(requestCode, Activity.RESULT_OK, answer, listener);
            }
        });
    }
}
