/*
 * Wraps content with this span over the whole text. The exclusive flags keep text typed at either
 * edge outside the span.
 */
package cn.com.fentara.android.common.label

import android.text.SpannableStringBuilder
import android.text.Spanned

fun PostAbleSpan.toCharSequence(content: String): CharSequence {
    return SpannableStringBuilder(content).apply {
        setSpan(this@toCharSequence, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
