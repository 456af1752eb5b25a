/*
 * Rejects typing one listed character as the first character of an edit field.
 */
package cn.com.fentara.android.community.util

import android.text.InputFilter
import android.text.Spanned

// 输入框开头不能单独输入 filterChars 中的字符
class FirstChatFilter(private val filterChars: Array<Char>) : InputFilter {
    constructor(vararg filterChars: Char) : this(filterChars.toTypedArray())

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        /*只过滤插入在开头、且仅为一个 filterChars 字符的输入*/
        if (dstart != 0) return null
        // Empty drops the keystroke; multi-character pastes pass even if they start with a listed
        // character.
        return if (source.getOrNull(0) in filterChars && source.length == 1) "" else null
    }
}
