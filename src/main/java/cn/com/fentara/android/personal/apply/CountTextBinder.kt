/*
 * Renders the selected-count label as "count/3" and enables or disables tag options from the apply
 * status. The number is drawn in its own span color over the view's base color.
 */
package cn.com.fentara.android.personal.apply

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class CountTextBinder(
    private val binding: ActivityTalentApplyBinding,
) {

    fun bind(
        count: Int,
        applyStatus: ApplyStatus,
    ) {
        val enabled = applyStatus.canReEditing
        binding.titleTags.isOptionEnabled = enabled
        val countTextView = binding.tvCount
        // When re-editing is not allowed, both colors take the same value, so the whole label
        // looks uniformly disabled.
        val textColor = if (enabled) "#2D313E" else "#D5D5D8"
        val countSelectedColor = if (enabled) "#848792" else "#D5D5D8"
        countTextView.setTextColor(Color.parseColor(countSelectedColor))
        val countText = SpannableStringBuilder()
        val numerator = count.toString()
        // The builder is empty here, so start is 0 and the span covers only the digits of the
        // count.
        val start = countText.length
        val color = Color.parseColor(textColor)
        countText.append(numerator)
        // Inclusive-exclusive keeps text appended right after the span, here "/3", out of the
        // span's color.
        countText.setSpan(
            ForegroundColorSpan(color),
            start,
            countText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // For a count of 2 the text is "2/3": "2" is in the span color and "/3" is in the view's
        // text color.
        countText.append("/").append("3")
        countTextView.text = SpannedString(countText)
    }
}
