/*
 * Handles entry of a four-digit SMS code for a phone number, and from it both logs the user in and
 * requests new codes. initView reads the phone and expected code from the intent, starts a
 * 60-second resend countdown and listens to the PhoneCode widget. A full code that matches mCode
 * is sent through the view model as a login. createObserver handles two LiveData results:
 * loginResult2 can replace mCode and restart the countdown, and a successful loginResult writes
 * session fields into CacheUtil, posts EventBus events, then either closes the screen or opens
 * SettingPasswordActivity. The countdown handler reposts itself every second until the count runs
 * out or onDestroy clears it.
 */
package com.elbero.hta.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import me.jessyan.autosize.internal.CustomAdapt
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.LoginBean_Tj
import com.elbero.hta.bean.tijiaoBean.TJglzhBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.databinding.ActivityInputCodeBinding
import com.elbero.hta.ui.login.viemmodel.InputCodeViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.PhoneCode
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus

class InputCodeActivity : BaseActivity<InputCodeViewModel, ActivityInputCodeBinding>(),
    CustomAdapt {
    var login_phone: String? = null
    /**
     * Expected code held as an Int, so the check in onSucess is numeric rather than textual; it is
     * replaced whenever loginResult2 reports state "0".
     */
    var mCode = 0
    /**
     * Read and updated only by ProxyClick.hqyzm to throttle repeated taps.
     */
    private var lastClickTime: Long = 0 //上次点击的时间
    override fun layoutId() = R.layout.activity_input_code
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        login_phone = intent.getStringExtra("name")
        mCode = Integer.valueOf(intent.getStringExtra("code"))
        // Must come after login_phone is set, because ProxyClick reads login_phone!! in its
        // property initializer when it is constructed.
        mDatabind.click = ProxyClick()
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        val span = SpannableString("请输入手机号")
        val ass = AbsoluteSizeSpan(16, true)
        span.setSpan(ass, 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<PhoneCode>(R.id.pc_1).show()
        findViewById<PhoneCode>(R.id.pc_1).setOnInputListener(object :
            PhoneCode.OnInputListener {
            /**
             * 验证码输入完成回调, 一般在这里进行验证码的验证
             * @param code 当前输入的验证码
             */
            override fun onSucess(code: String) {
                findViewById<TextView>(R.id.tv_yzmerr).visibility = View.GONE
                // Only a code of exactly four characters is checked; shorter input just hides the
                // error text.
                if (code.length > 0 && code.length == 4) {
                    // A non-numeric code gives null from toIntOrNull and counts as a mismatch;
                    // "0123" becomes 123 and matches an mCode parsed from "0123".
                    if (code.toIntOrNull() != mCode) {
                        findViewById<TextView>(R.id.tv_yzmerr).visibility = View.VISIBLE
                        return
                    }
                    val tj = LoginBean_Tj()
                    // Spaces are stripped from the phone, so "138 0000 0000" is sent as
                    // "13800000000".
                    tj.username = login_phone?.replace(" ", "")
                    tj.userpass = code
                    mViewModel.goToLogin(tj)

                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the soft keyboard once a matching code has been submitted.
                    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    findViewById<TextView>(R.id.tv_yzmerr).visibility = View.GONE
                }
            }

            /**
             * 每次输入触发的回调
             */
            override fun onInput() {
                findViewById<TextView>(R.id.tv_yzmerr).visibility = View.GONE
            }
        })

        overridePendingTransition(R.anim.push_left_in, R.anim.anim_no);
        findViewById<TextView>(R.id.tv_yfsz).text = "已发送至 $login_phone"
        // arg1 carries the seconds left; the handler decrements it before showing it, so the first
        // label reads 59s.
        val msg = mCountDownHandler.obtainMessage()
        msg.arg1 = 60
        mCountDownHandler.sendMessage(msg)
    }

    override fun createObserver() {
        mViewModel.loginResult2.observe(this, Observer {
            parseState(it, {
                // State "0" carries a new code and restarts the countdown; "1" is a plain failure;
                // any other state is shown as too many requests. In every non-"0" case the resend
                // button is enabled again.
                if (it.state == "0") {
                    mCode = Integer.valueOf(it.code)
                    findViewById<PhoneCode>(R.id.pc_1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_yfsz).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_yfsz).text = "已发送至 $login_phone"

                    findViewById<TextView>(R.id.tv_yzmdl).text = "输入验证码"
                    val msg = mCountDownHandler.obtainMessage()
                    msg.arg1 = 60
                    mCountDownHandler.sendMessage(msg)
                } else if (it.state == "1") {
                    AppUtils.Toast("获取验证码失败")
                    findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                } else {
                    AppUtils.Toast("操作频繁,请稍后重试")
                    findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                }
            }, {
                findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
            })
        })

        mViewModel.loginResult.observe(this, Observer {
            parseState(it, {
                // Only loginstate "0" counts as success; "2" means the code expired.
                if (it.loginstate == "0") {
                    CacheUtil.isLogin = true //更新登录状态
                    if (it.user_token != null)
                        CacheUtil.token = it.user_token!!
                    val bean = TJglzhBean()
                    bean.userid = it.username!!.replace(" ", "")
                    // CacheUtil.user is read here before it is overwritten with the new username
                    // further down, so the temporary id reaches NetWork.glzh.
                    bean.tempuserid = CacheUtil.user//存储的是临时登录id
                    NetWork.glzh(bean)
                    if (it.userid != null)
                        CacheUtil.userId = it.userid!!
                    if (it.username != null)//登陆后更新用户名
                        CacheUtil.user = it.username!!.replace(" ", "")
                    if (it.nickname != null)
                        CacheUtil.nickName = it.nickname!!
                    if (it.mobile != null)
                        CacheUtil.mobile = it.mobile!!

                    // A non-empty thirdType skips the password step entirely.
                    if (CacheUtil.thirdType.isNotEmpty()) {//第三方登录的直接登录成功
                        EventBus.getDefault().post("logsuc")
                        finish()
                    } else {
                        // jump_setpassword "0" ends the flow here; any other value opens
                        // SettingPasswordActivity with the username, type "1", the isaddinterest
                        // flag and the edit-password token.
                        if (it.jump_setpassword == "0") {
                            EventBus.getDefault().post("logsuc")
                            finish()
                        } else {
                            var intent =
                                Intent(this@InputCodeActivity, SettingPasswordActivity::class.java)
                            intent.putExtra("name", it.username)
                            intent.putExtra("type", "1")
                            intent.putExtra("is", it.isaddinterest)
                            intent.putExtra("token", it.user_editpassword_token)
                            startActivity(intent)
                            finish()
                        }
                    }

                    // finish() does not stop execution, so these lines still run after either
                    // branch above has closed the screen.
                    it.username?.let { CacheUtil.SetUserName(it) }
                    EventBus.getDefault().post("login_state");

                } else if (it.loginstate == "2") {
                    AppUtils.Toast("验证码超时，请重新获取后再试")
                } else {
                    AppUtils.Toast("登录失败")
                }
            }, {
                AppUtils.Toast("登录失败")
            })
        })
    }

    /**
     * Every exit path, including the back arrow, goes through here to play the slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.push_right_out)
    }

    /**
     * Drives the resend countdown; each message's arg1 holds the seconds left.
     */
    private val mCountDownHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            // Decrement first: with an arg1 of 1 the count reaches 0 and the button turns into a
            // clickable "重新发送"; otherwise the button is disabled and greyed with the remaining
            // seconds.
            msg.arg1--
            if (msg.arg1 <= 0) {
                findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送"
                findViewById<TextView>(R.id.tv_hqyzm).background =
                    resources.getDrawable(R.drawable.anniu_90)
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
            } else {
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = false
                findViewById<TextView>(R.id.tv_hqyzm).background =
                    resources.getDrawable(R.drawable.anniu2_90)
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_wxztext30))
                findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送(" + msg.arg1 + "s)"
                // A new message is obtained because the Looper recycles the one being handled
                // after handleMessage returns.
                val msge = obtainMessage()
                msge.arg1 = msg.arg1
                sendMessageDelayed(msge, 1000)  // send message
            }
        }
    }

    inner class ProxyClick {
        /**
         * Computed once, when the binding's click object is created in initView.
         */
        var phone:String = login_phone!!.replace(" ", "")
        fun hqyzm() {
            // Taps within 1500 ms of the last accepted tap are ignored; for example, a tap at 1000
            // ms after one accepted at 0 does nothing.
            if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) return
            lastClickTime = System.currentTimeMillis()

            findViewById<TextView>(R.id.tv_hqyzm).text = "发送中..."
            // The button stays disabled until loginResult2 re-enables it or the countdown ends.
            findViewById<TextView>(R.id.tv_hqyzm).isClickable = false
            val bean = VerificationCodeBean()
            bean.phonenum = phone
            mViewModel.VerificationCode(bean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending countdown message so the handler does not touch views after the
        // activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * AutoSize scales the layout so that the screen width equals 1080 design units.
     */
    override fun getSizeInDp(): Float = 1080f

    override fun isBaseOnWidth(): Boolean = true

    companion object {
        const val FAST_CLICK_DELAY_TIME = 1500 // 快速点击间隔
    }
}
