/*
 * Small span and EditText editing helpers: one moves a span's range onto a new span object, the
 * other writes text over the current selection.
 */
package cn.com.fentara.android.common.label

import android.text.Spannable
import android.widget.EditText

inline fun Spannable.replaceSpan(old: Any, new: Any) {
    val start = getSpanStart(old)
    val end = getSpanEnd(old)
    removeSpan(old)
    // The new span takes the old span's start and end, and gets no flags.
    setSpan(new, start, end, 0)
}

fun EditText.insertOrReplaceCharSequence(newCharSequence: CharSequence) {
    val start = selectionStart
    val end = selectionEnd
    val incrementLength = newCharSequence.length
    // the whole new sequence replaces the current selection
    text.replace(start, end, newCharSequence, 0, incrementLength)
    // The cursor lands right after the inserted text; with selection 3..5, inserting "ab" leaves
    // the cursor at 5.
    setSelection(start + incrementLength, start + incrementLength)
}
