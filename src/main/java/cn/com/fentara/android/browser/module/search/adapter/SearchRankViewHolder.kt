/*
 * Binds one ranking row. Ranks 1 to 3 show a medal drawable beside empty text on the first
 * background. Any other rank, or a null rank, shows its number as bold italic text on the second
 * background. The title, hot value and the optional tag and picture images are then filled in for
 * every rank.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.graphics.Typeface

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSearchRankBinding
import cn.com.fentara.android.browser.module.search.model.SearchRankModel
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

/**
 * 搜索页排行榜viewHolder
 */
class SearchRankViewHolder(val binding: ItemSearchRankBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the model from the last setData call.
     */
    var model: SearchRankModel? = null

    fun setData(model: SearchRankModel) {
        this.model = model
        // The text and background are reset first because holders are reused, so a row that showed
        // rank 5 could otherwise keep "5" behind a medal.
        binding.rankTv.text = ""
        itemView.setBackgroundResource(R.drawable.shape_search_rank_bg1)
        when (model.rank) {
            1 -> {
                binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.img_search_rank_1,
                    0,
                    0,
                    0
                )
            }

            2 -> {
                binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.img_search_rank_2,
                    0,
                    0,
                    0
                )
            }

            3 -> {
                binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.img_search_rank_3,
                    0,
                    0,
                    0
                )
            }

            else -> {
                // Clears any medal drawable left from an earlier top-three bind.
                binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // A null rank shows empty text, and rank 7 shows "7".
                binding.rankTv.text = (model.rank ?: "").toString()
                binding.rankTv.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                itemView.setBackgroundResource(R.drawable.shape_search_rank_bg2)
            }
        }
        binding.titleTv.text = model.name
        binding.hotTv.text = model.value
        // Each image view is hidden when its URL is null or blank.
        binding.tagIv.isVisible = model.tagPic.isNullOrBlank().not()
        GlideUtils.loadImage(model.tagPic, binding.tagIv)
        binding.picIv.isVisible = model.pic.isNullOrBlank().not()
        GlideUtils.loadImage(model.pic, binding.picIv)
    }
}
