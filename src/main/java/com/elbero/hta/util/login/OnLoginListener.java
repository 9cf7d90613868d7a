package com.elbero.hta.util.login;

/****************************************************************************
 ** @Description: 第三方登录回调
 ***************************************************************************/
public interface OnLoginListener {
    /**
     * 登录成功
     */
    void onLoginSuccess(LoginBean loginBean);

    /**
     * 登录失败
     */
    void onLoginFail();

    /**
     * 登录取消
     */
    void onLoginCancel();
}
