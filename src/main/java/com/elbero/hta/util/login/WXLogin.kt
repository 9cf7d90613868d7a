package com.elbero.hta.util.login

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录: sends SendAuth.Req to WeChat. WeChat answers through wxapi.WXEntryActivity, which
 * hands the code with mOnLoginListener to NetWork.requestUserInfo.
 */
class WXLogin(activity: Activity, onLoginListener: OnLoginListener) : AbsLogin(activity, onLoginListener) {

    private val mWxAPI: IWXAPI = WXAPIFactory.createWXAPI(activity, WEIXIN_APP_ID, true)

    init {
        mWxAPI.registerApp(WEIXIN_APP_ID)
    }

    fun login() {
        // The last login started is the one WXEntryActivity answers.
        sOnLoginListener = mOnLoginListener
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        mWxAPI.sendReq(req)
    }

    companion object {
        const val WEIXIN_APP_ID = "YOUR_WX_APP_ID"
        const val WEIXIN_APP_SECRET = "YOUR_WX_APP_SECRET"

        /**
         * The listener of the login waiting for WeChat's answer, read by WXEntryActivity.
         */
        var sOnLoginListener: OnLoginListener? = null
    }
}
