/*
 * Shows an undimmed input dialog anchored at the bottom of the screen, with a text field capped at
 * 50 characters and a send button that responds only while the field has text. On creation it
 * focuses the field and forces the soft keyboard open. Half a second later it reports the field's
 * on-screen y position to an optional OnKeyboardDisplayListener. Sending trims the text, hands it
 * to an optional PublishingDynamics callback, dismisses the dialog (which hides the keyboard) and
 * posts the string "aaa" on the default EventBus. A touch-down or the back key also posts that
 * string.
 */
package com.elbero.hta.util

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import com.elbero.hta.R
import kotlinx.android.synthetic.main.input_text_layout.*
import org.greenrobot.eventbus.EventBus

class InputTextDialog(context: Context) : Dialog(context), View.OnClickListener {

    private var mOnKeyboardDisplayListener: OnKeyboardDisplayListener? = null
    private var publishingDynamics: PublishingDynamics? = null

    // Reports the input field's on-screen y position once the keyboard has had time to open
    private val mHandler: Handler = object : Handler() {
        // The no-argument Handler is bound to the looper of the thread that built the dialog, so
        // this runs there. location[1] is the vertical screen coordinate, and that value is what
        // gets passed on.
        override fun handleMessage(msg: Message) {
            val location = IntArray(2)
            et_message.getLocationOnScreen(location)
            val x = location[1]
            if (mOnKeyboardDisplayListener != null) {
                mOnKeyboardDisplayListener!!.onKeyboardDisplayListener(x)
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.input_text_layout)
        val window = window!!
        window.setDimAmount(0f)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setWindowAnimations(R.style.AnimShareDialog3)
        val layoutParams = window.attributes
        layoutParams.width = MATCH_PARENT
        layoutParams.height = WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        setCanceledOnTouchOutside(true)

        // The field takes focus first, because showSoftInput below targets it.
        et_message.requestFocus()
        et_message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_textsize.text = Html.fromHtml("<font color='#FA508B'>${s.length}</font>/50")
                // Over 50 characters (for example, a 60-character paste), the text is cut to its
                // first 50 and the cursor moves to the end. setText re-enters this watcher with
                // length 50, which refreshes the counter and the button, so returning here skips
                // nothing.
                if (s.length > 50) {
                    AppUtils.Toast("文字已达上限")
                    tv_textsize.text = Html.fromHtml("<font color='#FA508B'>50/50</font>")
                    et_message.setText(s.subSequence(0, 50))
                    et_message.setSelection(50)
                    return
                }
                // At exactly 50 the whole "50/50" counter is highlighted, not just the count.
                if (s.length==50){
                    tv_textsize.text = Html.fromHtml("<font color='#FA508B'>50/50</font>")
                }
                // The send listener is attached only while the field is non-empty, so taps on an
                // empty field do nothing. Whitespace-only text still enables the button, and
                // onClick then rejects it.
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_send.background = context.resources.getDrawable(R.drawable.anniu_90)
                    tv_send.setTextColor(context.resources.getColor(R.color.white))
                    tv_send.setOnClickListener(this@InputTextDialog)
                } else {
                    tv_send.setOnClickListener(null)
                    tv_send.background = context.resources.getDrawable(R.drawable.anniu2_90)
                    tv_send.setTextColor(context.resources.getColor(R.color.color_wxztext30))
                }
            }

        })
        val manager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(et_message, InputMethodManager.SHOW_FORCED)
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY)
        // After 500 ms the handler reads the field's position. A listener set within that delay,
        // after construction, still receives the call.
        mHandler.sendEmptyMessageDelayed(0, 500.toLong())
    }

    /**
     * The only view wired to this listener is tv_send.
     */
    override fun onClick(view: View) {
        val value = et_message.text.toString()
        // Strips characters up to and including the space from both ends, so whitespace-only input
        // counts as empty and is refused with a toast.
        val inputText = value.trim { it <= ' ' }
        if (TextUtils.isEmpty(inputText)){
            AppUtils.Toast("请输入内容后再发送")
            return
        }
        if (publishingDynamics!=null){
            // The callback receives the trimmed text. With no callback set, the dialog still
            // closes and posts.
            publishingDynamics!!.Release(inputText)
        }
        dismiss()
        // The post happens after dismiss, so receivers see the dialog already closed and the
        // keyboard hide already requested.
        EventBus.getDefault().post("aaa")
    }

    interface OnKeyboardDisplayListener {
        fun onKeyboardDisplayListener(y: Int)
    }

    interface PublishingDynamics{
        fun Release(etValue:String?)
    }

    fun setOnKeyboardDisplayListener(onKeyboardDisplayListener: OnKeyboardDisplayListener?) {
        mOnKeyboardDisplayListener = onKeyboardDisplayListener
    }

    /**
     * Hides the keyboard using the field's window token while that window still exists, and moves
     * the cursor back to the start, before the dialog is removed.
     */
    override fun dismiss() {
        val manager = this.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(et_message.windowToken, 0)
        et_message.setSelection(0)
        super.dismiss()
    }

    /**
     * Every ACTION_DOWN that reaches the dialog itself is consumed here and posts "aaa" without
     * dismissing. Only other actions reach Dialog's default touch handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post("aaa")
            return true
        }
        return super.onTouchEvent(event)

    }

    fun setPublishingDynamicsLister(publishingDynamicsr: PublishingDynamics?) {
        this.publishingDynamics =publishingDynamicsr
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back posts "aaa" and returns false without calling the superclass, so Dialog's own
        // back-key handling in onKeyDown does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("aaa")
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
