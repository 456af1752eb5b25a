/*
 * Applies a message list to the call screen. A non-empty list hides the empty container, shows the
 * results list and puts an icon on the title. The list then goes to the adapter.
 */
package cn.com.fentara.android.ai.fragment

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionCallBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.smoothScrollToBottom
import cn.com.fentara.android.ai.adapter.AiSelectionCallAdapter
import cn.com.fentara.android.ai.model.AiSelectionMessageModel

private fun AiSelectionCallFragment.initModelsCollector(
    binding: FragmentAiSelectionCallBinding,
    callAdapter: AiSelectionCallAdapter,
    models: List<AiSelectionMessageModel>
) {
    val hasModel = models.isNotEmpty()
    binding.emptyContainer.isGone = hasModel
    binding.resultsRv.isVisible = hasModel
    binding.title.setCompoundDrawablesWithSize(
        ContextCompat.getDrawable(requireContext(), R.drawable.img_ai_call_chezai_icon)
            ?.takeIf {
                // For an empty list, takeIf yields null, so null goes into the title's first
                // drawable slot.
                hasModel
            },
        null,
        null,
        null
    )
    callAdapter.submitList(models) {
        // Scrolling waits until the adapter has committed the list and the posted task runs. It
        // happens only when needScrollToBottom returns true.
        binding.resultsRv.post {
            if (needScrollToBottom()) binding.resultsRv.smoothScrollToBottom()
        }
    }
}
