/*
 * Shows a row of year tags and two filter buttons for recommended videos. buildYears rebuilds the
 * tag row from a list of year contents. Each tag keeps its content object in its view tag.
 * selectYear later uses that object to highlight the matching tag and to show the scene and serial
 * filters only when the chosen year has entries for them. Clicks go to the optional clickListener.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoRecommendContentBinding
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.isSameList
import cn.com.fentara.android.common.widget.filtertag.FilterTagView
import cn.com.fentara.android.video.data.VideoYearRecommendContent

class VideoRecommendContentView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = ViewVideoRecommendContentBinding.inflate(LayoutInflater.from(context), this)
    private val yearList = mutableListOf<VideoYearRecommendContent>()
    /**
     * Initializers run in declaration order, so themeContext is not yet set inside this block, and
     * tag building must stay out of it.
     */
    init {
        binding.tvFilterSerial.setOnClickListener { clickListener?.onFilterSerialClick() }
        binding.tvFilterScene.setOnClickListener { clickListener?.onFilterSceneClick() }
    }
    /**
     * Tags are created with this themed context so they take their look from
     * VideoFilterActiveStyle.
     */
    private val themeContext = ContextThemeWrapper(context, R.style.VideoFilterActiveStyle)

    fun buildYears(years: List<VideoYearRecommendContent>) {
        // The rebuild is skipped when isSameList reports a match, which keeps the existing views
        // and their selection state.
        if (yearList.isSameList(years)) {
            return
        }
        yearList.clear()
        yearList.addAll(years)
        binding.llYears.removeAllViews()
        years.forEachIndexed { index, content ->
            val year = content.year
            val textView = FilterTagView(themeContext)
            // The content object is kept as the tag so selectYear can compare against it without
            // an index.
            textView.tag = content
            textView.text = year
            textView.setOnClickListener { clickListener?.onYearClick(content) }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // For example, with three years the first tag gets no margin and the second and third
            // each get an 8dp start margin.
            if (index != 0) {
                layoutParams.marginStart = 8.dp()
            }
            binding.llYears.addView(textView, layoutParams)
        }
    }

    fun selectYear(selectYear: VideoYearRecommendContent?) {
        // A null year hides both filter buttons.
        binding.tvFilterScene.visibility = if (selectYear?.scenes.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvFilterSerial.visibility = if (selectYear?.serials.isNullOrEmpty()) View.GONE else View.VISIBLE
        // With no tags the method returns after the button visibility is set.
        binding.llYears.children.toList().let {
            if (it.isEmpty()) {
                return
            }
            it.filterIsInstance<FilterTagView>()
        }.forEach {
            // The match uses equals on the tag's content, so a null selectYear clears every tag.
            it.isSelected = it.tag as? VideoYearRecommendContent == selectYear
        }
    }

    var clickListener: VideoRecommendContentViewClickListener? = null

    interface VideoRecommendContentViewClickListener {

        fun onYearClick(year: VideoYearRecommendContent)

        fun onFilterSerialClick()

        fun onFilterSceneClick()

    }


}
