/*
 * Shows follow status on tvFollow by setting its selected state and switching its text between the
 * followed and follow labels.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

internal fun applyFollowState(binding: ActivityPersonalHomeBinding, isFollowing: Boolean) {
    binding.tvFollow.isSelected = isFollowing
    binding.tvFollow.text = if (isFollowing) "已关注" else "+ 关注"
}
