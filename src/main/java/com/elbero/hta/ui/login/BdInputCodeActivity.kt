/*
 * Confirms a new phone number for binding by checking a four-digit code typed by the user, then
 * asks the view model to bind it. initView reads the number and the expected code from the intent
 * and starts a 60-second countdown on the resend button. Codes are checked locally against mCode
 * before any bind request is sent. createObserver handles two results: the bind outcome, and a new
 * code request started by ProxyClick.hqyzm, which replaces mCode and restarts the countdown.
 */
package com.elbero.hta.ui.login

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
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.BindingMobelieBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.databinding.ActivityInputCode2Binding
import com.elbero.hta.ui.login.viemmodel.BdInputCodeViewModel
import com.elbero.hta.ui.mine.PersonalDataActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.PhoneCode
import kotlinx.android.synthetic.main.activity_input_code2.*
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class BdInputCodeActivity : BaseActivity<BdInputCodeViewModel, ActivityInputCode2Binding>(),
    CustomAdapt {
    /**
     * Together with isBaseOnWidth, AutoSize scales layouts as if the screen were 1080 dp wide.
     */
    override fun getSizeInDp(): Float {
        return 1080F
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        login_phone = intent.getStringExtra("name")
        // The "code" extra must be a decimal integer string, or Integer.valueOf throws and the
        // screen fails to open.
        mCode = Integer.valueOf(intent.getStringExtra("code"))
        // ProxyClick reads login_phone with !! when it is built, so this has to come after the
        // "name" extra is stored.
        mDatabind.click = ProxyClick()

        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            this.finish()
        }
        val phoneHint: String = "请输入手机号"
        val ss = SpannableString(phoneHint)
        val ass = AbsoluteSizeSpan(16, true)
        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<PhoneCode>(R.id.pc_1).show()
        findViewById<PhoneCode>(R.id.pc_1).setOnInputListener(object : PhoneCode.OnInputListener {

            // Only a complete 4-character entry is checked. The check is numeric, so "0123"
            // becomes 123 and is compared to mCode, and any non-digit entry gives null and shows
            // the error.
            override fun onSucess(code: String) {
                tv_yzmerr.visibility = View.GONE
                if (code.toString().isNotEmpty()) {
                    if (code.toString().length == 4) {//输入验证码
                        if (code.toIntOrNull() != mCode) {
                            tv_yzmerr.visibility = View.VISIBLE
                        } else {
                            val bean = BindingMobelieBean()
                            // Spaces are stripped from both numbers, so "138 0013 8000" is sent as
                            // "13800138000".
                            bean.oldmobile = CacheUtil.getUser().replace(" ","")
                            bean.newmobile = login_phone?.replace(" ","")
                            bean.code = code
                            mViewModel.getBdData(bean)
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            val window = window
                            val view = window.decorView
                            // The keyboard is hidden once the bind request is sent.
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } else {
                        tv_yzmerr.visibility = View.GONE
                    }
                }
            }

            override fun onInput() {
                tv_yzmerr.visibility = View.GONE
            }
        })

        overridePendingTransition(R.anim.push_left_in, R.anim.anim_no)
        tv_yfsz.text = "已发送至 " + login_phone.toString()
        // The first message carries 60, and the handler lowers it to 59 at once, so the button
        // shows "(59s)" straight away.
        val message = mCountDownHandler.obtainMessage()
        message.arg1 = 60
        mCountDownHandler.sendMessage(message)


    }

    var mCode = 0

    /**
     * Each message carries the seconds left in arg1. While the value is still positive after
     * lowering it, a new message is posted one second later, because the delivered one is
     * recycled. When a message holding 1 arrives, the count reaches 0 and the button becomes
     * clickable again.
     */
    val mCountDownHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            msg.arg1--
            if (msg.arg1 <= 0) {

                tv_hqyzm.setText("重新发送")
                tv_hqyzm.setBackground(resources.getDrawable(R.drawable.anniu_90))
                tv_hqyzm.setTextColor(resources.getColor(R.color.white))
                tv_hqyzm.setClickable(true)
            } else {
                tv_hqyzm.setBackground(resources.getDrawable(R.drawable.anniu2_90))
                tv_hqyzm.text = "重新发送" + "(" + msg.arg1 + "s)"
                tv_hqyzm.setTextColor(resources.getColor(R.color.color_wxztext30))

                val message = obtainMessage()
                message.arg1 = msg.arg1
                sendMessageDelayed(message, 1000)
            }

        }
    }

    override fun createObserver() {
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Only "0" updates the cached user, mobile and name and opens the personal data
                // screen. "1" to "3" only show a toast, and any other code does nothing.
                if (it.code == "0") {
                    AppUtils.Toast("绑定成功")
                    CacheUtil.setUser(login_phone!!.replace(" ",""))
                    CacheUtil.setMobile(login_phone!!.replace(" ",""))
                    CacheUtil.SetUserName(login_phone!!.replace(" ","")) // 昵称
                    startActivity(Intent(this, PersonalDataActivity::class.java))
                } else if (it.code == "1") {
                    AppUtils.Toast("绑定失败,请重试")
                } else if (it.code == "2") {
                    AppUtils.Toast("此手机号已被绑定")
                } else if (it.code == "3") {
                    AppUtils.Toast("验证码超时，请重新获取后再试")
                }

            }, {
                // A failed request is reported the same way as code "1".
                AppUtils.Toast("绑定失败,请重试")
            })
        })

        mViewModel.loginResult
            .observe(this, Observer { resultState ->
                parseState(resultState, {
                    if (it.state == "0") {
                        // The server's code replaces the one passed in the intent, so later input
                        // is checked against it.
                        mCode = Integer.valueOf(it.code)
                        findViewById<PhoneCode>(R.id.pc_1).visibility = View.VISIBLE
                        tv_yfsz.visibility = View.VISIBLE
                        tv_yfsz.text = "已发送至 " + login_phone.toString()
                        tv_yzmdl.text = "输入验证码"
                        val message = mCountDownHandler.obtainMessage()
                        message.arg1 = 60
                        mCountDownHandler.sendMessage(message)
                    } else if (it.state == "1") {
                        AppUtils.Toast( "获取验证码失败")
                        tv_hqyzm.text = "获取验证码"
                        tv_hqyzm.isClickable = true
                    } else {
                        AppUtils.Toast( "操作频繁,请稍后重试")
                        tv_hqyzm.text = "获取验证码"
                        tv_hqyzm.isClickable = true
                    }


                }, {
                    AppUtils.Toast( "获取验证码失败")
                    tv_hqyzm.text = "获取验证码"
                    tv_hqyzm.isClickable = true
                })
            })


    }

    /**
     * Attached to the layout through mDatabind.click.
     */
    inner class ProxyClick {
        /**
         * Captured once when the instance is built, so later changes to login_phone are not seen.
         */
        var phone = login_phone!!.replace(" ", "")

        fun hqyzm() {

            // A tap within 1500 ms of the last accepted tap is ignored. After a tap is accepted,
            // the button stays disabled until an observer or the countdown enables it again.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            tv_hqyzm.text = "发送中..."
            tv_hqyzm.isClickable = false
            val bean = VerificationCodeBean()
            bean.phonenum = phone
            mViewModel.VerificationCode(bean)
        }
    }

    /**
     * 是否可以点击
     */
    private var lastClickTime: Long = 0
    var login_phone: String? = null
    fun bdNoNet(){
        AppUtils.Toast("")
    }
    override fun finish() {
        super.finish()
        // Pairs with the enter animation set in initView.
        overridePendingTransition(R.anim.anim_no, R.anim.push_right_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending countdown messages so the handler stops updating the views after the
        // activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }


    override fun layoutId(): Int = R.layout.activity_input_code2

    companion object {
        /**
         * Measured in milliseconds, the same unit as System.currentTimeMillis.
         */
        private const val FAST_CLICK_DELAY_TIME = 1500
    }
}
