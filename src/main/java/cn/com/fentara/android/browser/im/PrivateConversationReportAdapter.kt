/*
 * Feeds report reasons to the grid: onCreateViewHolder hands each new holder the listener given at
 * construction, and onBindViewHolder binds the item at that position. DiffUtil matches items by
 * key and compares their contents with equals.
 */
package cn.com.fentara.android.browser.im

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.fentara.android.browser.im.model.ReportReasonModel

class PrivateConversationReportAdapter(
    private val clickListener: ReportReasonClickListener
) :
    ListAdapter<ReportReasonModel, ReportReasonViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportReasonViewHolder {
        return ReportReasonViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: ReportReasonViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindTo(it)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReportReasonModel>() {
            override fun areItemsTheSame(
                oldItem: ReportReasonModel,
                newItem: ReportReasonModel
            ): Boolean {
                // Items keep their identity by key, so a resubmitted list with changed contents
                // rebinds the existing rows instead of replacing them.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: ReportReasonModel,
                newItem: ReportReasonModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
