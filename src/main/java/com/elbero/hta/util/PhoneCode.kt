/*
 * Collects a verification code of up to four entries through et_code and mirrors it into four
 * display boxes. Each non-empty text change is moved out of et_code into codes, and showCode then
 * refills the tv_code texts, highlights the box for the next entry and notifies the listener. A
 * delete key press removes the last entry through the same path. show() focuses et_code and raises
 * the keyboard, and getPhoneCode joins the entries.
 */
package com.elbero.hta.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.elbero.hta.R
import kotlinx.android.synthetic.main.phone_code.view.*

/**
 * 显示验证码
 */
class PhoneCode : RelativeLayout {

    private var mContext: Context? = null
    private var imm: InputMethodManager?=null

    // Entries in typing order; it never holds more than four, since additions stop at four and the
    // delete key removes only the last one.
    private val codes = mutableListOf<String>()

    private var onInputListener: OnInputListener? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        loadView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        loadView()
    }

    private fun loadView() {

        imm = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Inflating with this as parent attaches the phone_code children to this layout, and it
        // must run before initEvent so the synthetic et_code reference resolves.
        val view = LayoutInflater.from(context).inflate(R.layout.phone_code, this)

        initView(view)
        initEvent()

    }


    /**
     * 初始化事件
     */
    private fun initEvent() {
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Clearing et_code fires afterTextChanged again with empty text, which this check
                // ignores, so et_code stays empty and only relays input. Once four entries exist,
                // new input is cleared and dropped.
                if (editable.isNotEmpty()) {
                    et_code.setText("")

                    if (codes.size < 4) {
                        codes.add(editable.toString())
                        showCode()
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // Only a DEL key-down with stored entries is consumed; key-up events and DEL on an empty
        // list return false and fall through to default handling.
        et_code.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && codes.size > 0) {
                    codes.removeAt(codes.size - 1)
                    showCode()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * 显示验证码
     */
    private fun showCode() {

        val code1 = if (codes.size >= 1) codes[0] else ""
        val code2 = if (codes.size >= 2) codes[1] else ""
        val code3 = if (codes.size >= 3) codes[2] else ""
        val code4 = if (codes.size >= 4) codes[3] else ""

        tv_code1.text = code1
        tv_code2.text = code2
        tv_code3.text = code3
        tv_code4.text = code4

        setColor()
        callBack()
    }

    // The highlighted box marks where the next entry goes, index codes.size capped at the fourth
    // box: two entries highlight v3, while three or four highlight v4.
    private fun setColor() {
        val normalDrawable = resources.getDrawable(R.drawable.gray_white_90);
        val selectDrawable = resources.getDrawable(R.drawable.anniu_90);

        v1.background = normalDrawable
        v2.background = normalDrawable
        v3.background = normalDrawable
        v4.background = normalDrawable

        if (codes.size == 0)
            v1.background = selectDrawable

        if (codes.size == 1)
            v2.background = selectDrawable


        if (codes.size == 2)
            v3.background = selectDrawable

        if (codes.size >= 3)
            v4.background = selectDrawable
    }

    /**
     * 回调
     */
    private fun callBack() {
        // Runs after every add or remove: four entries report the joined code through onSucess,
        // and any smaller count reports onInput.
        if (onInputListener == null)
            return

        if (codes.size == 4)
            onInputListener?.onSucess(getPhoneCode())
        else
            onInputListener?.onInput()
    }


    private fun initView(view: View) {

    }

    /**
     * 设置监听
     */
    fun setOnInputListener(onInputListener: OnInputListener?) {
        this.onInputListener = onInputListener

    }

    /**
     * 显示键盘
     */
    fun show() {
        // Focusability is set at once, but the focus and keyboard request run 200 ms later through
        // postDelayed on et_code.
        et_code.isFocusable = true
        et_code.isFocusableInTouchMode = true
        et_code.postDelayed({

            val immLocal= et_code.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (immLocal != null) {
                et_code.requestFocus()
                immLocal.showSoftInput(et_code, 0)
            }

        }, 200)
    }

    /**
     * 获取验证码
     */
    fun getPhoneCode():String{
        val sb= StringBuilder()
        for (v in codes)
            sb.append(v)

        return sb.toString()
    }

    interface OnInputListener {
        fun onInput()
        fun onSucess(code:String)
    }
}
