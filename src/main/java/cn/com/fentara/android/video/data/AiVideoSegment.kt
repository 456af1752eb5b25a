/*
 * UI model for one analysed time range, with a DiffUtil callback so a RecyclerView list can diff
 * segments: identity is the start time, and contents use data-class equality.
 */
package cn.com.fentara.android.video.data

import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.common.CompareEqualItem

data class AiVideoSegment(
    val timestamps: List<Long>,
    val title: String,
    val aiSummaryTitle: String,
    val summary: String,
    val content: String,
    val skinSegment: Boolean = false,
) : CompareEqualItem<AiVideoSegment> {

    /**
     * Missing bounds fall back to 0, so [] gives start 0 and end 0, and [5000] gives start 5000
     * and end 0.
     */
    val startTimeStamp = timestamps.firstOrNull() ?: 0L
    val endTimeStamp = timestamps.getOrNull(1) ?: 0L

    /**
     * Two segments with the same start count as the same item even when their titles differ.
     */
    override fun isEqual(other: AiVideoSegment): Boolean {
        return startTimeStamp == other.startTimeStamp
    }

    companion object {
        val DiffItemCallback = object : DiffUtil.ItemCallback<AiVideoSegment>() {
            override fun areItemsTheSame(oldItem: AiVideoSegment, newItem: AiVideoSegment): Boolean {
                return oldItem.isEqual(newItem)
            }

            override fun areContentsTheSame(oldItem: AiVideoSegment, newItem: AiVideoSegment): Boolean {
                return oldItem == newItem
            }

        }
    }
}
