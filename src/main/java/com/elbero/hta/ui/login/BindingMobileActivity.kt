/*
 * Screen for binding a mobile number: the user types a number, taps tv_hqyzm, and the screen first
 * asks the view model whether that number is already bound, then requests a verification code,
 * then opens BdInputCodeActivity. Control runs onClick, getSfbd, the loginResult observer,
 * VerificationCode, the loginResult2 observer, and finally startActivity. tv_hqyzm is made
 * unclickable at the start of that chain and clickable again on each branch where the chain stops.
 * A text watcher restyles the button and shows or hides the hint view tv_errtishi while the number
 * is typed, and onClick checks the number again before sending.
 */
package com.elbero.hta.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.TijiaoBdsjhBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.databinding.ActivityBindingMobileBinding
import com.elbero.hta.ui.login.viemmodel.BindingMobileViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.UserUtils
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements CustomAdapt so AutoSize uses the per-screen sizing given by the last two overrides
 * instead of the app-wide setting.
 */
class BindingMobileActivity : BaseActivity<BindingMobileViewModel, ActivityBindingMobileBinding>(),
    View.OnClickListener , CustomAdapt
{
   // Holds the code from a successful send, parsed to Int; Integer.valueOf throws
   // NumberFormatException if that code is not numeric.
   var mCode=0
    private val mCountDownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            msg.arg1--
            if (msg.arg1 <= 0) {
                findViewById<TextView>(R.id.tv_hqyzm).text="获取验证码"
                findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
            } else {
                findViewById<TextView>(R.id.tv_hqyzm).text="${msg.arg1}"+"s重新发送"
                val message: Message = obtainMessage()
                message.arg1 = msg.arg1
                sendMessageDelayed(message, 1000)
            }
        }
    }
    override fun layoutId(): Int = R.layout.activity_binding_mobile

    // Wires the back arrow, the send button and the input watcher; the server calls only start
    // from onClick.
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
             finish()
        }
        findViewById<TextView>(R.id.tv_hqyzm).setOnClickListener(this)
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).addTextChangedListener(object : TextWatcher{
            var isDelete=false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 设置按下回删键会跳出删除一个字符的Flag
                findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        isDelete = true
                    }
                    false
                })
                // 调用分隔电话号码方法
                UserUtils.formatPhoneNumber(s,start,before,count,findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username),this)
                // Any non-empty text hides the hint and gives the button its active background and
                // white text, even before the number is complete.
                if (!TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.tv_errtishi).visibility= View.INVISIBLE
                    findViewById<TextView>(R.id.tv_hqyzm).setBackground(resources.getDrawable(R.drawable.anniu_90))
                    findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.white))

                    // The length counts the spaces in the text, so the number is only checked once
                    // the field reaches 13 characters; spaces are stripped before checkMobile sees
                    // it.
                    if(s.toString().length==13){
                        if(!AppUtils.checkMobile(s.toString().replace(" ",""))){
                            findViewById<TextView>(R.id.tv_errtishi).setText("请输入正确手机号")
                            findViewById<TextView>(R.id.tv_errtishi).visibility= View.VISIBLE
                        }else{
                            findViewById<TextView>(R.id.tv_errtishi).visibility= View.INVISIBLE
                        }
                    }
                } else {
                    // Empty text switches the button back to its inactive look but leaves the hint
                    // view as it was.
                    findViewById<TextView>(R.id.tv_hqyzm).setBackground(resources.getDrawable(R.drawable.anniu2_90))
                    findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_wxztext30))

                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


    }

    override fun createObserver() {
        // Result of the already-bound check started in onClick.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A code of "0" means the number is already bound, so the chain stops here and the
                // hint says so; any other code goes on to request a verification code.
                if(it.code.equals("0")){
                    findViewById<TextView>(R.id.tv_hqyzm).setText("发送验证码")
                    findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                    findViewById<TextView>(R.id.tv_errtishi).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.tv_errtishi).setText("此手机号已被绑定")

                }else{
                    var qr= VerificationCodeBean()
                    // Spaces are stripped so the request carries digits only, as in onClick.
                    qr.phonenum=findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString().replace(" ","")
                    mViewModel.VerificationCode(qr)
                }
           }, {
                // On a failed request the button label is reset and the button made clickable
                // again, so the user can retry.
                findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
            })

        })


        // Result of the verification-code request; state "0" is success, "1" is a failed send, and
        // any other state is treated as too many requests.
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                //0发送验证码   1获取验证码失败  2请勿重复操作
                if(it.state.equals("0")){
                    mCode=Integer.valueOf(it.code)
                    findViewById<TextView>(R.id.tv_hqyzm).setText("发送验证码")
                    findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                    var it3=Intent(this,BdInputCodeActivity::class.java)
                    // Unlike the requests, the "name" extra passes the field text as shown, spaces
                    // included.
                    it3.putExtra("name",findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString())
                    it3.putExtra("code",it.code)
                    startActivity(it3)
                }else if(it.state.equals("1")){
                    AppUtils.Toast("获取验证码失败")
                    findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                    findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                }else{
                    AppUtils.Toast("操作频繁,请稍后重试")
                    findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                    findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                }
            }, {
                findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)

            })

        })


    }
    // Time of the last accepted tap on tv_hqyzm, in epoch milliseconds; 0 lets the first tap
    // through.
    private var lastClickTime = 0L
    companion object {
        private const val FAST_CLICK_DELAY_TIME = 1500 // 快速点击的间隔
    }
    override fun onClick(v: View) {
        val username = findViewById<AutoCompleteTextView>(R.id.edtTxt_login_username).text.toString().replace(" ", "")
        when(v.id){
            R.id.tv_hqyzm->{
                // Taps less than 1500 ms apart are ignored; for example a tap at 10,000 and
                // another at 11,200 drop the second, while one at 11,600 is accepted.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    // 快速点击的操作
                    return
                } else {
                    // 正常点击的操作
                    lastClickTime = System.currentTimeMillis()
                    // Disabling the button first blocks repeat requests while the check is in
                    // flight; each early return below makes it clickable again.
                    findViewById<TextView>(R.id.tv_hqyzm).setClickable(false)

                    // The number is checked again here because the watcher only checks it at 13
                    // characters, and a shorter number can still be submitted.
                    if(TextUtils.isEmpty(username)){
                        findViewById<TextView>(R.id.tv_errtishi).text="请输入手机号"
                        findViewById<TextView>(R.id.tv_errtishi).visibility= View.VISIBLE
                        findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                        return
                    }else  if(!AppUtils.checkMobile(username)){
                        findViewById<TextView>(R.id.tv_hqyzm).setClickable(true)
                        findViewById<TextView>(R.id.tv_errtishi).text="请输入正确手机号"
                        findViewById<TextView>(R.id.tv_errtishi).visibility= View.VISIBLE
                        return
                    }
                    // Shows a sending state until one of the observers in createObserver resets
                    // the label.
                    findViewById<TextView>(R.id.tv_hqyzm).text="发送中..."

                    var qr=TijiaoBdsjhBean()
                    qr.username=username
                    mViewModel.getSfbd(qr)
                }

            }
        }
    }
    fun bdNoNet(){
        AppUtils.Toast("")
    }

    // Together with getSizeInDp, AutoSize scales this screen so its width equals 1080 design
    // units.
    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float = 1080f

}
