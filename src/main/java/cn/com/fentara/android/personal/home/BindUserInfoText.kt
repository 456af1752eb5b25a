/*
 * Sets the given character sequence as the wrapped TextView's text.
 */
package cn.com.fentara.android.personal.home

import android.widget.TextView

class BindUserInfoText(private val textView: TextView) {
    suspend fun invoke(sequence: CharSequence) {
        textView.text = sequence
    }
}
