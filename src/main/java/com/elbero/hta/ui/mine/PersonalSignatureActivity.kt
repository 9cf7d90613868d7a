/*
 * Lets the user edit a personal signature and save it to the server. The text box is pre-filled
 * from CacheUtil.getSign(). A TextWatcher keeps a counter in the form "n/120", cuts longer input
 * down to 120 characters, and greys the save label while the box is empty. Tapping save builds an
 * AddUserBean and hands it to mViewModel.addData. createObserver listens on loginResult and closes
 * the screen when the reply code is "0". The back key asks for confirmation when unsaved text is
 * present.
 */
package com.elbero.hta.ui.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.databinding.ActivityPersonalSignatureBinding
import com.elbero.hta.ui.mine.viewmodel.PersonalViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.ContainsEmojiEditText
import com.elbero.hta.util.DialogUtils
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class PersonalSignatureActivity : BaseActivity<PersonalViewModel, ActivityPersonalSignatureBinding>(),
    CustomAdapt {
    /**
     * Read only in onKeyDown: when true, back closes the screen with no prompt.
     */
    private var isYanZhengSuc :Boolean = false

    override fun layoutId(): Int {
        return R.layout.activity_personal_signature
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        findViewById<TextView>(R.id.tv_middle_title).text="个性签名"
        findViewById<TextView>(R.id.tv_right).text="保存"
        findViewById<TextView>(R.id.tv_right).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_right).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // An empty box stops here with a toast and no request. TextUtils.isEmpty only
                // checks for length zero, so a box holding only spaces still gets sent.
                if (TextUtils.isEmpty(findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString())) {
                    AppUtils.Toast("请先填写签名")
                    return
                }
                // The bean carries the cached user id and mobile plus the current text. The reply
                // comes back through loginResult in createObserver.
                val bean = AddUserBean()
                bean.userid = CacheUtil.getUser()
                bean.mobile = CacheUtil.getMobile()
                bean.sign = findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString()
                mViewModel.addData(bean)
            }
        })
        // The cached signature is set before the TextWatcher is attached further down, so
        // pre-filling does not run onTextChanged.
        if (!TextUtils.isEmpty(CacheUtil.getSign())){
            findViewById<ContainsEmojiEditText>(R.id.inputEdit).setText(CacheUtil.getSign())
        }
        findViewById<ContainsEmojiEditText>(R.id.inputEdit).setTextIsSelectable(true)
        // Tapping the box asks InputMethodManager to show the soft keyboard for it explicitly.
        findViewById<ContainsEmojiEditText>(R.id.inputEdit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(findViewById<ContainsEmojiEditText>(R.id.inputEdit), 0)
            }
        })
        findViewById<ContainsEmojiEditText>(R.id.inputEdit).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counter text, e.g. 35 characters gives "35/120" with the count in pink.
                val mHtml6 = Html.fromHtml("<font color='#FA508B'>" + s.length + "</font>/120")
                findViewById<TextView>(R.id.tv_textsize).text=mHtml6
                // When input goes over the limit, the text is cut to its first 120 characters and
                // the cursor moves to the end. setText calls onTextChanged again, so pasting up to
                // 125 characters leads to a nested call with length 120. That nested call takes
                // the branch below and sets the save colour, which is why this branch can return
                // early.
                if (s.length > 120) {//设置你的字长
                    AppUtils.Toast("文字已达上限")
                    val mHtml2 = Html.fromHtml("<font color='#FA508B'>120/120</font>")
                    findViewById<TextView>(R.id.tv_textsize).text=mHtml2
                    findViewById<ContainsEmojiEditText>(R.id.inputEdit).setText(s.subSequence(0, 120))
                    findViewById<ContainsEmojiEditText>(R.id.inputEdit)
                        .setSelection(120)
                    return
                } else if (s.length == 120) {
                    val mHtml6 = Html.fromHtml("<font color='#FA508B'>120/120</font>")
                    findViewById<TextView>(R.id.tv_textsize).text=mHtml6
                }

                // Zero characters shows a grey counter and a grey save label; any other length
                // gives the save label the theme colour.
                if (s.length == 0) {
                    val mHtml5 = Html.fromHtml("<font color='#9798A1'>"+s.length+"</font>/120")
                    findViewById<TextView>(R.id.tv_textsize).text=mHtml5
                    findViewById<TextView>(R.id.tv_right).setTextColor(resources.getColor(R.color.color_9798A1))
                }else{
                    findViewById<TextView>(R.id.tv_right).setTextColor(resources.getColor(R.color.color_zhutitext))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun createObserver() {


        // Only the success callback acts: reply code "0" finishes the activity. The error callback
        // is empty, so a failed save leaves the screen open with the text still in it.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState,{
                if (!TextUtils.isEmpty(it.code)&&it.code.equals("0")){
                    finish()
                }

            },{
            },)
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down event of back is handled here. The key-up event and all other keys go
        // to the default handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (isYanZhengSuc){
                finish()
            }else{
                if (TextUtils.isEmpty(findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString())) {
                    finish()
                }else{
                    // The dialog's first button has an empty listener, so the screen stays open.
                    // The second button finishes the activity. Returning true consumes the key so
                    // super.onKeyDown does not close the screen as well.
                    DialogUtils.showDownloadedDialog(this@PersonalSignatureActivity,
                        "嘿，你个性签名还没保存哇～","存了吧","下次吧",
                        View.OnClickListener {
                        },
                        View.OnClickListener {
                            finish()
                        }, true)
                    return true
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * AutoSize settings: the layout is scaled against a 1080 dp design width.
     */
    override fun getSizeInDp(): Float {
        return  1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
