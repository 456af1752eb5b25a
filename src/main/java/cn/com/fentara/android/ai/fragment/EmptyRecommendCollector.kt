/*
 * Rebuilds the question rows of the empty-result layout. The tip shows only when there are
 * questions. Each question becomes a row built by the fragment with the click callback, and the
 * rows are added in list order.
 */
package cn.com.fentara.android.ai.fragment

import android.widget.LinearLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.LayoutAiChatEmptyResultBinding
import cn.com.fentara.android.browser.utils.dp

private fun emptyRecommendCollector(
    binding: LayoutAiChatEmptyResultBinding,
    onQuestionClick: (String) -> Unit,
    fragment: AiSelectionCallFragment,
    questions: List<String>
) {
    val hasQuestions = questions.isNotEmpty()
    binding.tvAskTips.isVisible = hasQuestions
    val itemViews = if (hasQuestions) {
        binding.llQuestions.removeAllViews()
        questions.map {
            fragment.initEmptyContainerBuildRecommendQuestionView(
                binding.llQuestions,
                it,
                onQuestionClick
            )
        }
    } else null
    // An empty list stops here, hiding only the tip and leaving llQuestions untouched.
    if (itemViews == null) return
    val itemParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // Every row shares this one params object.
    itemParams.topMargin = 8.dp()
    itemViews.forEach {
        binding.llQuestions.addView(
            it, itemParams
        )
    }
}
