/*
 * Tab item view that shows a title and an optional second line of text. setTab binds the texts,
 * the selected style and the click handling. updateIsSelect can later restyle the title on its
 * own. Clicks on the root are first reported to the analytics tracker and then passed to
 * dalbeLiaTabViewClickListener.
 */
package cn.com.fentara.android.personal.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DalbeliaTabItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Desc: TabLayout 的子 View，包含"标题"、"二级文案"
 */
class DalbeLiaTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: DalbeliaTabItemBinding = DalbeliaTabItemBinding.inflate(LayoutInflater.from(context), this)
    private var isTabSelected=false
    /**
     * The click lambda reads this field on every click, so a listener set after setTab still takes
     * effect.
     */
    var dalbeLiaTabViewClickListener: View.OnClickListener? = null


    fun setTab(tab:DalbeLiaTab,isSelect:Boolean){
        binding.tabName.text = tab.name
        updateIsSelect(isSelect)
        binding.tabSubText.apply {
            // A null, empty or whitespace-only subText hides the sub text view. For example, "  "
            // gives isVisible = false.
            isVisible = !tab.subText.isNullOrBlank()
            text = tab.subText
        }
        // Each setTab call replaces the root's click listener rather than adding another one.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dalbeLiaTabViewClickListener?.onClick(it)
        }
    }

    /**
     * Only the title's text appearance changes here. The sub text keeps its style.
     */
    fun updateIsSelect(isSelect:Boolean){
        isTabSelected=isSelect
        TextViewCompat.setTextAppearance(binding.tabName, if (isTabSelected) R.style.DalbeLiaTabSelected else R.style.DalbeLiaTabNotSelected)
    }

    fun isTabSelected():Boolean = isTabSelected

    /**
     * This returns 0 until the view has been laid out, and also while the sub text is hidden.
     */
    fun getSubTextWidth(): Int {
        return binding.tabSubText.width
    }
}
