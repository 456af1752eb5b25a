/*
 * Tab-style indicator item that inflates its own layout into itself and offers three setters: one
 * for the label, one for selected styling, and one that shows or hides an optional subtitle.
 */
package cn.com.fentara.android.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ItemPagerIndicatorBinding

class PagerIndicatorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ItemPagerIndicatorBinding.inflate(LayoutInflater.from(context), this)

    fun bind(indicatorText: String) {
        binding.indicatorTextTv.text = indicatorText
    }

    fun updateIsSelect(isSelected: Boolean) {
        binding.run {
            // Selection shows two ways at once, a bold label and the underline; INVISIBLE rather
            // than GONE keeps the line's space, so the item's size stays the same in both states.
            indicatorTextTv.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            indicatorLineView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    fun bindSubTitle(subTitle: String = "") {
        binding.run {
            // A blank subtitle (the default empty string or whitespace only) is collapsed with
            // GONE. The text is assigned in either case.
            subTitleTv.visibility = if (subTitle.isNotBlank()) View.VISIBLE else View.GONE
            subTitleTv.text = subTitle
        }
    }

}
