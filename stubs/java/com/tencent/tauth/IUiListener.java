/*
 * Stand-in for the QQ Open SDK's IUiListener (com.tencent.tauth), which no registry here serves
 * (JCenter only) and whose real work needs the QQ app and Tencent's servers. Exactly the three
 * answers the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
