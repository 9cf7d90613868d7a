/*
 * Collects a new password twice, checks it on the device, and sends it with the username and token
 * taken from the launching intent. initView reads the intent extras "type", "name" and "token",
 * picks the title, shows a skip action when type is "1", and installs two text watchers that
 * restyle the submit view whenever either field changes. ProxyClick.setPassWord, bound through the
 * data binding, throttles clicks, validates the input, fills a SetPassWordBean and hands it to the
 * view model. createObserver reacts to the view model's loginResult: it shows a toast and, on
 * success, posts "logsuc" on the default EventBus and finishes.
 */
package com.elbero.hta.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.SetPassWordBean
import com.elbero.hta.databinding.ActivitySettingPasswordBinding
import com.elbero.hta.ui.login.viemmodel.SetPassWordViewModel
import com.elbero.hta.util.AppUtils
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

class SettingPasswordActivity : BaseActivity<SetPassWordViewModel, ActivitySettingPasswordBinding>(),
    CustomAdapt {


    /**
     * Epoch milliseconds of the last submit click that passed the throttle. Starting at 0 lets the
     * first click through.
     */
    private var lastClickTime: Long = 0
    /**
     * username and token are set once in initView from intent extras and stay null if an extra is
     * absent. They are passed unchanged into the bean on submit.
     */
    private var username: String? = null
    private var token: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_setting_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        // Gives the layout access to ProxyClick, so the submit view can call setPassWord.
        mDatabind.click = ProxyClick()
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { this.finish() }
        val type = intent.getStringExtra("type")
        username = intent.getStringExtra("name")
        token = intent.getStringExtra("token")
        // With type "1", tv_right becomes visible. Tapping it posts the same "logsuc" event as a
        // successful submit and closes the screen without sending any request. Otherwise the title
        // depends on "mtype": only "0" gives the first title, and an absent extra gives the
        // second.
        if (type == "1") {
            findViewById<TextView>(R.id.tv_szmm).text = "设置密码"
            findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_right).setOnClickListener {

                EventBus.getDefault().post("logsuc")
                finish()
            }
        } else {
            if (intent.getStringExtra("mtype") == "0") {
                findViewById<TextView>(R.id.tv_szmm).text = "设置密码"
            } else {
                findViewById<TextView>(R.id.tv_szmm).text = "修改密码"
            }
        }
        // AbsoluteSizeSpan(16, true) sets the whole hint to 16dp, separate from the text size of
        // the typed password.
        val spannableString = SpannableString("请输入6-16位密码")
        spannableString.setSpan(
            AbsoluteSizeSpan(16, true), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password1).hint = spannableString
        val spannableString2 = SpannableString("请再次输入密码")
        spannableString2.setSpan(
            AbsoluteSizeSpan(16, true), 0, spannableString2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password2).hint = spannableString2
        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password1).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every edit hides the error label. The submit view gets the active background and
                // white text only while both fields are non-empty. This is styling only:
                // setPassWord runs its own checks however the button looks.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.INVISIBLE
                    if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(
                            findViewById<AutoCompleteTextView>(
                                R.id.edtTxt_login_password2
                            ).text.toString()
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_srue).background =
                            resources.getDrawable(R.drawable.anniu_90)
                        findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
                    } else {
                        findViewById<TextView>(R.id.tv_srue).background =
                            resources.getDrawable(R.drawable.anniu2_90)
                        findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

        findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password2).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Mirrors the first field's watcher, so the button style follows both fields
                // whichever one was edited.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.INVISIBLE
                    if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(
                            findViewById<AutoCompleteTextView>(
                                R.id.edtTxt_login_password1
                            ).text.toString()
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_srue).background =
                            resources.getDrawable(R.drawable.anniu_90)
                        findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
                    } else {
                        findViewById<TextView>(R.id.tv_srue).background =
                            resources.getDrawable(R.drawable.anniu2_90)
                        findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_wxztext30))
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {

                // Only code "0" counts as success, and every other code shows the same generic
                // failure toast. A request that fails shows the same toast through the error
                // callback below.
                if (it.code == "0") {

                    // Kotlin's null-safe String?.equals treats a missing "type" extra as not "1",
                    // so that case takes the else branch.
                    if (intent.getStringExtra("type").equals("1")) {
                        AppUtils.Toast("密码设置成功")
                        EventBus.getDefault().post("logsuc")
                        finish()
                    } else {
                        // A missing "mtype" is not equal to "0", so it gets the second success
                        // message.
                        if (intent.getStringExtra("mtype") == "0") {
                            AppUtils.Toast("密码设置成功")
                        } else {
                            AppUtils.Toast("密码修改成功")
                        }
                        EventBus.getDefault().post("logsuc")
                        finish()
                    }
                } else {
                    AppUtils.Toast("设置失败")
                }
            }, {
                AppUtils.Toast("设置失败")
            })
        })
    }

    companion object {
        // Minimum interval between two accepted submit clicks, in milliseconds
        private const val FAST_CLICK_DELAY_TIME = 1500
    }

    inner class ProxyClick {
        fun setPassWord() {
            // Example: a click at t=10000 is accepted. A click at t=11200 (1200 < 1500) is ignored
            // and does not move lastClickTime, so a click at t=11600 (1600 apart) is accepted
            // again.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            } else {
                // The time is recorded before validation, so a click that fails a check still
                // blocks the next 1.5 seconds.
                lastClickTime = System.currentTimeMillis()
                val psw1 = findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password1).text.toString()
                val psw2 = findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password2).text.toString()
                // The checks run in order and only the first failure is shown: empty first field,
                // empty second field, length of the first field, then mismatch. For example,
                // "abc12" typed in both fields fails the length check even though they match.
                if (TextUtils.isEmpty(psw1)) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wrond).text = "请输入密码"
                } else if (TextUtils.isEmpty(psw2)) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wrond).text = "请输入确认密码"
                } else if (findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password1).length() < 6 || findViewById<AutoCompleteTextView>(R.id.edtTxt_login_password1).length() > 16) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wrond).text = "请输入6-16位密码"
                } else if (psw1 != psw2) {
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_wrond).text = "两次密码输入不一致，请重新输入密码"
                } else {
                    // Reaching here means psw1 equals psw2, so sending psw2 sends the confirmed
                    // password.
                    findViewById<TextView>(R.id.tv_wrond).visibility = View.INVISIBLE
                    val setPassWordBean = SetPassWordBean()
                    setPassWordBean.setUsername(username)
                    setPassWordBean.setPass(psw2)
                    setPassWordBean.setEditpasstoken(token)
                    // The response comes back through loginResult, which createObserver handles.
                    // This method does not wait for it.
                    mViewModel.SetPassWord(setPassWordBean)
                }
            }
        }
    }

    /**
     * For AutoSize's CustomAdapt, layouts on this screen are scaled by screen width, against the
     * design size returned below.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Design width in dp that AutoSize maps onto the real screen width for this activity.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }
}
