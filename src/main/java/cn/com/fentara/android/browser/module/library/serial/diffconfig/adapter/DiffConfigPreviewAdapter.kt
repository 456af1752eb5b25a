/*
 * Feeds diff-config items to a pager or list through ListAdapter, which compares each new list
 * with the old one in DiffCallback and updates only the changed rows. Each bind passes the item at
 * that position to DiffConfigPreviewViewHolder.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.databinding.ItemDiffConfigPreviewBinding
import cn.com.fentara.android.browser.model.CarSerialInfo

class DiffConfigPreviewAdapter :
    ListAdapter<CarSerialInfo.DiffConfig.DiffConfigItem, DiffConfigPreviewViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffConfigPreviewViewHolder {
        val binding = ItemDiffConfigPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiffConfigPreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiffConfigPreviewViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<CarSerialInfo.DiffConfig.DiffConfigItem>() {
        override fun areItemsTheSame(
            oldItem: CarSerialInfo.DiffConfig.DiffConfigItem,
            newItem: CarSerialInfo.DiffConfig.DiffConfigItem
        ): Boolean {
            // Items count as the same entry when their ids match, even if other fields differ; for
            // example, a renamed item with the same id updates in place instead of being removed
            // and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CarSerialInfo.DiffConfig.DiffConfigItem,
            newItem: CarSerialInfo.DiffConfig.DiffConfigItem
        ): Boolean {
            // Uses the item's equals, so a row is rebound only when that comparison reports a
            // change.
            return oldItem == newItem
        }

    }
}
