/*
 * Updates the forward-mode counter of how many more characters the body needs to reach 30. It also
 * seeds the input with the stored content when the field is empty.
 */
package cn.com.fentara.android.community.post.write

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.toSpannedString
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.util.StringUtils

/**
 * 设置正文字数提示
 */
private suspend fun FragmentCommunityWritePostBinding.updateWordTip(
    postContent: SpannableStringBuilder,
    isForwardMode: Boolean,
) {
    val limited = 30
    val currentContentLen = StringUtils.getWithEmojiLength(postContent)
    val stillNeedWord = limited - currentContentLen
    contentWordTip.isVisible = isForwardMode
    // A tip appears only for a non-empty body under 30. For example, length 12 gives 还需18字 with 18
    // in orange, while 0 or 30+ clears it.
    val text = if (stillNeedWord > 0 && currentContentLen != 0) {
        SpannableStringBuilder().apply {
            append("还需")
            append(
                "$stillNeedWord",
                ForegroundColorSpan(Color.parseColor("#FF6400")),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("字")
        }.toSpannedString()
    } else {
        ""
    }
    contentWordTip.text = text
    // Seeding only an empty field leaves text already in the field untouched.
    if (etText.text.isNullOrEmpty()) {
        etText.setText(postContent)
    }
}
