/*
 * Builds a vertical stack of sub-list views, one for each config in the card's model, all tinted
 * with the card's theme color. bind removes earlier children first, so calling it again on a
 * reused view does not duplicate entries.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarIntelligentCardData
import cn.com.fentara.android.browser.utils.dp2px

class AiAskCarsAutoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var itemClick: CardItemClickCallback? = null

    init {
        orientation = VERTICAL
    }

    fun bind(data: CarIntelligentCardData) {
        removeAllViews()
        // The fallback color is used when the model or its themeColor is null; Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        val colorStr = data.model?.themeColor ?: "#FE5900"
        val colorInt = Color.parseColor(colorStr)
        // When the model or its configs are null, no children are added and the view stays empty.
        data.model?.configs?.forEachIndexed { index, model ->
            addView(
                AiAskCarsAutoSubListView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the last entry gets no bottom margin; with 3 configs, indices 0 and
                        // 1 get 12 dp and index 2 gets 0.
                        bottomMargin =
                            if (index == data.model?.configs?.size?.minus(1)) 0 else 12.dp2px()
                                .toInt()
                    }
                    bind(model, colorInt)
                }
            )
        }
    }
}
