/*
 * Rejects any edit whose resulting text is not a valid prefix of an 18-character ID number.
 */
package cn.com.fentara.android.community.util

import android.text.InputFilter
import android.text.Spanned

// 身份证的输入过滤器
object IDCardNumberFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 先按照输入规则来过滤，也就是，只能输入特定的字符
        val sourceText = source?.subSequence(start, end).toString()
        val destText = dest?.toString() ?: ""

        val beforeText = destText.substring(0, dstart)
        val afterText = destText.substring(dend)

        // Checks the resulting text, so pastes and replacements are validated too.
        val newText = "$beforeText$sourceText$afterText"

        // Empty return rejects the edit.
        if (newText.length > 18) return ""

        // First 17 characters must be digits; the 18th a digit or X in either case.
        for (i in 0 until minOf(17, newText.length)) {
            val char = newText[i]
            if (!char.isDigit()) return ""
        }
        if (newText.length == 18) {
            val char = newText[17].uppercaseChar()
            if (!char.isDigit() && char != 'X') return ""
        }

        return null
    }
}
