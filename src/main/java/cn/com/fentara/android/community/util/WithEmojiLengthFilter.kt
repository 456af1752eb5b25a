/*
 * Caps an input at maxLength characters counted by withEmojiLength, shortening the inserted text
 * rather than rejecting the whole edit. It measures what remains of the current text after the
 * replaced range is removed, then lets through as many whole characters of the insert as still
 * fit.
 */
package cn.com.fentara.android.community.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 按“字”数（emoji 等组合字符算一个，见 [withEmojiLength]）限制输入长度，超出部分截掉。
 */
class WithEmojiLengthFilter(private val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 替换后保留下来的原有内容
        val kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length)
        // For example, with maxLength 10, 8 kept characters and a pasted run of 3 emoji, keep is 2
        // and only the first 2 emoji are inserted.
        val keep = maxLength - kept.withEmojiLength
        // An empty result tells the framework to insert nothing.
        if (keep <= 0) return ""
        val input = source.subSequence(start, end)
        val chars = input.charStringList
        // Null means the source is accepted unchanged.
        if (chars.size <= keep) return null
        // 只取能放下的前 keep 个字，不拆开 emoji
        return chars.take(keep).joinToString("")
    }
}
