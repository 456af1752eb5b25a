/*
 * Two-tab sort header: tapping either text view goes through setSelectStatus, which recolors the
 * pair so the chosen tab stands out and then reports the index to callbacks. Tapping the tab that
 * is already selected does nothing. The first selection, index 0, runs during construction before
 * any callbacks can be attached, so it is never reported.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewHotPointCommentHeaderBinding

class HotPointCommentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var callbacks: Callbacks? = null

    private val binding = ViewHotPointCommentHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts at -1, which matches neither tab, so the first setSelectStatus(0) from init gets past
     * the duplicate check and applies the colors.
     */
    private var selectIndex = -1

    init {
        setSelectStatus(0)
        binding.hottestTv.setOnClickListener {
            setSelectStatus(0)
        }
        binding.newestTv.setOnClickListener {
            setSelectStatus(1)
        }
    }

    fun setSelectStatus(index: Int) {
        if (selectIndex == index) return
        selectIndex = index
        // Only 0 selects the first tab. Any other value, such as 1 or 5, colors the second tab as
        // selected, while selectIndex and the callback keep the raw value.
        if (index == 0) {
            binding.hottestTv.setTextColor(Color.parseColor("#2D313E"))
            binding.newestTv.setTextColor(Color.parseColor("#848792"))

        } else {
            binding.hottestTv.setTextColor(Color.parseColor("#848792"))
            binding.newestTv.setTextColor(Color.parseColor("#2D313E"))
        }

        callbacks?.onSortSelected(selectIndex)

    }


    interface Callbacks {
        fun onSortSelected(index: Int)
    }
}
