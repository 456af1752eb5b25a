/*
 * Shows one user row in the mention list and reports taps on it. bindTo stores the user and fills
 * in the avatar, name and title. The click listener is set once in init and reads that stored
 * user, so a recycled holder reports whichever user was bound last.
 */
package cn.com.fentara.android.community.atuser.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAtUserBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView
import cn.com.fentara.android.community.entity.CommunityUser

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AtUserViewHolder(
    private val binding: ItemAtUserBinding,
    private val onUserClick: (CommunityUser) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var curItem: CommunityUser? = null

    init {
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Nothing is reported if the row is tapped before its first bind.
            curItem?.let {
                onUserClick(it)
            }
        }
    }

    fun bindTo(item: CommunityUser) {
        curItem = item
        binding.avatar.setAvatar(item.userAvatar, item.userIcon)
        binding.tvUserName.text = item.userName
        binding.tvUserIdentify.text = item.userTitle
        binding.tvUserIdentify.isVisible = item.userTitle.isNotBlank()
    }
}
