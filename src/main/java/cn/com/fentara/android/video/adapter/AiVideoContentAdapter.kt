/*
 * Shows each AI video segment as a row with its start-to-end time range and its text; tapping a
 * row passes the segment's start timestamp to onTimeClick. Lists given to submitList are compared
 * with AiVideoSegment.DiffItemCallback, and onBindViewHolder refills a holder whenever
 * RecyclerView reuses it for another position.
 */
package cn.com.fentara.android.video.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemAiVideoDocumentBinding
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.data.AiVideoSegment
import cn.com.fentara.android.video.fragment.OnItemClickListener

class AiVideoContentAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<AiVideoSegment, AiVideoContentAdapter.AiVideoContentViewHolder>(AiVideoSegment.DiffItemCallback) {
    class AiVideoContentViewHolder(
        private val onItemClickListener: OnItemClickListener,
        private val binding: ItemAiVideoDocumentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: AiVideoSegment? = null

        @SuppressLint("SetTextI18n")
        fun bind(item: AiVideoSegment) {
            this.item = item
            // Both ends go through TimeConvert.changeTimeStr and are joined with a hyphen, so the
            // row reads as a start-end range.
            binding.tvTimeline.text = "${TimeConvert.changeTimeStr(item.startTimeStamp)}-${
                TimeConvert.changeTimeStr(
                    item.endTimeStamp
                )
            }"
            binding.tvContent.text = item.content
            // The listener is set again on every bind, so a reused row seeks to the segment it
            // shows now.
            binding.root.setOnClickListener {
                onItemClickListener.onTimeClick(item.startTimeStamp)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiVideoContentViewHolder {
        val binding = ItemAiVideoDocumentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return AiVideoContentViewHolder(this.onItemClickListener, binding)
    }

    override fun onBindViewHolder(holder: AiVideoContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


}
