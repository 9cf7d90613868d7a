/*
 * Stand-in for Umeng Push's IUmengRegisterCallback (com.umeng.message, com.umeng.umsdk:push), which
 * no registry here serves: the answer to PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
