/*
 * Implements InputTextDialog's keyboard display callback as a no-op that ignores the reported
 * input view position.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.util.InputTextDialog

class KeyboardDisplayListener : InputTextDialog.OnKeyboardDisplayListener{
    override fun onKeyboardDisplayListener(inputViewY: Int) {

    }
}
