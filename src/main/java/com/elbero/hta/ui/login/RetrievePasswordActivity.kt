/*
 * Runs the password-reset screen: the user enters a phone number, requests a verification code,
 * then submits the code together with a new password. initView styles the fields and attaches
 * three text watchers that restyle the code button (tv_hqyzm) and the confirm button (tv_srue) as
 * the fields fill. ProxyClick holds the click actions, and createObserver reacts to the view
 * model's two LiveData results. A successful code request stores the returned code in mCode and
 * starts mCountDownHandler, which reposts itself every second to show a countdown. sure() compares
 * the typed code with mCode before calling goSetPas, so a code must be requested first in the same
 * activity instance; tv_xscw is the shared error line.
 */
package com.elbero.hta.ui.login

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.SetPasBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.databinding.ActivityRetrievePasswordBinding
import com.elbero.hta.ui.login.viemmodel.RetrievePassWordViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.UserUtils

import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements CustomAdapt so that isBaseOnWidth and getSizeInDp decide how this screen is scaled.
 */
class RetrievePasswordActivity:BaseActivity<RetrievePassWordViewModel,ActivityRetrievePasswordBinding>(),
    CustomAdapt {
    private  var isbianse = false
    /**
     * True while the password is masked; mmkj flips it on each tap, so the first tap reveals the
     * text.
     */
    private var isSee = true
    /**
     * Holds the last error message produced by the code-request observer before it is shown on
     * tv_xscw.
     */
    var ss: String? = null
    /**
     * Code returned by the last successful code request; it stays 0 until a request succeeds, and
     * sure() compares the typed code against it.
     */
    var mCode = 0
    override fun layoutId(): Int {
        return R.layout.activity_retrieve_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏的颜色
        AppUtils.addChenJinShi(this@RetrievePasswordActivity,false)
        // Slides this screen in on entry; finish() plays the matching exit animation.
        overridePendingTransition(R.anim.push_left_in, R.anim.anim_no)
        // Gives the binding a ProxyClick instance; nothing else in this activity calls hqyzm, sure
        // or mmkj.
        mDatabind.setClick(ProxyClick())
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // Each hint gets a 16dp absolute size span over its whole length, so hints render at a
        // fixed size whatever the field's text size is.
        var spannableStringUsername: SpannableString =  SpannableString("请输入手机号")
        spannableStringUsername.setSpan( AbsoluteSizeSpan(16, true), 0, spannableStringUsername.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).hint=spannableStringUsername
        var spannableStringPhone: SpannableString =  SpannableString("请输入验证码")
      spannableStringPhone.setSpan( AbsoluteSizeSpan(16, true), 0, spannableStringPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
     findViewById<AutoCompleteTextView>(R.id.edtTxt_login_yzm).hint=spannableStringPhone
     var spannableStringPass: SpannableString =  SpannableString("请输入6-16位密码")
     spannableStringPass.setSpan( AbsoluteSizeSpan(16, true), 0, spannableStringPass.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).hint=spannableStringPass
        //普通密码
    findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password) .inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    // A password input type switches the field to a monospace typeface, so the default typeface is
    // set again afterwards to match the other fields.
    findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).typeface = Typeface.DEFAULT
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).addTextChangedListener(object : TextWatcher {
            // Set to true by the key listener when the delete key is pressed; this watcher object
            // is passed to UserUtils.formatPhoneNumber.
            var isDelete = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(phone: CharSequence, start: Int, before: Int, count: Int) {
                //设置监听, 只有在输入框删除的时候才会更改 isDelete 的值
              findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        isDelete = true
                    }
                    false
                }
                // The length check below counts the formatted text, while spaces are stripped
                // before checkMobile; for example '138 0000 0000' is 13 characters and 11 digits,
                // and it is the case that gives the code button its active colours.
                UserUtils.formatPhoneNumber(phone, start, before, count,findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username), this)
             if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString())&&!TextUtils.isEmpty(phone.toString())){
               findViewById<TextView>(R.id.tv_xscw).visibility= View.INVISIBLE
                 // Skips restyling while the button shows a countdown (its text contains 's') or
                 // the sending text, so typing cannot make a pending button look active.
                 if(!findViewById<TextView>(R.id.tv_hqyzm).text.toString().contains("s")&&findViewById<TextView>(R.id.tv_hqyzm).text.toString()!="发送中..."){
                     //13位
                     if(phone.toString().length==13){
                         //手机号正确
                         if(AppUtils.checkMobile(phone.toString().replace(" ".toRegex(), ""))==true){
                           findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_zhutitext))
                          findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.purple_biankuang)
                         }else{
                             findViewById<TextView>(R.id.tv_xscw).visibility= View.VISIBLE
                             findViewById<TextView>(R.id.tv_xscw).text="请输入正确手机号"
                             findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_9798A1))
                          findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
                         }
                     }else{
                         findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_9798A1))
                      findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
                     }
                 }
             }
                // The confirm button gets the active style only when phone, code and password are
                // all non-empty; each of the three watchers repeats this check, using its own new
                // text as one of the three.
                if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_yzm).text.toString())&&!TextUtils.isEmpty(phone.toString()) ){
                    if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).text.toString())){
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
                    }else{
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                    }
                }else{
                  findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                  findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                }
            }

            override fun afterTextChanged(s: Editable) {


            }
        })

        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_yzm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(phone: CharSequence, start: Int, before: Int, count: Int) {
               // Any edit to the code field hides the error line before the confirm button is
               // restyled.
               findViewById<TextView>(R.id.tv_xscw).visibility= View.INVISIBLE
                if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString())&&!TextUtils.isEmpty(phone.toString())){
                    if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).text.toString())){
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
                    }else{
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                    }
                }else{
                  findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                  findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                }
            }

            override fun afterTextChanged(s: Editable) {


            }
        })

        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(phone: CharSequence, start: Int, before: Int, count: Int) {
               // Editing the password also hides the error line, and here the watcher's own text
               // stands for the password in the three-field check.
               findViewById<TextView>(R.id.tv_xscw).visibility= View.INVISIBLE
                if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString())&&!TextUtils.isEmpty(phone.toString())){
                    if(!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_yzm).text.toString()) ){
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
                    }else{
                      findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                      findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                    }
                }else{
                  findViewById<TextView>(R.id.tv_srue).background = resources.getDrawable(R.drawable.anniu2_90)
                  findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                }
            }

            override fun afterTextChanged(s: Editable) {


            }
        })
    }
    override fun createObserver() {
        // Result of the verification-code request started by hqyzm.
        mViewModel.loginResult2.observe(this, Observer {
            parseState(it, { 
                if(it.state=="0"){
                    // A missing or non-numeric code falls back to 0: a code of '4821' stores 4821,
                    // and a null code stores 0.
                    mCode = it.code?.toIntOrNull() ?: 0
                    val message = mCountDownHandler.obtainMessage()
                    // Starts the countdown at 60. The handler decrements before it displays, so
                    // the button shows 59s first, counts down to 1s, and then shows the resend
                    // text.
                    message.arg1 = 60
                    mCountDownHandler.sendMessage(message)
                }else if(it.state=="1"){
                    // An accountexis of '0' selects the generic failure message, and any other
                    // value selects the account-missing message; in both cases the button is reset
                    // and made clickable.
                    if(it.accountexis=="0"){
                        ss="获取验证码失败"
                    }else{
                        ss="账户不存在"
                    }
                    findViewById<TextView>(R.id.tv_xscw).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.tv_xscw).text=ss
                    findViewById<TextView>(R.id.tv_hqyzm).text="获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                }else{
                    // Any state other than '0' or '1' is reported as too many attempts, and the
                    // code button becomes usable again.
                    ss="操作频繁,请稍后重试"
                    findViewById<TextView>(R.id.tv_xscw).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.tv_xscw).text=ss
                    findViewById<TextView>(R.id.tv_hqyzm).text="获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                }
            },
                {
                    // When the request itself fails, the button text is reset and it becomes
                    // clickable, but no error message is shown.
                    findViewById<TextView>(R.id.tv_hqyzm).text="获取验证码"
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable=true

                })

        })
        // Result of the password-reset request sent by sure().
        mViewModel.loginResult.observe(this, Observer {
            parseState(it,  {
                // On code '0' the screen shows a success toast, opens AccountLoginActivity and
                // closes itself; '2' reports an expired code and keeps the user here to request
                // another.
                if (it.code=="0"){
                    AppUtils.Toast("修改成功")
                    AccountLoginActivity.jump(this)
                    finish()
                }else if(it.code=="2"){
                    AppUtils.Toast("验证码超时，请重新获取后再试")
                }else{
                    AppUtils.Toast("设置失败")
                }
            },
                {
                    AppUtils.Toast("设置失败")
                })

        })
    }
    /**
     * With isBaseOnWidth true and a size of 1080, the screen is scaled against a 1080-unit design
     * width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }
    override fun getSizeInDp(): Float {
        return  1080f
    }
    inner class ProxyClick{
      /**
       * The button is made unclickable first and made clickable again on each early return, so a
       * validation failure leaves it usable; after a request is sent it stays disabled until the
       * observer or the countdown enables it.
       */
      fun hqyzm(){
        // Strips the spaces added by the phone formatting before the number is checked and sent.
        var phoneAE="" + findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString().replace(" ".toRegex(), "")
        findViewById<TextView>(R.id.tv_hqyzm).isClickable=false
        if(TextUtils.isEmpty(phoneAE)){
            findViewById<TextView>(R.id.tv_xscw).visibility= View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text="请输入手机号"
            findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
            return
        }
        if(!AppUtils.checkMobile(phoneAE)){
            findViewById<TextView>(R.id.tv_xscw).visibility= View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text="请输入正确手机号"
            findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
            return
        }
        findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_9798A1))
        findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
        findViewById<TextView>(R.id.tv_hqyzm).text="发送中..."
        findViewById<TextView>(R.id.tv_hqyzm).isClickable=false
        var  bean=VerificationCodeBean()
        bean.phonenum=phoneAE
        bean.gettype="1"
        mViewModel.VerificationCode(bean)
    }
    /**
     * Checks run in this order: phone present, phone valid, code present, code equal to mCode,
     * password present, password length 6–16. The first failure shows its message on tv_xscw and
     * stops without sending anything.
     */
    fun sure(){
        var phoneAE="" + findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString().replace(" ".toRegex(), "")
        var edtTxt_login_yzm="" +findViewById<AutoCompleteTextView>(R.id.edtTxt_login_yzm).text.toString()
        var edtTxt_login_password="" +  findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).text.toString()
        if(TextUtils.isEmpty(phoneAE)) {
            findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text = "请输入手机号"
            return
        }else if(!TextUtils.isEmpty(phoneAE)) {
            if(!AppUtils.checkMobile(phoneAE)){
                findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_xscw).text = "请输入正确手机号"
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                return
            }
        }
       if(TextUtils.isEmpty(edtTxt_login_yzm)) {
            findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text = "请输入验证码"
            return
        }else if(edtTxt_login_yzm.toIntOrNull()!=mCode) {
            findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text = "验证码有误请重新输入"
            return
        } else if(TextUtils.isEmpty(edtTxt_login_password)) {
            findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_xscw).text = "请设置密码"
            return
        }else{

            // Both bounds are inclusive: passwords of 6 and 16 characters pass, while 5 or 17
            // characters are rejected.
            if(TextUtils.isEmpty(edtTxt_login_password)||edtTxt_login_password.length<6||edtTxt_login_password.length>16){
                findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_xscw).text = "请设置6-16位密码"
                return
            }
        }
        var  bean=SetPasBean()
        bean.username=phoneAE
        bean.userpass=edtTxt_login_yzm
        bean.usernewpass=edtTxt_login_password
        mViewModel.goSetPas(bean)
    }
    /**
     * Switches the password between masked and plain text and swaps the eye icon to match.
     */
    fun mmkj(){
        if (isSee) {
            findViewById<ImageView>(R.id.img_see).background = resources.getDrawable(R.mipmap.img_pass_see)
            findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).transformationMethod = HideReturnsTransformationMethod.getInstance();
            isSee = false
        } else {
            findViewById<ImageView>(R.id.img_see).background = resources.getDrawable(R.mipmap.img_pass_nosee)
            findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).transformationMethod = PasswordTransformationMethod.getInstance();
            isSee = true
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).setSelection(findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password).getText().length);
    }
    }
   /**
    * Drives the countdown: each message carries the remaining seconds in arg1, and the handler
    * posts the next message one second later until the count reaches zero.
    */
   val mCountDownHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override  fun handleMessage(msg: Message) {
            // Because the count is decremented before the check, a message carrying 1 ends the
            // countdown at once and restores the clickable resend state.
            msg.arg1 = msg.arg1 - 1
            if (msg.arg1 <= 0) {
                findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送"
               findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
              findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_zhutitext))
             findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.purple_biankuang)

            } else {
              findViewById<TextView>(R.id.tv_hqyzm).text = "重新发送(" + msg.arg1 + "s)"
                // A new message is obtained because the incoming one is recycled by the looper
                // after handleMessage returns.
                val message = obtainMessage()
                message.arg1 = msg.arg1
                sendMessageDelayed(message, 1000)
              findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_9798A1))
             findViewById<TextView>(R.id.tv_hqyzm).background = resources.getDrawable(R.drawable.white50_yuanjiao15)
            }
        }
    }

    fun setNoNet() {

    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes pending countdown messages so the handler does not keep updating views after the
        // activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }
    /**
     * overridePendingTransition is called after super.finish() so that the slide-out animation
     * applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.push_right_out)
    }
}
