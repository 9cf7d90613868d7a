/*
 * Drives a phone re-verification screen: the user types a four-character image captcha, requests
 * an SMS code for the number passed in the "iphone_num" extra, then submits that code to move on
 * to BindingMobileActivity. initView wires the inputs and asks the view model for the captcha
 * image. createObserver reacts to three LiveData results: the captcha data, the SMS code request
 * and the final submission. The click handler reads state those observers leave behind:
 * hava_imgyzm (typed captcha matches the server code) and mCode (the SMS code as an int). Sending
 * the SMS code also starts a countdown on the send button, run by mCountDownHandler.
 */
package com.elbero.hta.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.fanhuiBean.FirstEvent
import com.elbero.hta.bean.fanhuiBean.ImageYzBean
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.tijiaoBean.TjProofredBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean2
import com.elbero.hta.databinding.ActivityReplacementMobileBinding
import com.elbero.hta.ui.login.viemmodel.ReplacementMobileViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState
import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReplacementMobileActivity : BaseActivity<ReplacementMobileViewModel, ActivityReplacementMobileBinding>(),
    View.OnClickListener, CustomAdapt {
    /**
     * Shared by the send-code and submit branches of onClick, so a tap on either one within 1500
     * ms of the other is also ignored.
     */
    private var lastClickTime: Long = 0
    private var have_Net = false
    private var hava_imgyzm = false
    /**
     * Holds the last successful captcha response; its code is what the captcha watcher compares
     * the typed text against.
     */
    var mImageHeadBean: ImageYzBean? = null
    /**
     * Stays 0 until getYzmDataSuc parses the server's SMS code; the submit branch compares the
     * typed SMS code with its decimal string.
     */
    private var mCode = 0
    /**
     * 重新验证码获取倒计时
     */
    private val mCountDownHandler: Handler = object : Handler() {
        // Each message carries the seconds left in arg1, and each run posts a fresh message one
        // second later. Starting from 60: the first run shows 59s, and the run that takes arg1 to
        // 0 restores the button label and makes it clickable again.
        override fun handleMessage(msg: Message) {
            msg.arg1--
            if (msg!!.arg1 <= 0) {
                (findViewById<View>(R.id.tv_hqyzm) as TextView).text = "重新发送"
                (findViewById<View>(R.id.tv_hqyzm) as TextView).isClickable = true
                (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_zhutitext))
                (findViewById<View>(R.id.tv_hqyzm) as TextView).background = resources.getDrawable(R.drawable.purple_biankuang)
            } else {
                (findViewById<View>(R.id.tv_hqyzm) as TextView).text = "重新发送(" + msg.arg1 + "s)"
                // A new Message is obtained rather than the handled one being resent, and the
                // decremented count is copied into it.
                val message = obtainMessage()
                message!!.arg1 = msg.arg1
                sendMessageDelayed(message, 1000)
                (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_9798A1))
                (findViewById<View>(R.id.tv_hqyzm) as TextView).background = resources.getDrawable(R.drawable.purple_biankuang)
            }
        }
    }

    /**
     * Together with isBaseOnWidth, the screen is scaled as if its width were 1080 units of the
     * design.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_replacement_mobile
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        (findViewById<View>(R.id.iv_left_back) as ImageView).setOnClickListener(View.OnClickListener { finish() })
        // Limits the captcha field to four characters, which matches the length == 4 check in its
        // watcher.
        val filters = arrayOfNulls<InputFilter>(1) //输入框四位
        filters[0] = InputFilter.LengthFilter(4)
        (findViewById<View>(R.id.edtTxt_yzm_img) as EditText).setFilters(filters)

        (findViewById<View>(R.id.tv_srue) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_yz) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.tv_hqyzm) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.edtTxt_yzm_img) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            // Hides the error label on every edit, then re-checks the captcha. Only a full
            // four-character entry equal to the server code, ignoring case, enables sending;
            // "ab1c" matches a server code of "AB1C". A shorter entry, or a wrong one, clears
            // hava_imgyzm.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.INVISIBLE
                if (!TextUtils.isEmpty((findViewById<View>(R.id.edtTxt_yzm_img) as EditText).text.toString()) && !TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length == 4) {
                        // If no captcha response has arrived, mImageHeadBean is null and this
                        // comparison is false.
                        if (s.toString().equals(mImageHeadBean?.code, ignoreCase = true)) {
                            hava_imgyzm = true
                            (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_zhutitext))
                            (findViewById<View>(R.id.tv_hqyzm) as TextView).background = resources.getDrawable(R.drawable.purple_biankuang)
                        } else {
                            hava_imgyzm = false
                            (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                            (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "图片验证码错误，请重新填写"
                            (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_9798A1))
                            (findViewById<View>(R.id.tv_hqyzm) as TextView).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
                        }
                    } else {
                        hava_imgyzm = false
                        (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_9798A1))
                        (findViewById<View>(R.id.tv_hqyzm) as TextView).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
                    }
                }
            }
        })

        (findViewById<View>(R.id.edtTxt_yzm_phone) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            // Only changes how the submit button looks; the real empty-field checks run again in
            // onClick.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty((findViewById<View>(R.id.edtTxt_yzm_phone) as EditText).text.toString()) && !TextUtils.isEmpty(s.toString())) {
                    (findViewById<View>(R.id.tv_srue) as TextView).background = resources.getDrawable(R.drawable.anniu_90)
                    (findViewById<View>(R.id.tv_srue) as TextView).setTextColor(resources.getColor(R.color.white))
                } else {
                    (findViewById<View>(R.id.tv_srue) as TextView).background = resources.getDrawable(R.drawable.anniu2_90)
                    (findViewById<View>(R.id.tv_srue) as TextView).setTextColor(resources.getColor(R.color.color_wxztext30))
                }
            }
        })

        val iphone_num = intent.getStringExtra("iphone_num")
        // The extra must hold at least seven characters, because it is split as 3 + 4 + rest;
        // "12345678901" is shown as "123 4567 8901".
        val sub1 = iphone_num!!.substring(0, 3)
        val sub2 = iphone_num!!.substring(3, 7)
        val sub3 = iphone_num!!.substring(7, iphone_num!!.length)!!
        (findViewById<View>(R.id.tv_ts) as TextView).text =
            "为保护您的帐号安全，需要对现在绑定的手机号进行短信验证（$sub1 $sub2 $sub3)"


        // Registration lets onEventMainThread receive network-state strings; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // Fetches the first captcha; the result arrives through loginResult in createObserver.
        mViewModel.getImageData()
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer<ResultState<ImageYzBean>> { resultState ->
            parseState(resultState, {
                // Saved even when status is not 0, so a later comparison uses whatever code this
                // response carries.
                mImageHeadBean = it
                if (it?.status == 0) {
                    Glide.with(this).load(it.codeimgurl).into((findViewById<View>(R.id.iv_yz) as ImageView?)!!)
                } else {
                    (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "请重新获取"
                    Glide.with(this).load(R.mipmap.shuaxin).into((findViewById<View>(R.id.iv_yz) as ImageView?)!!)
                }
                // A new response invalidates any earlier match, so the user has to type the
                // captcha again against the new image.
                hava_imgyzm = false
                (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_9798A1))
            }, {
                // On a failed request the image area shows the refresh icon; tapping iv_yz asks
                // for a new captcha.
                Glide.with(this).load(R.mipmap.shuaxin).into((findViewById<View>(R.id.iv_yz) as ImageView?)!!)
            })
        })
        mViewModel.loginResult2.observe(this, Observer<ResultState<QuickLoginBean>> { resultState ->
            parseState(resultState, {
                // State "0" opens BindingMobileActivity and closes this screen; any other state
                // only shows a toast and keeps the screen open.
                if (it?.state.equals("0")) {
                    startActivity(Intent(this, BindingMobileActivity::class.java))
                    finish()
                } else {
                    AppUtils.Toast(
                        "验证码超时，请重新获取后再试"
                    )
                }
            }, {})
        })
        mViewModel.loginResult3.observe(this, Observer<ResultState<QuickLoginBean>> { resultState ->
            parseState(resultState, {
                // State "0" starts the countdown with the returned code. States "1" and "3" show a
                // toast and restore the button label and clickability. Any other state leaves the
                // button as onClick set it.
                if (it?.state.equals("0")) {
                    getYzmDataSuc(it?.code)
                } else if (it?.state.equals("1")) {
                    AppUtils.Toast("获取验证码失败")
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).text = "获取验证码"
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).isClickable = true
                } else if (it?.state.equals("3")) {
                    AppUtils.Toast("图形验证码超时,请重新获取后再试")
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).text = "获取验证码"
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).isClickable = true
                }
            }, {})
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the default EventBus, matching the register call in initView.
        EventBus.getDefault().unregister(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the captcha image asks for a new one.
            R.id.iv_yz -> {
                mViewModel.getImageData()
            }
            R.id.tv_hqyzm -> {
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // The SMS request goes out only after the captcha watcher has confirmed a match.
                // While it is pending, the button is set to unclickable so it cannot be sent
                // again.
                if (hava_imgyzm) {
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).setTextColor(resources.getColor(R.color.color_9798A1))
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).background =
                        resources.getDrawable(R.drawable.gray_white_90)
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).text = "发送中..."
                    (findViewById<View>(R.id.tv_hqyzm) as TextView).isClickable = false
                    val bean = VerificationCodeBean2()
                    // The captcha is sent with the phone number, and the server's reply is handled
                    // in the loginResult3 observer.
                    bean.phonenum = intent.getStringExtra("iphone_num")
                    bean.imagecode = (findViewById<View>(R.id.edtTxt_yzm_img) as EditText).text.toString()
                    mViewModel.getYzmData(bean)
                } else {
                    (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "请先输入图形验证码"
                }
            }
            R.id.tv_srue -> {
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // The cached value read here overrides whatever onEventMainThread last set, so the
                // submit check uses the cache's current state.
                have_Net = CacheUtil.getHavaNet()
                if (have_Net) {
                    // The checks run in order and each stops at its first failure: captcha
                    // present, SMS code present, and SMS code equal to mCode.
                    if (TextUtils.isEmpty((findViewById<View>(R.id.edtTxt_yzm_img) as EditText).text.toString())) {
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "请输入图形验证码"
                        return
                    }
                    if (TextUtils.isEmpty((findViewById<View>(R.id.edtTxt_yzm_phone) as EditText).text.toString())) {
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "请输入验证码"
                        return
                    }
                    // Before any SMS code has been received, mCode is 0, so only the text "0"
                    // would pass this check.
                    if ((findViewById<View>(R.id.edtTxt_yzm_phone) as EditText).text.toString() != mCode.toString()) {
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).visibility = View.VISIBLE
                        (findViewById<View>(R.id.tv_yzmerr) as TextView).text = "短信验证码错误"
                        return
                    }
                    // Only the SMS code is sent, and the result is handled in the loginResult2
                    // observer.
                    val bean = TjProofredBean()
                    bean!!.code = (findViewById<View>(R.id.edtTxt_yzm_phone) as EditText).text.toString()
                    mViewModel.getProofread(bean)
                } else {
                    AppUtils.Toast("")
                }
            }
        }
    }

    /**
     * Integer.valueOf needs a decimal integer string here; a null or non-numeric code throws
     * before the countdown starts.
     */
    fun getYzmDataSuc(code: String?) {
        mCode = Integer.valueOf(code)
        val message = mCountDownHandler.obtainMessage()
        // The countdown starts at 60, and the first message is handled without delay, so the
        // button shows 59s at once.
        message.arg1 = 60
        mCountDownHandler.sendMessage(message)
    }

    /**
     * Only "net_ok" and "net_no" change have_Net, and any other string is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        if (event.equals("net_ok")) {
            have_Net = true
        } else if (event.equals("net_no")) {
            have_Net = false
        }
    }

    companion object {
        /**
         * In milliseconds, compared against differences of System.currentTimeMillis().
         */
        private const val FAST_CLICK_DELAY_TIME = 1500 // 快速点击间隔
    }
}
