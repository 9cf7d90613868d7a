/*
 * Receives the WeChat SDK's callback intents, passes each to IWXAPI.handleIntent with this
 * activity as the handler, and finishes right away. onResp sends login answers to
 * WXLogin.sOnLoginListener and all other answers to the handler last given to registerWXHandler.
 */
package com.elbero.hta.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.login.WXLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this screen with its answer. A login answer (SendAuth.Resp) goes on to
 * NetWork.requestUserInfo with the code, a share answer goes to the handler WXShare registered.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var mWxAPI: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWxAPI = WXAPIFactory.createWXAPI(this, WXLogin.WEIXIN_APP_ID, false)
        // handleIntent calls back into onReq or onResp on this activity; finish() follows so the
        // screen does not stay open.
        mWxAPI!!.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Reuses the API object created in onCreate, so this depends on onCreate having run for
        // this instance.
        mWxAPI!!.handleIntent(intent, this)
        finish()
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            // When no login listener is set, a login answer is dropped.
            val listener = WXLogin.sOnLoginListener ?: return
            when (baseResp.errCode) {
                // Only a successful answer goes further: its code, the app id and secret, and the
                // grant type "authorization_code" go to NetWork.requestUserInfo, which is handed
                // the same listener.
                BaseResp.ErrCode.ERR_OK -> NetWork.requestUserInfo(
                    WXLogin.WEIXIN_APP_ID, WXLogin.WEIXIN_APP_SECRET, baseResp.code,
                    "authorization_code", listener
                )
                BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onLoginCancel()
                else -> listener.onLoginFail()
            }
        } else {
            mWXHandler?.onResp(baseResp)
        }
    }

    companion object {
        /**
         * Static, so one handler serves every instance of this activity and stays set until it is
         * replaced.
         */
        private var mWXHandler: IWXAPIEventHandler? = null

        /**
         * 分享回调: each WXShare registers its handler here, replacing the previous one.
         */
        @JvmStatic
        fun registerWXHandler(handler: IWXAPIEventHandler) {
            mWXHandler = handler
        }
    }
}
