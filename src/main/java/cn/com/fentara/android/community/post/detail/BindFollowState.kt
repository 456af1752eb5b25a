/*
 * Sets the follow button's visibility, selected state and label from the author and follow flags.
 */
package cn.com.fentara.android.community.post.detail

import android.view.View
import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding

internal suspend fun bindFollowState(
    binding: IncludePostVideoDetailVerticalBinding,
    isPostAuthor: Boolean,
    isFocus: Boolean
) {
    // GONE, not INVISIBLE, so the button takes no layout space.
    binding.focus.visibility = if (!isPostAuthor) View.VISIBLE else View.GONE
    binding.focus.isSelected = isFocus
    binding.focus.text = if (isFocus) "已关注" else "+ 关注"
}
