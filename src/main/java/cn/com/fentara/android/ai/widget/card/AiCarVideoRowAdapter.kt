package cn.com.fentara.android.ai.widget.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.databinding.ViewAiCarVideoRowItemBinding
import cn.com.fentara.android.ai.model.AiCarVideoModel

/**
 * 视频卡片里横向滑动的视频列表，点击一项交给 [listener]。
 */
class AiCarVideoRowAdapter(
    private val listener: AiCarVideoOnClickListener,
) : ListAdapter<AiCarVideoModel, AiCarVideoRowViewHolder>(DiffConfig()) {

    fun interface AiCarVideoOnClickListener {
        fun onVideoClick(item: AiCarVideoModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiCarVideoRowViewHolder {
        val binding = ViewAiCarVideoRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AiCarVideoRowViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: AiCarVideoRowViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffConfig : DiffUtil.ItemCallback<AiCarVideoModel>() {
        override fun areItemsTheSame(oldItem: AiCarVideoModel, newItem: AiCarVideoModel): Boolean {
            return oldItem.articleId == newItem.articleId
        }

        override fun areContentsTheSame(oldItem: AiCarVideoModel, newItem: AiCarVideoModel): Boolean {
            return oldItem == newItem
        }
    }
}
