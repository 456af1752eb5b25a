/*
 * Shows AI entry texts in turn inside a rounded bar with a gradient background, and passes taps to
 * a listener. setState drops blank texts, hides the view when nothing remains, and otherwise gives
 * the texts to rvQuestion. rvQuestion reports index changes, which repaint the background from the
 * matching state. It also reports item clicks, which look the state up by the same index.
 * currentState is the shared list that these indexes must match.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiSelectionEntryBinding
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.browser.utils.dp2px

/**
 * AI快速入口
 */
class AiSelectionEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding by LazyViewBindingProperty<ViewGroup, ViewAiSelectionEntryBinding> {
        ViewAiSelectionEntryBinding.bind(this)
    }

    private val currentState = mutableListOf<AiSelectionEntryState>()
    private var carouselIndex = 0

    var itemClickListener: ItemClickListener? = null

    init {
        // Inflation has to come before any use of binding, because the lazy binding binds to the
        // children added here.
        inflate(context, R.layout.view_ai_selection_entry, this)

        binding.rvQuestion.onIndexChanged = {
            carouselIndex = it
            applyBackgroundForIndex(it)
        }
        binding.rvQuestion.onItemClick = onItemClick@{ index, _ ->
            val state = currentState.getOrNull(index) ?: return@onItemClick
            itemClickListener?.onClick(context, state)
        }
    }

    fun setState(state: List<AiSelectionEntryState>) {
        currentState.run {
            clear()
            // Indexes from rvQuestion refer to this filtered list, not to the caller's list.
            addAll(state.filter { it.text.isNotBlank() })
        }

        val show = currentState.isNotEmpty()
        isVisible = show
        if (!show) return

        carouselIndex = 0
        applyBackgroundForIndex(0)
        binding.rvQuestion.setTexts(currentState.map { it.text })
    }

    private fun applyBackgroundForIndex(index: Int) {
        val state = currentState.getOrNull(index) ?: return
        binding.root.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
            // Each string goes through Color.parseColor, which throws on text it cannot parse.
            // With RIGHT_LEFT, the first colour is drawn at the right edge.
            colors = state.gradientColors.map {
                Color.parseColor(it)
            }.toIntArray()
            cornerRadius = dp2px(8f).toFloat()
        }
    }

    data class AiSelectionEntryState(
        val icon: String,
        val text: String,
        val url: String,
        val gradientColors: List<String>,
        val imageRate: Float?
    )

    interface ItemClickListener {
        fun onClick(context: Context, state: AiSelectionEntryState)
    }
}
