package cn.com.fentara.android.common.label.common

import android.content.Context

/**
 * Told when a link of a text built by buildTextWithATag is tapped.
 */
fun interface SpanUrlClickListener {
    fun onClick(context: Context, url: String)
}
