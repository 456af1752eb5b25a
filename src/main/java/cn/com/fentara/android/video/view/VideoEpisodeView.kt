/*
 * Shows a horizontal strip of episodes and a row of year tags, and forwards taps on episodes,
 * years and the see-more control to one clickListener. bindEpisodes keeps a copy of the episodes
 * in list and submits them to the adapter, whose whole-set change callback scrolls toward the
 * playing episode. buildYears rebuilds the year tags unselected, so selectYear has to follow any
 * buildYears that changes the years.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoEpisodeBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.isSameList
import cn.com.fentara.android.common.widget.filtertag.FilterTagView
import cn.com.fentara.android.video.adapter.VideoEpisodeShortAdapter
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.data.VideoYearEpisode

class VideoEpisodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    // create
    private val themeContext = ContextThemeWrapper(context, R.style.VideoFilterActiveStyle)
    private val centerLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * The listener is read at tap time, so a clickListener set after construction still receives
     * episode choices.
     */
    private val episodeShortAdapter = VideoEpisodeShortAdapter {
        clickListener?.onChooseEpisode(it)
    }
    // binding
    private val binding = ViewVideoEpisodeBinding.inflate(LayoutInflater.from(context),this)
    // data
    private val list = mutableListOf<VideoEpisode>()
    private val years = mutableListOf<VideoYearEpisode>()
    init {
        binding.tvSeeMore.setOnClickListener {
            clickListener?.onMoreClick()
        }
        binding.rvEpisode.apply {
            adapter = episodeShortAdapter
            layoutManager = centerLayoutManager
            addItemDecoration(LinearSpacingItemDecoration.Builder(context,5f).build())
            itemAnimator = null
        }
        // Only the whole-set onChanged callback is overridden, so range notifications from the
        // adapter don't trigger this scroll.
        episodeShortAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                tryScrollToCenter()
            }
        })
    }
    fun bindEpisodes(episode:List<VideoEpisode>){
        list.clear()
        list.addAll(episode)
        episodeShortAdapter.submitList(episode)
    }
    fun buildYears(years: List<VideoYearEpisode>){
        // Identical years keep the existing tags and their selection; otherwise every tag is
        // recreated unselected.
        if(this.years.isSameList(years)){
            return
        }
        this.years.clear()
        this.years.addAll(years)
        binding.llYears.removeAllViews()
        years.forEachIndexed {index, it ->
            val text = it.year
            val view = FilterTagView(themeContext).apply {
                setText(text)
                tag = it
                setOnClickListener {
                    clickListener?.onYearClick(text)
                }
            }
            val layoutParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // Only the first tag lacks a start gap: three years get margins 0, 8dp and 8dp.
            if(index!=0){
                layoutParams.marginStart = dp(8)
            }
            binding.llYears.addView(view,layoutParams)
        }
    }

    fun selectYear(selectYear:String?){
        // With no year tags, takeIf yields null and the elvis return skips the scroll; otherwise
        // forEach returns Unit and execution continues.
        binding.llYears.children.toList().takeIf {
            list->
            list.isNotEmpty()
        }?.filterIsInstance<FilterTagView>()?.forEach {
           // Every tag is reset, so a year with no matching tag leaves none selected.
           it.isSelected = (it.tag as? VideoYearEpisode)?.year ==selectYear
        } ?: return
        tryScrollToCenter(true)
    }

    private fun tryScrollToCenter(notFoundScrollToStart : Boolean = false){
        // The index is taken now, before the posted block runs; -1 means no episode is playing.
        val position = list.indexOfFirst { it.isPlaying }
        binding.rvEpisode.post {
            when {
                (position != -1)-> {
                    binding.rvEpisode.smoothScrollToPosition(position)
                }
                // Only selectYear asks for this fallback; after an adapter change with nothing
                // playing, the scroll position stays where it is.
                notFoundScrollToStart ->{
                    binding.rvEpisode.smoothScrollToPosition(0)
                }
            }
        }
    }

    var clickListener : VideoEpisodeViewClickListener? = null
    interface VideoEpisodeViewClickListener{
        fun onMoreClick()
        fun onYearClick(year:String)
        fun onChooseEpisode(episode: VideoEpisode)
    }
}
