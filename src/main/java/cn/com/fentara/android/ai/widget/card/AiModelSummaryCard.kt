/*
 * Renders a markdown summary inside a rounded box with a light tint. The Markwon instance is
 * fetched once in init and reused on every setSummary call, so the text can be updated again and
 * again, for example while it streams in.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewAiCarModelSummaryCardBinding
import cn.com.fentara.android.ai.markwon.MarkwonHelper
import cn.com.fentara.android.community.util.UiUtils
import io.noties.markwon.Markwon
import io.noties.markwon.utils.NoCopySpannableFactory

class AiModelSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding =
        ViewAiCarModelSummaryCardBinding.inflate(LayoutInflater.from(context), this)
    private val markwon: Markwon

    init {
        setBackgroundColor(Color.parseColor("#FFF1E9"))
        UiUtils.allCorner(this, 4f)
        // With the no-copy factory, the TextView uses the Spannable that Markwon sets instead of
        // copying it.
        binding.tvSummary.setSpannableFactory(NoCopySpannableFactory.getInstance())
        markwon = MarkwonHelper.getMarkwon(context)
    }

    /**
     * Leading whitespace is always trimmed, but trailing whitespace only when done. For example, "
     * a \n" renders as "a \n" while still in progress and as "a" once done.
     */
    fun setSummary(summary: String, done: Boolean) {
        val summary = summary.trimStart()
        markwon.setMarkdown(binding.tvSummary, if (done) summary.trimEnd() else summary)
    }
}
