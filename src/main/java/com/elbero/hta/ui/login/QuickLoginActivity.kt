/*
 * Runs a phone-number sign-in screen that requests a verification code and hands the number and
 * code to InputCodeActivity, with WeChat and QQ sign-in as alternatives. initView binds ProxyClick
 * as the layout's click handler and makes the code button look active or greyed as the phone field
 * fills. The ProxyClick actions share one click throttle and call the view model. createObserver
 * routes three results: loginResult2 carries the code request, loginResult1 carries WeChat profile
 * data that is passed on to goToQqLogin, and loginResult stores the session in CacheUtil. The
 * EventBus registration made in initView must be undone in onDestroy, and a "logsuc" event closes
 * the screen.
 */
package com.elbero.hta.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import me.jessyan.autosize.internal.CustomAdapt
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.QqLoginBean
import com.elbero.hta.bean.tijiaoBean.TJglzhBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.databinding.ActivityQuickLoginBinding
import com.elbero.hta.ui.login.viemmodel.QuickLoginViewModel
import com.elbero.hta.ui.mine.ServiceAgreementActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.UserUtils
import com.elbero.hta.util.login.LoginBean
import com.elbero.hta.util.login.OnLoginListener
import com.elbero.hta.util.login.QQLogin
import com.elbero.hta.util.login.WXLogin
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述:快速登录页面
 */
