/*
 * Lists application-scene filter options through ListAdapter. Its DiffCallback compares each
 * submitted list with the current one so only changed rows are touched. VideoFilterSceneViewHolder
 * draws each scene and sends taps to the OnVideoFilterSceneClick given here. When a scene differs
 * only in selection, a Boolean payload lets the holder flip its selected state without rebinding
 * the text.
 */
package cn.com.fentara.android.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.databinding.ItemVideoFilterSceneBinding
import cn.com.fentara.android.video.data.VideoFilterScene

/**
 * <pre>
 *     desc  : 视频：筛选应用场景Adapter
 * </pre>
 */
class VideoFilterSceneAdapter constructor(
    private val listener: OnVideoFilterSceneClick
) : ListAdapter<VideoFilterScene, VideoFilterSceneViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFilterSceneViewHolder {
        val binding = ItemVideoFilterSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoFilterSceneViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: VideoFilterSceneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * With no payloads, super falls through to the two-argument onBindViewHolder for a full bind.
     * Otherwise only the first payload is checked, and a Boolean there is the isSelected value
     * sent by getChangePayload.
     */
    override fun onBindViewHolder(holder: VideoFilterSceneViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        (payloads.firstOrNull() as? Boolean)?.let {
            holder.updateIsSelect(it)
        }
    }

    fun interface OnVideoFilterSceneClick {
        fun onClick(scene: VideoFilterScene)
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoFilterScene>() {
        override fun areItemsTheSame(oldItem: VideoFilterScene, newItem: VideoFilterScene): Boolean {
            return oldItem.isSameContent(newItem)
        }

        override fun areContentsTheSame(oldItem: VideoFilterScene, newItem: VideoFilterScene): Boolean {
            return oldItem == newItem
        }

        /**
         * A selection change yields the new flag, so a scene turning unselected sends false. Any
         * other change returns super's null, which forces a full rebind.
         */
        override fun getChangePayload(oldItem: VideoFilterScene, newItem: VideoFilterScene): Any? {
            if (oldItem.isSelected != newItem.isSelected) {
                return newItem.isSelected
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
