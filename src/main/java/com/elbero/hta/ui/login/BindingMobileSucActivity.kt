/*
 * Confirms a newly bound phone number and routes the user to password or number-change screens.
 * `initView` reads `newPhone` from the intent, asks the view model whether a login password
 * exists, shows the number in grouped form and caches it. The state that comes back, through the
 * observer or `getDataSuc`, is stored in `mType` and sets the `data_text` label. Clicks then pass
 * the number, and for the password path `mType` and the cached token, to the next activity and
 * finish this one.
 */
package com.elbero.hta.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer

import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.TijiaoBdsjhBean
import com.elbero.hta.databinding.ActivityBindingMobileSucBinding
import com.elbero.hta.ui.login.viemmodel.BingingmoblieSucViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil

import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class BindingMobileSucActivity : BaseActivity<BingingmoblieSucViewModel, ActivityBindingMobileSucBinding>(), CustomAdapt, View.OnClickListener {
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * With `isBaseOnWidth` true, layouts are scaled against a 1080 dp design width.
     */
    override fun getSizeInDp(): Float {
        return 1080F
    }

    private var newPhone: String? = null
    private var type: String? = null
    private var mType: String? = null

    override fun layoutId() = R.layout.activity_binding_mobile_suc

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_middle_title).text = "手机号"
        findViewById<LinearLayout>(R.id.tv_srue).setOnClickListener(this)
        findViewById<TextView>(R.id.data_text).setOnClickListener(this)
        // 获取新手机号码
        newPhone = intent.getStringExtra("newPhone")
        type = intent.getStringExtra("type")
        // 获取是否设置过登录密码
        val bean = TijiaoBdsjhBean()
        // The same number is sent as the username so the password-state lookup is for the newly
        // bound account.
        bean.username = newPhone.toString()
        mViewModel.getData(bean)
        // The number must be non-null and at least 7 characters, or these substrings throw; for
        // example "12345678901" shows as "123 4567 8901".
        val substring = newPhone!!.substring(0, 3)
        val substring1 = newPhone!!.substring(3, 7)
        val substring2 = newPhone!!.substring(7, newPhone!!.length)
        findViewById<TextView>(R.id.bd_phone).text = "您已绑定手机号：$substring $substring1 $substring2"

        CacheUtil.setMobile(newPhone!!)
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                mType = it.state
                // State "0" selects the "set password" label; any other value, including
                // unexpected ones, selects the "change password" label.
                if (it.state == "0") {
                    findViewById<TextView>(R.id.data_text).text = "设置密码"
                } else {
                    findViewById<TextView>(R.id.data_text).text = "修改密码"
                }
            }, {
            })
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.data_text -> {
                val intent = Intent(this@BindingMobileSucActivity, SettingPasswordActivity::class.java)
                intent.putExtra("name", newPhone)
                // "0" is fixed here, while the password state travels separately as "mtype".
                intent.putExtra("type", "0")
                // mType is set by the observer or getDataSuc, so this is null until either runs.
                intent.putExtra("mtype", mType)
                intent.putExtra("token", CacheUtil.getToken())
                startActivity(intent)
                // Finishing means Back from the next screen does not return to this confirmation.
                finish()
            }
            R.id.tv_srue -> {
                val intent = Intent(this@BindingMobileSucActivity, ReplacementMobileActivity::class.java)
                intent.putExtra("iphone_num", newPhone)
                startActivity(intent)
                finish()
            }
        }

    }

    /**
     * Applies the same "0"-versus-other rule as the observer, so either path leaves `mType` and
     * the label consistent.
     */
    fun getDataSuc(sign: String) {
        mType = sign
        if (sign == "0") {
            findViewById<TextView>(R.id.data_text).text = "设置密码"
        } else {
            findViewById<TextView>(R.id.data_text).text = "修改密码"
        }
    }


}
