/*
 * Binds the title editor and its counter. In forward mode both are hidden, and the counter is also
 * hidden for a blank title. The counter shows the postTitle length as "n/20".
 */
package cn.com.fentara.android.community.post.write

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.util.StringUtils
import com.aliyun.demo.R

internal suspend fun bindTitleCount(
    binding: FragmentCommunityWritePostBinding,
    fragment: WritePostFragment,
    postTitle: String?,
    forwardMode: Boolean
) {
    binding.etTitle.visibility = if (forwardMode) View.GONE else View.VISIBLE
    val content = binding.etTitle.text?.toString() ?: ""
    // The editor is filled only while it is empty, so a rebind does not overwrite text already
    // entered.
    if (content.isEmpty()) {
        binding.etTitle.setText(postTitle)
    }
    binding.titleCount.visibility =
        if (postTitle.isNullOrBlank() || forwardMode) View.GONE else View.VISIBLE
    val currentCount = StringUtils.getWithEmojiLength(postTitle)

    binding.titleCount.text = SpannedString(SpannableStringBuilder().apply {
        // A count of 19 uses the first color. A count of 25 uses the second color and reads
        // "25/20".
        val color = if (currentCount < 20) {
            fragment.resources.getColor(R.color.color_2d313e, null)
        } else {
            fragment.resources.getColor(R.color.c_ff6400, null)
        }
        // The start is taken before the digits are appended, so the span colors only the number
        // and not "/20".
        var start = length
        val colorSpan = ForegroundColorSpan(color)
        append(currentCount.toString())
        setSpan(colorSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append("/20")
    })
}
