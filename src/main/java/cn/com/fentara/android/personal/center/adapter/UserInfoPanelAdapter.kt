/*
 * Shows a list of key/value rows inflated from ViewMeUserInfoPanelBinding and forwards row taps to
 * whatever listener is set on the adapter. ListAdapter diffs submitted lists with DiffCallback.
 * Each view holder stores the item it last bound, so its click handler, installed once at
 * creation, reports the current item rather than the one the holder was created for.
 */
package cn.com.fentara.android.personal.center.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfo
import cn.com.dalbelia.android.browser.databinding.ViewMeUserInfoPanelBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserInfoPanelAdapter : ListAdapter<UserMiddleInfo, UserInfoPanelAdapter.UserInfoPanelViewHolder>(UserInfoPanelAdapter.DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<UserMiddleInfo>() {
        override fun areItemsTheSame(
            oldItem: UserMiddleInfo,
            newItem: UserMiddleInfo
        ): Boolean {
            // Identity uses the same equals test as contents, so two unequal items are never
            // matched as one changed row. DiffUtil removes and inserts them instead.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserMiddleInfo,
            newItem: UserMiddleInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    var clickListener: UserInfoPanelClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoPanelViewHolder {
        val binding = ViewMeUserInfoPanelBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // The forwarding listener reads clickListener at tap time, so a listener set after rows
        // exist still works. While it is null, taps are dropped.
        return UserInfoPanelViewHolder(binding, object : UserInfoPanelClickListener {
            override fun onItemClick(context: Context, item: UserMiddleInfo) {
                clickListener?.onItemClick(context, item)
            }

        })
    }

    override fun onBindViewHolder(holder: UserInfoPanelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface UserInfoPanelClickListener {
        fun onItemClick(context: Context, item: UserMiddleInfo)
    }

    class UserInfoPanelViewHolder(
        private val binding: ViewMeUserInfoPanelBinding,
        private val clickListener: UserInfoPanelClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var curItem: UserMiddleInfo? = null

        init {
            binding.root.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                // A tap before the first bind finds curItem null and reports nothing.
                curItem?.let { clickListener.onItemClick(view.context, it) }
            }
        }

        fun bind(item: UserMiddleInfo) {
            curItem = item

            binding.tvPanelText.text = item.key
            binding.tvPanelValue.text = item.value
        }
    }
}
