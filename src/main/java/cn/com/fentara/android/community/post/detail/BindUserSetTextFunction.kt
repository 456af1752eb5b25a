/*
 * Assigns text to the given text view; the body has no suspension point.
 */
package cn.com.fentara.android.community.post.detail

import androidx.appcompat.widget.AppCompatTextView

/**
 * 绑定设置文本
 */
internal suspend fun bindUserSetText(textView: AppCompatTextView, text: CharSequence) {
    textView.text = text
}
