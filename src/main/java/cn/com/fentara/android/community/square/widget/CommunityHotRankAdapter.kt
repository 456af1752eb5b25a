/*
 * Binds one hot-rank row from a CommunityHotRankBean. Ranks 1 to 3 show a medal image with empty
 * text, and any other rank shows its number in bold with no image. Each row then gets the club
 * icon, name, point count and a trend arrow picked by the sign of rankChange.
 */
package cn.com.fentara.android.community.square.widget

import android.graphics.Typeface
import android.graphics.drawable.Drawable

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCommunityHotRankBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.community.square.bean.CommunityHotRankBean

class CommunityHotRankAdapter : BaseQuickAdapter<CommunityHotRankBean, BaseViewHolder>(R.layout.item_community_hot_rank) {

    override fun convert(helper: BaseViewHolder, item: CommunityHotRankBean) {
        val binding = ItemCommunityHotRankBinding.bind(helper.itemView)
        // Rows are recycled, so every branch sets both rankTv and rankIv to stop a previous row's
        // medal or number from lingering.
        when (val rank = item.rank) {
            1 -> {
                binding.rankTv.text = ""
                binding.rankIv.setImageDrawable(Res.getDrawable(R.drawable.img_community_hot_rank_1))
            }
            2 -> {
                binding.rankTv.text = ""
                binding.rankIv.setImageDrawable(Res.getDrawable(R.drawable.img_community_hot_rank_2))
            }
            3 -> {
                binding.rankTv.text = ""
                binding.rankIv.setImageDrawable(Res.getDrawable(R.drawable.img_community_hot_rank_3))
            }
            else -> {
                binding.rankTv.text = rank.toString()
                // Bold is applied only here; a recycled row that later becomes a top-3 row keeps
                // bold, but its text is empty.
                val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                binding.rankTv.typeface = typeface
                binding.rankIv.setImageDrawable(null)
            }
        }

        GlideUtils.loadImage(item.iconUrl, binding.logoIv)
        binding.nameTv.text = item.clubName
        binding.hotTv.text = item.showPoint.toString()
        binding.arrowIv.setImageResource(
            when {
                item.rankChange > 0 -> {
                    R.drawable.img_upward_trend
                }
                item.rankChange == 0 -> {
                    // Resource id 0 is passed when the rank did not change, so the arrow view
                    // shows no drawable.
                    0
                }
                else -> {
                    R.drawable.img_downward_trend
                }
            }
        )
    }
}
