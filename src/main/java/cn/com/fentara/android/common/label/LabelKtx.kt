/*
 * Replaces every span of type T in the range with what newSpan returns for it. A null result
 * leaves that span unchanged.
 */
package cn.com.fentara.android.common.label

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

inline fun <reified T : Any> Spanned.transformSpan(start: Int = 0, end: Int = length, newSpan: (T) -> Any?) {
    val spans = getSpans<T>(start, end, T::class.java)
    spans.forEach {
        newSpan(it)?.let { span -> (this as? Spannable ?: SpannableString.valueOf(this)).replaceSpan(it, span) }
    }
}
