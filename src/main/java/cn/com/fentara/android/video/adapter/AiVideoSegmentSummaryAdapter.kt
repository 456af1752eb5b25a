/*
 * Lists AI video segments as summary cards with a start time, the segment's AI summary title and
 * its summary text; tapping a card sends that start timestamp to onTimeClick. Items flow from
 * submitList through AiVideoSegment.DiffItemCallback to onBindViewHolder, which hands each
 * position's segment to the holder.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemAiVideoSegmentSummaryBinding
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.data.AiVideoSegment
import cn.com.fentara.android.video.fragment.OnItemClickListener

class AiVideoSegmentSummaryAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<AiVideoSegment, AiVideoSegmentSummaryAdapter.AiVideoSegmentViewHolder>(
        AiVideoSegment.DiffItemCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiVideoSegmentViewHolder {
        val binding = ItemAiVideoSegmentSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AiVideoSegmentViewHolder(onItemClickListener, binding)
    }

    override fun onBindViewHolder(holder: AiVideoSegmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    /**
     * Declared inner, so each holder also keeps a reference to its adapter; the listener it calls
     * is the one passed in from onCreateViewHolder.
     */
    inner class AiVideoSegmentViewHolder(
        private val onItemClickListener: OnItemClickListener,
        private val binding: ItemAiVideoSegmentSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var item: AiVideoSegment? = null

        fun bind(item: AiVideoSegment) {
            this.item = item
            // Only the start time is shown, marking where the segment begins.
            binding.tvTimeLine.text = TimeConvert.changeTimeStr(item.startTimeStamp)
            binding.tvSegmentName.text = item.aiSummaryTitle
            binding.tvContent.text = item.summary
            // Rebinding replaces the click listener, so a recycled card seeks to its current
            // segment's start.
            binding.root.setOnClickListener {
                onItemClickListener.onTimeClick(item.startTimeStamp)
            }
        }
    }


}
