/*
 * Ignores keyboard display events, because the callback body is empty.
 */
package com.elbero.hta.ui.player

import com.elbero.hta.util.InputTextDialog

/**
 * 键盘监听
 */
internal class FollowListKeyboardListener : InputTextDialog.OnKeyboardDisplayListener {
    override fun onKeyboardDisplayListener(inputViewY: Int) {

    }
}
