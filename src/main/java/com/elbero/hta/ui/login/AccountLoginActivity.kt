/*
 * Shows a phone-and-password login screen that checks the input, sends the credentials through
 * AccountLoginViewModel and stores the session when the server accepts them; it can also start
 * WeChat or QQ sign-in. initView styles the two fields and adds text watchers that switch the
 * submit button's look and hide the error label. It makes the Enter key send the same request as
 * the button, and registers with EventBus and a connectivity receiver, which onDestroy
 * unregisters. Layout clicks go to ProxyClick, where most handlers share one timestamp to drop
 * repeated taps. createObserver turns view-model results into cache writes, EventBus posts and
 * closing the screen, or into an inline error message.
 */
package com.elbero.hta.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.LoginBean_Tj
import com.elbero.hta.bean.tijiaoBean.QqLoginBean
import com.elbero.hta.bean.tijiaoBean.TJglzhBean
import com.elbero.hta.databinding.ActivityPassLoginBinding
import com.elbero.hta.ui.login.viemmodel.AccountLoginViewModel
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
import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Through CustomAdapt, AndroidAutoSize scales this screen's layout by width, as if the screen were
 * 1080 dp wide (see isBaseOnWidth and getSizeInDp).
 */
class AccountLoginActivity : BaseActivity<AccountLoginViewModel, ActivityPassLoginBinding>(), CustomAdapt {


    /**
     * One timestamp is shared by every throttled ProxyClick handler, so a tap on one button also
     * blocks other throttled buttons for 1500 ms. It starts at 0, so the first tap always passes.
     * Example: taps at 10000 and 11000 ms differ by 1000, which is under 1500, so the second tap
     * is dropped; a tap at 11600 passes.
     */
    private var lastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME: Int = 1500

    /**
     * true means the password is masked now; mmkj reads this flag to pick the next state and then
     * flips it.
     */
    private var isSee: Boolean = true

    //QQ、微信
    private var mQQLogin: QQLogin? = null
    /**
     * Both clients are built on the first tap of their button and reused after that; mQQLogin also
     * gets this activity's onActivityResult calls.
     */
    private var mWxLogin: WXLogin? = null


    override fun layoutId(): Int = R.layout.activity_pass_login