class QuickLoginActivity :
    BaseActivity<QuickLoginViewModel, ActivityQuickLoginBinding>(), CustomAdapt {

    companion object {
        /**
         * In milliseconds. A guarded click is dropped while less than 1500 ms have passed since
         * the last accepted one: accepted at 10000, a tap at 11200 is ignored, and a tap at 11500
         * goes through because 1500 is not less than 1500.
         */
        private const val FAST_CLICK_DELAY_TIME = 1500; //快速点击间隔
    }

    /**
     * Created on the first qq_login tap that has network, then reused. onActivityResult also
     * forwards results to it.
     */
    private var mQQLogin: QQLogin? = null
    /**
     * Created on the first wx_login tap that has network, then reused.
     */
    private var mWxLogin: WXLogin? = null
    /**
     * One timestamp shared by yhxy, yszc, hqyzm, wx_login and qq_login, so a tap on any of them
     * throttles all the others. madl is not guarded by it.
     */
    private var lastClickTime: Long = 0
    /**
     * Set from the server's code when loginResult2 reports state "0".
     */
    internal var mCode: Int = 0 //验证码
    /**
     * AutoSize scales this screen's layout as if it were 1080 dp wide, because isBaseOnWidth
     * returns true.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_quick_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        mDatabind.setClick(ProxyClick())
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // The span uses dip=true, so the hint is drawn at 16dp whatever the field's own text size
        // is.
        val string = SpannableString("请输入手机号")
        val ass = AbsoluteSizeSpan(16, true)
        string.setSpan(ass, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).hint = string
        // The field is prefilled before the watcher is attached, so the watcher does not format or
        // style this value. A missing extra leaves the field empty.
        val phone = intent.getStringExtra("phone")
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).setText(phone)
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).addTextChangedListener(object :
            TextWatcher {
            var isDelete = false
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        //此时点击的是退格键
                        isDelete = true
                    }
                    false
                }
                // The raw change arguments, the field and this watcher are all handed to the
                // formatter.
                UserUtils.formatPhoneNumber(
                    s, start, before, count, findViewById<AutoCompleteTextView>(
                        R.id.edtTxt_login_phone
                    ), this
                )
                // Any text at all switches the code button to its active drawable and white text.
                // Clearing the field switches it back to the greyed drawable and colour.
                if (!TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.tv_errtishi).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_hqyzm).background =
                        resources.getDrawable(R.drawable.anniu_90)
                    findViewById<TextView>(R.id.tv_hqyzm).setTextColor(
                        resources.getColor(
                            R.color.white
                        )
                    )
                    // The number is validated only at exactly 13 characters, which fits 11 digits
                    // plus two separating spaces. The spaces are stripped before
                    // AppUtils.checkMobile sees the number.
                    if (s.toString().length == 13) {
                        if (AppUtils.checkMobile(s.toString().replace(" ", ""))) {
                            findViewById<TextView>(R.id.tv_errtishi).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_errtishi).text = "请输入正确手机号"
                            findViewById<TextView>(R.id.tv_errtishi).visibility = View.VISIBLE
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tv_hqyzm).background =
                        resources.getDrawable(R.drawable.anniu2_90)
                    findViewById<TextView>(R.id.tv_hqyzm).setTextColor(
                        resources.getColor(
                            R.color.color_wxztext30
                        )
                    )
                }
            }
        })
        // Slide-in entry animation, mirrored by the exit animation in finish.
        overridePendingTransition(R.anim.push_left_in, R.anim.anim_no)
        //立即注册EventBus
        EventBus.getDefault().register(this)
        // The watcher was attached after the prefill, so a prefilled number would otherwise leave
        // the button greyed.
        if (!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).text.toString())) {
            findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.anniu_90)
            findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Inner class, so its actions can read and update lastClickTime and the activity's view model.
     */
    inner class ProxyClick {
        /** 打开用户服务协议  */
        fun yhxy() {
            // 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            // Updated only for accepted clicks, so rejected taps do not extend the 1500 ms window.
            lastClickTime = System.currentTimeMillis()
            // 跳转页面
            val intent = Intent(this@QuickLoginActivity, ServiceAgreementActivity::class.java)
            // yhxy and yszc open the same activity and differ only in this "type" extra ("1" here,
            // "6" there).
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        /** 打开隐私政策协议  */
        fun yszc() {
            // 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // 跳转页面
            val intent = Intent(this@QuickLoginActivity, ServiceAgreementActivity::class.java)
            intent.putExtra("type", "6")
            startActivity(intent)
        }

        //账号密码登录
        fun madl() {
            // Not throttled. Finishing keeps this screen out of the back stack once the account
            // screen opens.
            AccountLoginActivity.jump(this@QuickLoginActivity)
            finish()
        }

        //获取验证码监听
        fun hqyzm() {
            // Spaces are removed so that a formatted entry reaches both the check and the request
            // as bare digits.
            val phone = findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).text.toString()
                .replace(" ".toRegex(), "")
            // 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // Disabled up front. Each error branch turns it back on, while the sending branch
            // leaves it off until the loginResult2 observer enables it again.
            findViewById<TextView>(R.id.tv_hqyzm).isClickable = false
            if (TextUtils.isEmpty(phone)) {
                findViewById<TextView>(R.id.tv_errtishi).text = "请输入手机号"
                findViewById<TextView>(R.id.tv_errtishi).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
            } else if (AppUtils.checkMobile(phone)) {
                findViewById<TextView>(R.id.tv_hqyzm).text = "发送中..."
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = false
                val bean = VerificationCodeBean()
                bean.phonenum = phone
                // The response arrives through the loginResult2 observer in createObserver.
                mViewModel.VerificationCode(bean) //获取验证码
            } else {
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                findViewById<TextView>(R.id.tv_errtishi).text = "请输入正确手机号"
                findViewById<TextView>(R.id.tv_errtishi).visibility = View.VISIBLE
            }
        }

        /**
         * 点击微信登录按钮
         */
        fun wx_login() {
            // 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // With no network cached, no SDK login is started and only a toast is shown.
            if (CacheUtil.havaNet) {
                // The chosen provider is recorded in CacheUtil before the SDK flow starts.
                CacheUtil.thirdType = "wx"
                if (mWxLogin == null) {
                    mWxLogin = WXLogin(this@QuickLoginActivity, object : OnLoginListener {
                        override fun onLoginSuccess(loginBean: LoginBean) {
                            // The access token and openId go to the view model, and the resulting
                            // profile comes back through loginResult1.
                            mViewModel.goToWxLogin(loginBean.accessToken, loginBean.openId)
                        }

                        override fun onLoginFail() {
                            AppUtils.Toast("登录失败")
                        }

                        override fun onLoginCancel() {
                            AppUtils.Toast("取消登录")
                        }
                    })
                }
                // Safe to dereference, because the branch above has just assigned the field if it
                // was null.
                mWxLogin!!.login()
            } else {
                AppUtils.Toast("")
            }
        }

        /**
         * 点击QQ登录按钮
         */
        fun qq_login() {
            // 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            if (CacheUtil.havaNet) {
                CacheUtil.thirdType = "qq"
                if (mQQLogin == null) {
                    mQQLogin = QQLogin(this@QuickLoginActivity, object : OnLoginListener {
                        override fun onLoginSuccess(loginBean: LoginBean) {
                            // This toast appears as soon as the SDK succeeds, before the server
                            // login that loginResult reports.
                            AppUtils.Toast("登录成功")
                            val bean = QqLoginBean()
                            bean.username = loginBean.openId
                            bean.heardimgurl = loginBean.figureurl_qq_2
                            bean.nickname = loginBean.name
                            bean.sex = loginBean.sex
                            mViewModel.goToQqLogin(bean)
                        }

                        override fun onLoginFail() {
                            AppUtils.Toast("登录失败")
                        }

                        override fun onLoginCancel() {
                            AppUtils.Toast("取消登录")
                        }
                    })
                }
                // The QQ SDK reports back through onActivityResult, which forwards to this
                // instance.
                mQQLogin!!.login()
            } else {
                AppUtils.Toast("")
            }
        }
    }

    private val mCountDownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            msg.arg1 = msg.arg1 - 1
            if (msg.arg1 <= 0) {
                findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送"
                findViewById<TextView>(R.id.tv_hqyzm).background =
                    resources.getDrawable(R.drawable.anniu_90)
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(
                    resources.getColor(
                        R.color.white
                    )
                )
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
            } else {
                findViewById<TextView>(R.id.tv_hqyzm).background =
                    resources.getDrawable(R.drawable.anniu2_90)
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(
                    resources.getColor(
                        R.color.color_wxztext30
                    )
                )
                findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送(" + msg.arg1 + "s)"
                val message = obtainMessage()
                message.arg1 = msg.arg1
                sendMessageDelayed(message, 1000)
            }
        }
    }

    public override fun createObserver() {
        // State "0" means the code was sent, state "1" means it failed, and any other state is
        // treated as a rate limit. Every branch and the error callback make the button clickable
        // again.
        mViewModel.loginResult2.observe(this) { resultState ->
            parseState(
                resultState, {
                    if (it.state.equals("0")) {
                        mCode = Integer.valueOf(it.code)
                        findViewById<TextView>(R.id.tv_hqyzm).text = "发送验证码"
                        findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                        val intent = Intent(
                            this,
                            InputCodeActivity::class.java
                        )
                        // The phone text is passed as shown, including any formatting spaces,
                        // together with the code string.
                        intent.putExtra(
                            "name",
                            findViewById<AutoCompleteTextView>(R.id.edtTxt_login_phone).text.toString()
                        )
                        intent.putExtra("code", it.code)
                        startActivity(intent)
                    } else if (it.state.equals("1")) {
                        AppUtils.Toast("获取验证码失败")
                        findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                        findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                    } else {
                        AppUtils.Toast("操作频繁,请稍后重试")
                        findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                        findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                    }
                },
                {
                    findViewById<TextView>(R.id.tv_hqyzm).text = "获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                }
            )
        }
        // The WeChat profile is converted into the same QqLoginBean and sent through goToQqLogin,
        // so both providers finish through loginResult. sex 1 becomes 男 and any other value
        // becomes 女.
        mViewModel.loginResult1.observe(this) { resultState ->
            parseState(
                resultState, {
                    val data = it
                    var sex = ""
                    if (data.sex == 1) {
                        sex = "男"
                    } else {
                        sex = "女"
                    }
                    val bean = QqLoginBean()
                    bean.username = it.openid
                    bean.heardimgurl = it.headimgurl
                    bean.nickname = it.nickname
                    bean.sex = sex
                    mViewModel.goToQqLogin(bean) //登录
                    // Shown right after the login request is dispatched, not after the server
                    // answers.
                    AppUtils.Toast("登录成功")
                },
                {
                    AppUtils.Toast("登录失败")
                }
            )
        }
        // Only loginstate "0" does anything. Other states and the error callback change nothing on
        // screen.
        mViewModel.loginResult.observe(this) { resultState ->
            parseState(
                resultState, {
                    if (it.loginstate == "0") {
                        CacheUtil.setIsLogin(true)
                        // Each !! throws if the server omits that field, before any event is
                        // posted.
                        CacheUtil.setToken(it.user_token!!)
                        CacheUtil.setUserId(it.userid!!)
                        CacheUtil.setMobile(it.mobile!!)
                        CacheUtil.SetUserName(it.username!!)
                        // Both events go to every subscriber. This activity's own handler receives
                        // "logsuc" and finishes as well.
                        EventBus.getDefault().post("login_state")
                        EventBus.getDefault().post("logsuc")
                        //登录成功后绑定之前用户id
                        val bean = TJglzhBean()
                        bean.userid = it.username!!.replace(" ", "")
                        bean.tempuserid = CacheUtil.getUser()
                        NetWork.glzh(bean)
                        CacheUtil.setUser(it.username!!.replace(" ", ""))
                        // The "logsuc" event above also leads to finish, so finish can run twice
                        // here.
                        finish() // 关闭此页面
                    }
                },
                {
                }
            )
        }
    }

    /**
     * Every exit uses the slide-out animation, including finishes triggered by the events and by
     * madl.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.push_right_out)
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread, whatever the method
     * name says.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        // Only "logsuc" is acted on. "login_state" and any other strings are ignored.
        when (event) {
            "logsuc" -> {
                finish()
            }
        }
    }

    /**
     * Pairs with the registration in initView. Without it, the bus would keep holding this
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解绑EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a QQLogin that has already been created gets the result. WeChat login is not forwarded
     * anything here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //登录回调
        mQQLogin?.onActivityResult(requestCode, resultCode, data)
    }

}
