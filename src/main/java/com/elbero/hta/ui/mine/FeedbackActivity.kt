/*
 * A feedback screen collects an opinion (capped at 200 characters, with a live counter) and a
 * phone number, and makes the submit button work only while both fields are non-empty. Two text
 * watchers apply the same rule. Each one checks its own new text and the other field's current
 * text, then either removes the button's click listener and shows the inactive style, or sets this
 * activity as the listener and shows the active style. Submitting builds a JYFKBean from both
 * fields and passes it to the view model's goSure. createObserver then watches loginResult and
 * closes the screen only when the response code is "0".
 */
package com.elbero.hta.ui.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.tijiaoBean.JYFKBean
import com.elbero.hta.databinding.ActivityFeedbackBinding
import com.elbero.hta.ui.mine.viewmodel.FeedbackViewModel
import com.elbero.hta.util.AppUtils
import kotlinx.android.synthetic.main.activity_feedback.*
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>(),CustomAdapt,
    View.OnClickListener {
    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        val middle_title:TextView=findViewById(R.id.tv_middle_title)
        middle_title.setText("建议反馈")
        val a_iv_left:ImageView=findViewById(R.id.iv_left_back)
        a_iv_left.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?){
                this@FeedbackActivity.finish()
            }
        })
        inputEdit.setTextIsSelectable(true)
        // The click listener asks InputMethodManager to show the soft keyboard for this field,
        // since the field is made selectable just above.
        inputEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputEdit, 0)
            }
        })
        inputEdit_phone.setTextIsSelectable(true)
        inputEdit_phone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputEdit_phone, 0)
            }
        })
        // The button starts with no listener, so taps do nothing until a watcher sees both fields
        // filled.
        submitBtn.setOnClickListener(null)
        inputEdit_phone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Here s is the phone text, and the opinion is read from inputEdit; an empty value
                // in either one disables submitting.
                if (TextUtils.isEmpty(inputEdit.text.toString())||TextUtils.isEmpty(s.toString())){
                    submitBtn.setTextColor(resources.getColor(R.color.color_wxztext30))
                    submitBtn.setOnClickListener(null)
                    submitBtn.setBackground(resources.getDrawable(R.drawable.anniu2_90))
                }else{
                    submitBtn.setBackground(resources.getDrawable(R.drawable.anniu_90))
                    submitBtn.setTextColor(resources.getColor(R.color.white))
                    submitBtn.setOnClickListener(this@FeedbackActivity)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        inputEdit.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var charCount = s.length
                // The count is shown coloured, followed by the fixed limit; for example, 37
                // characters display as 37/200.
                var countend = Html.fromHtml("<font color='#FA508B'>" + charCount + "</font>/200")
                tv_textsize.setText(countend)
                // The opinion is limited to 200 characters; longer input is cut back
                if (s.length > 200) {
                    AppUtils.Toast("文字已达上限")
                    tv_textsize.setText(Html.fromHtml("<font color='#FA508B'>" + "200" +"/200"+"</font>"))
                    // Cutting the text with setText runs this watcher again with exactly 200
                    // characters, which takes the == 200 branch and updates the button. The return
                    // skips the button update for the overlong text. For example, pasting 230
                    // characters shows the toast, keeps the first 200 and puts the cursor at 200.
                    inputEdit.setText(s.subSequence(0, 200))
                    inputEdit.setSelection(200)
                    return
                }else if (s.length == 200){
                    tv_textsize.setText(Html.fromHtml("<font color='#FA508B'>" + "200" +"/200"+"</font>"))
                }
                // This mirrors the phone watcher: the phone is read from inputEdit_phone and the
                // opinion from s.
                if (TextUtils.isEmpty(inputEdit_phone.text.toString())||TextUtils.isEmpty(s.toString())){
                    submitBtn.setOnClickListener(null)
                    submitBtn.setBackground(resources.getDrawable(R.drawable.anniu2_90))
                    submitBtn.setTextColor(resources.getColor(R.color.color_wxztext30))
                }else{
                    submitBtn.setBackground(resources.getDrawable(R.drawable.anniu_90))
                    submitBtn.setTextColor(resources.getColor(R.color.white))
                    submitBtn.setOnClickListener(this@FeedbackActivity)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer { resultState ->

            parseState(resultState, onSuccess = {
                if (it.code.equals("0")){
                    AppUtils.Toast("提交成功")
                    finish()
                }else{
                    AppUtils.Toast("提交失败")
                }
            },onError = {
                AppUtils.Toast("提交失败")
            })
        } )
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080F
    }

    override fun onClick(v: View) {
        // Only submitBtn is ever given this activity as its listener, so it is the only id
        // handled.
        when(v.id) {
            R.id.submitBtn->{
                var bean = JYFKBean()
                // Both fields are sent as typed, without trimming, so text made only of spaces
                // still counts as non-empty and enables submitting.
                bean.opinion = inputEdit.text.toString()
                bean.tel = inputEdit_phone.text.toString()
                mViewModel.goSure(bean)
            }
        }
    }
}
