/*
 * A dialog that, each time it is shown, removes the window's decor padding and makes the window
 * full width, as tall as its content and anchored to the bottom edge.
 */
package com.elbero.hta.util.share

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager

import com.elbero.hta.R

/**
 * Bottom sheet dialog: full width, content height, sliding in from the bottom.
 */
open class BaseDialog(activity: Activity) : Dialog(activity, R.style.dialog_anim) {

    override fun show() {
        // The attributes are changed after super.show() so they apply to the window as shown;
        // window!! throws if the dialog has no window.
        super.show()
        val dialogWindow = window!!
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
    }
}
