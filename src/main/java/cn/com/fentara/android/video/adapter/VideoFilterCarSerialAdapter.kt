/*
 * Feeds a RecyclerView of car-series filter choices from lists submitted to ListAdapter, which
 * diffs each new list against the current one with DiffCallback and dispatches only the changes.
 * VideoFilterCarSerialViewHolder builds each row and gets the shared click callback, so taps reach
 * whoever created this adapter. When only isSelected differs between an old and a new item,
 * DiffCallback returns a Boolean payload. The payload overload of onBindViewHolder then updates
 * just the check mark instead of rebinding the whole row.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.databinding.ItemVideoFilterCarSerialBinding
import cn.com.fentara.android.video.data.VideoFilterCarSerial

/**
 * <pre>
 *     desc  : 视频：车系筛选Adapter
 * </pre>
 */
class VideoFilterCarSerialAdapter constructor(
    private val click: OnFilterCarSerialClick
) : ListAdapter<VideoFilterCarSerial, VideoFilterCarSerialViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFilterCarSerialViewHolder {
        val binding = ItemVideoFilterCarSerialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoFilterCarSerialViewHolder(binding, click)
    }

    override fun onBindViewHolder(holder: VideoFilterCarSerialViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An empty payload list means a full rebind, and the super call routes it to the two-argument
     * onBindViewHolder. Otherwise only the first payload is read, and a Boolean there is the new
     * isSelected from getChangePayload.
     */
    override fun onBindViewHolder(holder: VideoFilterCarSerialViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        (payloads.firstOrNull() as? Boolean)?.let {
            holder.updateIsSelect(it)
        }
    }

    fun interface OnFilterCarSerialClick {
        fun onClick(filterCarSerial: VideoFilterCarSerial)
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoFilterCarSerial>() {
        override fun areItemsTheSame(oldItem: VideoFilterCarSerial, newItem: VideoFilterCarSerial): Boolean {
            return oldItem.isSameContent(newItem)
        }

        override fun areContentsTheSame(oldItem: VideoFilterCarSerial, newItem: VideoFilterCarSerial): Boolean {
            return oldItem == newItem
        }

        /**
         * Returning null, as super does, makes the adapter rebind the row fully. For example, an
         * item going from isSelected false to true yields the payload true.
         */
        override fun getChangePayload(oldItem: VideoFilterCarSerial, newItem: VideoFilterCarSerial): Any? {
            if (oldItem.isSelected != newItem.isSelected) {
                return newItem.isSelected
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
