package com.elbero.hta.util.login;

import android.app.Activity;

/****************************************************************************
 ** @Description: 第三方登录
 ***************************************************************************/
public abstract class AbsLogin {
    final OnLoginListener mOnLoginListener;
    final Activity mActivity;

    /**
     * Subclasses report every login outcome through mOnLoginListener and start the login from
     * mActivity.
     */
    AbsLogin(Activity activity, OnLoginListener onLoginListener) {
        mActivity = activity;
        mOnLoginListener = onLoginListener;
    }
}
