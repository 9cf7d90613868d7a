/*
 * Receives the input view's Y from InputTextDialog's keyboard callback and does nothing with it.
 */
package com.elbero.hta.ui.home

import com.elbero.hta.util.InputTextDialog

class CollectionListKeyboardListener : InputTextDialog.OnKeyboardDisplayListener {
    /**
     * 软件盘显示与隐藏监听
     */
    override fun onKeyboardDisplayListener(inputViewY: Int) {

    }

}
