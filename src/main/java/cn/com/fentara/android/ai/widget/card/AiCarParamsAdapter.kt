/*
 * Shows car parameter entries as RecyclerView rows. ListAdapter diffs each submitted list in the
 * background with DiffCallback. Every row gets the same click listener, so a click reports only
 * the tapped view, not which parameter that row holds.
 */
package cn.com.fentara.android.ai.widget.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialParam
import cn.com.dalbelia.android.browser.databinding.ViewAiCarParamItemBinding

class AiCarParamsAdapter(
    private val itemClickListener: View.OnClickListener,
) : ListAdapter<AppCarSerialParam, AiCarParamsViewHolder>(DiffCallback()) {

    /**
     * Stable ids come from each item's id through getItemId, so ids must be unique within a
     * submitted list or RecyclerView can confuse rows and their animations.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiCarParamsViewHolder {
        val binding = ViewAiCarParamItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return AiCarParamsViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: AiCarParamsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    class DiffCallback : DiffUtil.ItemCallback<AppCarSerialParam>() {
        /**
         * Two entries with the same id count as one item that moved or changed; == then decides
         * whether the row needs rebinding.
         */
        override fun areItemsTheSame(
            oldItem: AppCarSerialParam,
            newItem: AppCarSerialParam,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: AppCarSerialParam,
            newItem: AppCarSerialParam,
        ): Boolean = oldItem == newItem
    }
}
