/*
 * Binds one ranking entry: cover image, brand plus series title, model name, and a row of
 * test-score cells with dividers between them. Click handling is installed once per holder and
 * reads the data field, so bind must store the item before anything else.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemVideoRankScoreBinding
import cn.com.dalbelia.android.browser.databinding.ViewVideoRankItemBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.VideoDetailHelper
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.data.VideoCarRank

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VideoDetailCarRankHolder(private val binding: ViewVideoRankItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var data: VideoCarRank? = null

    init {
        // Set once here, not in bind; the listener reads data when clicked, so it acts on the
        // latest bound item. Before any bind data is null, which gives the fallback series label
        // and a null link.
        binding.root.also { UiUtils.allCorner(it, 8f) }.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("实测排行榜tab-${data?.serialGroupName ?: "车系"}点击")
            AppUriJumpUtils.dispatchByUrl(it.context, data?.appLinkUrl)
        }
    }

    fun bind(item: VideoCarRank) {
        data = item
        Glide.with(binding.image).load(item.touPic).into(binding.image)
        binding.title.text = String.format("%s %s", item.brandName, item.serialGroupName)
        binding.desc.text = item.modelName

        // 得分
        val viewDatas = mutableListOf<VideoRankScore>()

        // Scores join in a fixed order and only when non-null: with just aebScore and
        // cityNavigationScore set, two cells appear, AEB first.
        item.aebScore?.let { viewDatas.add(VideoRankScore("AEB", it)) }
        item.lccScore?.let { viewDatas.add(VideoRankScore("LCC", it)) }
        item.highSpeedNavigationAssistanceTestScore?.let { viewDatas.add(VideoRankScore("高速智驾", it)) }
        item.automaticParkingScore?.let { viewDatas.add(VideoRankScore("自动泊车", it)) }
        item.cityNavigationScore?.let { viewDatas.add(VideoRankScore("城区智驾", it)) }

        // Holders are reused, so the previous item's cells are cleared here or they would pile up.
        binding.llScore.removeAllViews()
        // Width 0 with weight 1 splits the row evenly among however many cells there are.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        // All but the last cell show a divider: three scores give two dividers.
        viewDatas.forEachIndexed { index, rankScore ->
            binding.llScore.addView(buildScoreView(rankScore, index != viewDatas.lastIndex), params)
        }
    }

    // 构建得分 view
    private fun buildScoreView(data: VideoRankScore, showDivider: Boolean): View {
        val itemBinding = ItemVideoRankScoreBinding.inflate(LayoutInflater.from(binding.root.context))
        itemBinding.tvTitle.text = data.title
        itemBinding.tvScore.text = VideoDetailHelper.getScoreCharSequence(data.score)
        itemBinding.vDivider.isVisible = showDivider
        return itemBinding.root
    }

    // 得分类
    data class VideoRankScore(val title: String, val score: String)
}