    companion object {
        /**
         * Starts the screen with request code 1, so the calling activity gets this screen's result
         * in its own onActivityResult.
         */
        fun jump(activity: Activity) {
            val intent = Intent(activity, AccountLoginActivity::class.java)
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        AppUtils.addChenJinShi(this, false)


        // Slides the screen up from the bottom; the overridden finish() plays the matching
        // slide-out.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_no);
        // Layout click bindings call the ProxyClick methods through this binding variable.
        mDatabind.click = ProxyClick()

        // The whole hint string gets a 16 dip size span (the true flag means dip), so the hint
        // keeps that size whatever text size the field uses.
        val phone = SpannableString("请输入手机号")
        val absSizeSpan = AbsoluteSizeSpan(16, true)
        phone.setSpan(absSizeSpan, 0, phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).setHint(phone)

        val password = SpannableString("请输入密码")
        val absSizeSpan2 = AbsoluteSizeSpan(16, true)
        password.setSpan(absSizeSpan2, 0, password.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).setHint(password)

        //将密码输入框文字设为默认樣式（星星点点）
        (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).typeface =
            Typeface.DEFAULT


        var isDelete: Boolean = false
        (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each edit replaces the field's single key listener with a new one, then
                // reformats the number as the user types. It then clears any error and enables the
                // button's look only when both fields hold text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).setOnKeyListener(
                        object : OnKeyListener {
                            override fun onKey(
                                v: View?,
                                keyCode: Int,
                                event: KeyEvent?
                            ): Boolean {
                                if (keyCode == KeyEvent.KEYCODE_DEL) {
                                    isDelete =
                                        true
                                }
                                return false
                            }

                        })
                    // Gets the change range, the field and this watcher, so formatting can rewrite
                    // the field's text while an edit is in progress.
                    UserUtils.formatPhoneNumber(
                        s,
                        start,
                        before,
                        count,
                        (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView),
                        this
                    )

                    (findViewById(R.id.tv_xscw) as TextView).visibility = View.GONE
                    // Changes only how the button looks. The button still calls login(), which
                    // does its own checks. Note that this check counts a field holding only spaces
                    // as filled.
                    if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(
                            (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.toString()
                        )
                    ) {
                        (findViewById(R.id.tv_srue) as TextView).background =
                            resources.getDrawable(R.drawable.anniu_90)
                        (findViewById(R.id.tv_srue) as TextView).setTextColor(
                            resources.getColor(
                                R.color.white
                            )
                        )

                    } else {
                        (findViewById(R.id.tv_srue) as TextView).background =
                            resources.getDrawable(R.drawable.anniu2_90)
                        (findViewById(R.id.tv_srue) as TextView).setTextColor(
                            resources.getColor(
                                R.color.color_wxztext30
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

        (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Same as the username watcher but with no formatting: any edit to the password
                // clears the error label and updates the button's look.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    (findViewById(R.id.tv_xscw) as TextView).visibility = View.GONE
                    if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(
                            (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString()
                        )
                    ) {
                        (findViewById(R.id.tv_srue) as TextView).background =
                            resources.getDrawable(R.drawable.anniu_90)
                        (findViewById(R.id.tv_srue) as TextView).setTextColor(
                            resources.getColor(
                                R.color.white
                            )
                        )
                    } else {
                        (findViewById(R.id.tv_srue) as TextView).background =
                            resources.getDrawable(R.drawable.anniu2_90)
                        (findViewById(R.id.tv_srue) as TextView).setTextColor(
                            resources.getColor(
                                R.color.color_wxztext30
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).setOnKeyListener(object :
            OnKeyListener {
            // Runs only on ACTION_UP, so one Enter press sends one request and not two (one on key
            // down, one on key up). Returning true consumes Enter; every other key returns false,
            // so normal editing is not affected.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {

                        KeyEvent.KEYCODE_ENTER -> {
                            // Spaces are stripped before the empty check, so a number field
                            // holding only spaces counts as empty. Unlike login(), this path skips
                            // checkMobile and the click throttle, and it does not hide the
                            // keyboard.
                            if ((TextUtils.isEmpty(
                                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString().replace(
                                        " ".toRegex(), ""
                                    )
                                ))
                            ) {
                                (findViewById(R.id.tv_xscw) as TextView).text = "请输入手机号"
                                (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                                return true
                            }
                            if ((TextUtils.isEmpty((findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.toString()))) {
                                (findViewById(R.id.tv_xscw) as TextView).text = "请输入密码"
                                (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                                return true
                            }
                            //登陆
                            val tj = LoginBean_Tj()
                            // Removes the spaces added by formatting: "123 4567 8901" is sent as
                            // "12345678901". The password is sent exactly as typed.
                            tj.username =
                                (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString()
                                    .replace(" ", "")
                            tj.userpass =
                                (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.toString()
                            mViewModel.goToLogin(tj)
                            return true
                        }
                    }
                }
                return false
            }
        })
        // Registered here and unregistered in onDestroy; onEventMainThread receives the posts.
        EventBus.getDefault().register(this)
        /**
         * 注册网络状态监听广播
         */
        val filter = IntentFilter()
        // Listens for the system connectivity broadcast through the shared AppUtils.mReceiver;
        // onDestroy unregisters the same object.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(AppUtils.mReceiver, filter)
    }


    override fun createObserver() {


        //账号登录
        mViewModel.loginResult.observe(this, Observer {
            // parseState runs the first lambda when a response arrives and the second when the
            // request itself fails.
            parseState(it, {
                // loginstate "0" means the credentials were accepted; any other value shows the
                // wrong-credentials message. On success, user_token, userid, mobile and username
                // must all be present, because each one is read with !!.
                if (it.loginstate == "0") {
                    CacheUtil.setIsLogin(true)
                    CacheUtil.setToken(it.user_token!!)
                    CacheUtil.setUserId(it.userid!!)
                    CacheUtil.setMobile(it.mobile!!)
                    CacheUtil.SetUserName(it.username!!)


                    //登录成功之后发送EventBus
                    EventBus.getDefault().post("login_state")
                    EventBus.getDefault().post("logsuc")

                    // The previously cached user (tempuserid) is sent together with the new
                    // username (userid). getUser must run before setUser below; in the other order
                    // both ids would be the same.
                    val bean = TJglzhBean()
                    bean.userid = it.username!!.replace(" ", "")
                    bean.tempuserid = CacheUtil.getUser()
                    NetWork.glzh(bean)

                    CacheUtil.setUser(it.username!!.replace(" ", ""))
                    this.finish()
                } else {
                    (findViewById(R.id.tv_xscw) as TextView).text = "手机号或密码错误"
                    (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                }
            }, {
                AppUtils.Toast("登录失败")
            })
        })
        //微信登录
        mViewModel.loginResult1.observe(this, Observer {
            parseState(it, {
                val xb: String
                // Only sex == 1 maps to "男"; every other value, including 0, maps to "女".
                if (it.sex == 1) {
                    xb = "男"
                } else {
                    xb = "女"
                }

                val bean = QqLoginBean()
                bean.username = it.openid
                bean.heardimgurl = it.headimgurl
                bean.nickname = it.nickname
                bean.sex = xb
                mViewModel.goToQqLogin(bean)

                AppUtils.Toast("登录成功")
            }, {
                AppUtils.Toast("登录失败")
            })
        })
    }

    /**
     * Every close goes through this override, including ProxyClick.finish and the EventBus
     * handler, so each one plays the slide-out that matches the slide-in from initView.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.slide_out_bottom)
    }

    /**
     * Each call undoes a registration made in initView; unregisterReceiver throws if the receiver
     * is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(AppUtils.mReceiver)
    }

    /**
     * Gets every String posted on the default bus. No threadMode is given, so EventBus calls this
     * on the posting thread, whatever the method name says. Only "logsuc" has an effect: it closes
     * the screen, so a login that finishes on another screen closes this one too.
     */
    @Subscribe()
    fun onEventMainThread(msge: String) {
        if (msge.equals("logsuc")) {
            this.finish();
        }
    }

    /**
     * QQ登录 授权回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The QQ SDK returns its authorization result through this callback, so it is passed on to
        // QQLogin. If QQ login was never started, nothing happens.
        super.onActivityResult(requestCode, resultCode, data)
        if (mQQLogin != null)
            mQQLogin!!.onActivityResult(requestCode, resultCode, data)
    }

    inner class ProxyClick {
        /**
         * Not throttled: closes at once through the overridden finish().
         */
        fun finish() {
            this@AccountLoginActivity.finish()
        }

        /**
         * Opens the password recovery screen, throttled by the shared timestamp.
         */
        fun wjmm() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(this@AccountLoginActivity, RetrievePasswordActivity::class.java))
        }

        /**
         * The timestamp is set before any check, so a tap that fails a check still blocks the next
         * throttled tap for 1.5 s.
         */
        fun login() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            // Checks run in order: empty number, then checkMobile on the number with spaces
            // removed, then empty password. The first failing check sets the error text and stops,
            // so only one message shows at a time.
            if (TextUtils.isEmpty(
                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString().replace(
                        " ".toRegex(), ""
                    )
                )
            ) {
                (findViewById(R.id.tv_xscw) as TextView).text = "请输入手机号"
                (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                return
            } else if (TextUtils.isEmpty(
                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString().replace(
                        " ".toRegex(), ""
                    )
                )
                || !AppUtils.checkMobile(
                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString().replace(
                        " ".toRegex(), ""
                    )
                )
            ) {
                (findViewById(R.id.tv_xscw) as TextView).text = "请输入正确手机号"
                (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                return
            } else if ((TextUtils.isEmpty((findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.toString()))) {
                (findViewById(R.id.tv_xscw) as TextView).text = "请输入密码"
                (findViewById(R.id.tv_xscw) as TextView).visibility = View.VISIBLE
                return
            } else {
                //登陆
                val tj = LoginBean_Tj()
                tj.username =
                    (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString()
                        .replace(" ", "")
                tj.userpass =
                    (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.toString()
                // The request goes out first; the keyboard is then hidden using the decor view's
                // window token, which does not depend on which field has focus.
                mViewModel.goToLogin(tj)

                //隐藏键盘
                val imm =
                    (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    window.getDecorView().getWindowToken(),
                    0
                )
            }
        }

        /**
         * Not throttled. The number is passed as typed, formatting spaces included, in the "phone"
         * extra for QuickLoginActivity.
         */
        fun ljdlzc() {
            val intent = Intent(this@AccountLoginActivity, QuickLoginActivity::class.java)
            intent.putExtra(
                "phone",
                (findViewById(R.id.edtTxt_login_username) as AutoCompleteTextView).text.toString()
            )
            startActivity(intent)
        }

        /**
         * Each call switches between showing and masking the password, and changes the eye icon to
         * match.
         */
        fun mmkj() {//密码显示与隐藏
            if (isSee) {
                (findViewById(R.id.img_see) as ImageView).background =
                    resources.getDrawable(R.mipmap.img_pass_see)
                (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                isSee = false
            } else {
                (findViewById(R.id.img_see) as ImageView).background =
                    resources.getDrawable(R.mipmap.img_pass_nosee)
                (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
                isSee = true
            }
            // 切换后将EditText光标置于末尾
            (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).setSelection(
                (findViewById(R.id.edtTxt_login_password) as AutoCompleteTextView).text.length
            )
        }


        /**
         * 微信登陆
         */
        fun wx_login() {
            // Saves "wx" as the third-party type before authorization starts. On success, the
            // access token and openId go to goToWxLogin, and the profile comes back on
            // loginResult1.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            CacheUtil.setThirdType("wx")
            if (mWxLogin == null) {
                mWxLogin = WXLogin(
                    this@AccountLoginActivity,
                    object : OnLoginListener {
                        override fun onLoginSuccess(loginBean: LoginBean) {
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
            mWxLogin!!.login()
        }

        /**
         * QQ登陆
         */
        fun qq_login() {
            // Saves "qq" as the third-party type. On success, the QQ profile goes straight into a
            // QqLoginBean without another fetch. This flow needs onActivityResult to pass results
            // on to mQQLogin.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            CacheUtil.getHavaNet()

            CacheUtil.setThirdType("qq")
            if (mQQLogin == null) {
                mQQLogin = QQLogin(this@AccountLoginActivity, object : OnLoginListener {
                    override fun onLoginSuccess(loginBean: LoginBean) {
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
            mQQLogin!!.login()
        }


        /**
         *用户协议
         */
        fun yhxy() {
            // Throttled; opens ServiceAgreementActivity with type "1", as yszc does with "6", so
            // the two handlers differ only in that extra.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            val intent = Intent(this@AccountLoginActivity, ServiceAgreementActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        /**
         *隐私政策
         */
        fun yszc() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this@AccountLoginActivity, ServiceAgreementActivity::class.java)
            intent.putExtra("type", "6")
            startActivity(intent)
        }
    }

    /**
     * true makes AndroidAutoSize scale by screen width, using the size from getSizeInDp.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080f
    }
}
