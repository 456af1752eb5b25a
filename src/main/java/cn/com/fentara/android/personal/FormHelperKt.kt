/*
 * Writes text into a FormEditableView, FormOptionView or TextView only when it differs from the
 * current content, so repeating the same value causes no reassignment.
 */
@file:JvmName("FormHelperKt")

package cn.com.fentara.android.personal

import android.view.View
import android.widget.TextView

import cn.com.fentara.android.personal.widget.form.FormEditableView
import cn.com.fentara.android.personal.widget.form.FormOptionView

/**
 * 对观察后的数据进行监听
 */
fun View.observerText(charSequence: CharSequence) {
    // Views of other types, or a null current content, return without change.
    val content = when (this) {
        is FormEditableView -> content
        is FormOptionView -> content
        is TextView -> text
        else -> null
    } ?: return
    // contentEquals compares characters, so a styled sequence with the same characters counts as
    // unchanged.
    if (content.contentEquals(charSequence)) return
    when (this) {
        is FormEditableView -> this.content = charSequence
        is FormOptionView -> this.content = charSequence
        is TextView -> text = charSequence
    }
}
