/*
 * Shows or hides the @-user tips icon on the write-post screen, leaving the decision to
 * CommunityActivityUtil based on whether the post is a forward.
 */
package cn.com.fentara.android.community.post.write

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.util.CommunityActivityUtil

/**
 * 设置是否显示@用户tips图标
 */
private suspend fun FragmentCommunityWritePostBinding.updateAtUserTips(isForwardMode: Boolean) {
    ivTipsAtUser.isVisible = CommunityActivityUtil.getShowWritePostAtUserTips(isForwardMode)
}
