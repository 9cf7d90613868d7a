/*
 * Runs QQ sign-in for an activity and reports the outcome through the inherited login listener.
 * login() starts the Tencent flow, and the host's onActivityResult hands the result back to
 * mUiListener. On success, the listener stores the openid and token on mTencent and then fetches
 * the user's profile. The profile is turned into a LoginBean and passed to onLoginSuccess, while
 * errors and cancels go to onLoginFail or onLoginCancel.
 */
package com.elbero.hta.util.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.elbero.hta.MyApplication
import com.elbero.hta.util.AppUtils
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class QQLogin
    (activity: Activity, onLoginListener: OnLoginListener) : AbsLogin(activity, onLoginListener) {

    // Shared state: onComplete writes the openid and token here, and getUserInfo later reads them
    // back through qqToken.
    private val mTencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity)

    // A single listener takes the login result, whether it comes through login() or through
    // onActivityResult.
    private val mUiListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any) {
            try {
                // The response carries the access token, so it is not logged
                Log.i("qq登录", "onComplete")
                // A non-JSONObject result, or a missing key below, throws and lands in the catch.
                val jsonObject = o as JSONObject
                val openId: String = jsonObject.getString("openid")
                val accessToken: String = jsonObject.getString("access_token")
                val expires: String = jsonObject.getString("expires_in")
                mTencent.openId = openId
                // The token must be set before getUserInfo, because that call builds its QQToken
                // from mTencent.
                mTencent.setAccessToken(accessToken, expires)
                getUserInfo(openId, accessToken)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.Toast("QQ登录失败+1")
            }
        }

        override fun onError(uiError: UiError) {
            AppUtils.Toast("QQ登录失败")
            mOnLoginListener.onLoginFail()
        }

        override fun onCancel() {
            mOnLoginListener.onLoginCancel()
        }
    }


    private fun getUserInfo(qqOpenid: String, accesstoken: String) {
        val qqToken: QQToken = mTencent.qqToken
        val userInfo: UserInfo = UserInfo(MyApplication.instance, qqToken)
        // The request is asynchronous, so its result arrives only through these callbacks.
        userInfo.getUserInfo(object : IUiListener {
            override fun onComplete(o: Any) {
                val resp: JSONObject = o as JSONObject
                val nickName: String
                try {
                    // If any of the three profile fields is missing, the catch reports onLoginFail
                    // instead of success.
                    nickName = resp.getString("nickname")
                    val sex: String = resp.getString("gender")
                    val photo: String = resp.getString("figureurl_qq_2")
                    val loginBean: LoginBean = LoginBean(qqOpenid, "qq", accesstoken, "", nickName,
                        sex, photo)
                    mOnLoginListener.onLoginSuccess(loginBean)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.Toast("失败+1")
                    mOnLoginListener.onLoginFail()
                }
            }

            override fun onError(uiError: UiError) {
                mOnLoginListener.onLoginFail()
                AppUtils.Toast("失败")
            }

            override fun onCancel() {
                mOnLoginListener.onLoginCancel()
            }
        })
    }

    fun login() {
        mTencent.login(mActivity, "all", mUiListener)
    }

    // The host activity must call this from its own onActivityResult, or the login result never
    // reaches mUiListener.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener)
    }

}
