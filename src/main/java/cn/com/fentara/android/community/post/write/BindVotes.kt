/*
 * Fills the vote summary in the write-post layout with a grey prefix label followed by each chosen
 * option in quotes.
 */
package cn.com.fentara.android.community.post.write

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

internal fun FragmentCommunityWritePostBinding.bindVotes(votes: List<String>) {
    // The text is still built when the list is empty; only visibility hides the lone prefix.
    tvHasVotes.visibility = if (votes.isEmpty()) View.GONE else View.VISIBLE
    val builder = SpannableStringBuilder()
    val colorSpan = ForegroundColorSpan(Color.parseColor("#848792"))
    builder.append("选择了：", colorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Example: ["A", "B"] becomes “A”，“B”, joined with a full-width comma.
    val valid = votes.joinToString("，") { "“$it”" }
    builder.append(valid)
    tvHasVotes.text = SpannedString(builder)
}
