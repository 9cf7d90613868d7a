/*
 * Keeps a phone number in an EditText grouped as three digits, four digits and the rest, separated
 * by spaces, as in "138 1234 5678". formatPhoneNumber takes the text, change index, before and
 * count values of a TextWatcher's onTextChanged. It acts only on a single-character insert or
 * delete: it strips spaces, regroups the digits, writes them back with the watcher detached and
 * then places the cursor around the spaces.
 */
package com.elbero.hta.util

import android.text.TextWatcher
import android.widget.EditText

object UserUtils {

    fun formatPhoneNumber(
        s: CharSequence,
        cursorPosition: Int,
        before: Int,
        count: Int,
        mEditText: EditText,
        mTextWatcher: TextWatcher?
    ) {
        var cursorPosition = cursorPosition
        // Other edits, such as pasting or replacing several characters, match neither branch and
        // leave the text as typed.
        if (before == 0 && count == 1) {
            if (s.toString().isNotEmpty()) {
                val beforeReplace = s.toString().replace(" ", "")

                //第一部分
                val firstPart: String?
                    firstPart = if (beforeReplace.length >= 3) beforeReplace.substring(0, 3) else if (beforeReplace.length < 3) {
                        beforeReplace.substring(0, beforeReplace.length)
                    } else {
                        ""
                    }
                //第二部分
                var secondPart = ""
                var thirdPart = ""
                if (beforeReplace.length >= 7) {
                    secondPart = beforeReplace.substring(3, 7)
                    thirdPart = beforeReplace.substring(7, beforeReplace.length)
                } else if (beforeReplace.length > 3 && beforeReplace.length < 7) {
                    secondPart = beforeReplace.substring(3, beforeReplace.length)
                    thirdPart = ""
                } else if (beforeReplace.length <= 3) {
                    secondPart = ""
                    thirdPart = ""
                }
                val sb = StringBuffer()
                if (firstPart.isNotEmpty()) {
                    sb.append(firstPart)
                }
                if (secondPart.isNotEmpty()) {
                    sb.append(" ")
                    sb.append(secondPart)
                }
                if (thirdPart.isNotEmpty()) {
                    sb.append(" ")
                    sb.append(thirdPart)
                }
                // Detaching mTextWatcher keeps setText from calling back into the watcher and
                // formatting again; it is added back once the cursor is placed.
                mEditText.removeTextChangedListener(mTextWatcher)
                mEditText.setText(sb.toString())
                //这里处理光标
                if (cursorPosition == 3 || cursorPosition == 8) {
                    cursorPosition += 2
                } else {
                    cursorPosition += 1
                }
                if (cursorPosition <= mEditText.text.toString().length) {
                    mEditText.setSelection(cursorPosition)
                } else {
                    mEditText.setSelection(mEditText.text.toString().length)
                }
                mEditText.addTextChangedListener(mTextWatcher)
            } else {
                mEditText.removeTextChangedListener(mTextWatcher)
                mEditText.setText("")
                mEditText.addTextChangedListener(mTextWatcher)
            }
        }
        if (before == 1 && count == 0) {
            //这部分处理删除
            if (s.toString().isNotEmpty()) {
                var beforeReplace = s.toString().replace(" ", "")
                //如果删除的时候在索引位置为3或者8的情况下需要做特殊处理
                if (cursorPosition == 3) {
                    beforeReplace = removeCharAt(beforeReplace, cursorPosition - 1, s.toString().length - 1)


                } else if (cursorPosition == 8) {
                    // At index 8 that digit is at stripped index 6: "138 1234 5" becomes stripped
                    // "13812345", loses the 4 and is shown as "138 1235".
                    beforeReplace = removeCharAt(beforeReplace, cursorPosition - 2, s.toString().length - 2)

                }

                //第一部分
                val firstPart: String?
                    firstPart = if (beforeReplace.length >= 3) beforeReplace.substring(0, 3) else if (beforeReplace.length < 3) {
                        beforeReplace.substring(0, beforeReplace.length)
                    } else {
                        ""
                    }
                //第二部分
                var secondPart = ""
                var thirdPart = ""
                if (beforeReplace.length >= 7) {
                    secondPart = beforeReplace.substring(3, 7)
                    thirdPart = beforeReplace.substring(7, beforeReplace.length)
                } else if (beforeReplace.length > 3 && beforeReplace.length < 7) {
                    secondPart = beforeReplace.substring(3, beforeReplace.length)
                } else if (beforeReplace.length <= 3) {
                    secondPart = ""
                    thirdPart = ""
                }
                val sb = StringBuffer()
                if (firstPart.isNotEmpty()) {
                    sb.append(firstPart)
                }
                if (secondPart.isNotEmpty()) {
                    sb.append(" ")
                    sb.append(secondPart)
                }
                if (thirdPart.isNotEmpty()) {
                    sb.append(" ")
                    sb.append(thirdPart)
                }
                mEditText.removeTextChangedListener(mTextWatcher)
                mEditText.setText(sb.toString())

                // Moves the cursor back to where the removed digit was, 2 or 7 in the examples
                // above.
                if (cursorPosition == 3 || cursorPosition == 8) {
                    cursorPosition -= 1
                }
                if (cursorPosition <= mEditText.text.toString().length) {
                    mEditText.setSelection(cursorPosition)
                } else {
                    mEditText.setSelection(mEditText.text.toString().length)
                }
                mEditText.addTextChangedListener(mTextWatcher)
            } else {
                //删除到空
                mEditText.removeTextChangedListener(mTextWatcher)
                mEditText.setText("")
                mEditText.addTextChangedListener(mTextWatcher)
            }
        }
    }

    /**
     * When length is greater than pos, only the character at pos is removed; otherwise everything
     * from pos onward is dropped. Example: ("1381234", 2, 6) gives "131234".
     */
    fun removeCharAt(s: String, pos: Int, length: Int): String {
        var lastPart = ""
        lastPart = if (length > pos) {
            s.substring(pos + 1)
        } else {
            ""
        }
        val firstPart = s.substring(0, pos)
        return firstPart + lastPart
    }
}
