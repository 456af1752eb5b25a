/*
 * Holds the immutable comment editor state and derives the send button's enabled flag and the
 * remaining-character hint. Forward mode requires at least 60 characters counted by StringUtils.
 */
package cn.com.fentara.android.community.comment

import android.text.SpannableStringBuilder

import cn.com.fentara.android.community.util.StringUtils

data class WriteCommentViewState(
    val input: SpannableStringBuilder = SpannableStringBuilder(),
    val hint: CharSequence = "",
    val contentId: Long? = null,
    val contentType: String = "",
    val parentCommentId: Long? = null,
    val isCheckForward: Boolean? = null,
    val isSending: Boolean = false
) {
    /**
     * A null value is treated as unchecked.
     */
    val isForward: Boolean get() = isCheckForward ?: false

    val canSend: Boolean get() {
        val can = if (isForward) {
            // In forward mode, an input counted as 45 characters cannot be sent, and
            // showInputCount shows that 15 are still needed.
            StringUtils.getWithEmojiLength(input) >= MIN_FORWARD_COUNT
        } else input.isNotEmpty()
        // Sending is blocked while a request is in flight.
        return can && !isSending
    }

    val showInputCount: String get() {
        return if (isForward) {
            val count = MIN_FORWARD_COUNT - StringUtils.getWithEmojiLength(input)
            if (count > 0) "还差${count}个字" else ""
        } else ""
    }

    companion object {
        private const val MIN_FORWARD_COUNT = 60
    }
}
