/*
 * Holds an evaluation-video tile: bindData loads the cover picture and always shows the video tag
 * icon.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemEvaluationViewHolderBinding
import cn.com.fentara.android.browser.module.home.entity.EvaluationVideo
import cn.com.fentara.android.personal.loadImage

class EvaluationViewHolder(val binding: ItemEvaluationViewHolderBinding):RecyclerView.ViewHolder(binding.root){
    fun bindData(data: EvaluationVideo){
        // Any exception from loading the cover is swallowed, so the tag icon is still shown.
        kotlin.runCatching {
            binding.picIv.loadImage(data.cover)
        }
        binding.videoTagIv.visibility = View.VISIBLE
    }
}
