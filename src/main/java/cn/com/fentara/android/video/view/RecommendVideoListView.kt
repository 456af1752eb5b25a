/*
 * Vertical list of recommended videos, backed by a RecommendVideoAdapter with dividers between
 * rows. bindData is the only entry point. It hides the whole view when the detail has no
 * recommendations and hands the list to the adapter either way.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.databinding.ViewRecommendVideoListBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.video.adapter.RecommendVideoAdapter
import cn.com.fentara.android.video.data.VideoDetail

class RecommendVideoListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr){
    private val binding: ViewRecommendVideoListBinding
    /**
     * Created once per view and reused across bindData calls, so each call replaces the previous
     * list.
     */
    private val recommendVideoAdapter: RecommendVideoAdapter = RecommendVideoAdapter()

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewRecommendVideoListBinding.inflate(layoutInflater, this, true)
        binding.rvRecommendVideo.adapter = recommendVideoAdapter
        binding.rvRecommendVideo.layoutManager = LinearLayoutManager(context)

        binding.rvRecommendVideo.addItemDecoration(
            LinearSpacingItemDecoration.Builder(context, 0.5F)
                .apply { divider(Color.parseColor("#EBEBEB"), 16F, true) }
                .build()
        )
    }

    fun bindData(videoDetail: VideoDetail) {
        // An empty list collapses the view with GONE so it takes no space; any non-empty list
        // makes it visible again.
        visibility = if (videoDetail.recommendVideos.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        recommendVideoAdapter.submitList(videoDetail.recommendVideos)
    }
}
