/*
 * Shows a list of AchieveModel entries as image rows, each an inflated adapter_achieve_iv layout
 * whose iv receives the icon URL of the entry's selectAchieveNode through GlideUtils. ListAdapter
 * diffs each submitted list with DiffCallback.
 */
package cn.com.fentara.android.personal.sign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.personal.sign.data.AchieveModel

class AchieveAdapter : ListAdapter<AchieveModel, ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_achieve_iv, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // A null selectAchieveNode gives a null URL, which is handed to GlideUtils as is.
            GlideUtils.loadImage(item.selectAchieveNode?.showIconUrl, holder.iv, 0)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AchieveModel>() {
        override fun areItemsTheSame(oldItem: AchieveModel, newItem: AchieveModel): Boolean {
            // Rows are keyed by achieveTaskId, so an entry keeping its id but changing fields is
            // updated in place rather than removed and reinserted.
            return oldItem.achieveTaskId == newItem.achieveTaskId
        }

        override fun areContentsTheSame(oldItem: AchieveModel, newItem: AchieveModel): Boolean {
            return oldItem == newItem
        }

    }
}
