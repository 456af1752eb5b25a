/*
 * Wraps this text view's setText in a suspend lambda that takes a CharSequence.
 */
package cn.com.fentara.android.ai.fragment

import androidx.appcompat.widget.AppCompatTextView

private fun AppCompatTextView.emptySetTextRef(): suspend (CharSequence) -> Unit =
    {
    setText(it)
    }
