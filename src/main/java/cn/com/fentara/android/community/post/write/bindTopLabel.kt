/*
 * Sets the header text to one of two fixed labels, chosen by forward mode.
 */
package cn.com.fentara.android.community.post.write

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

internal suspend fun bindTopLabel(
    binding: FragmentCommunityWritePostBinding,
    forwardMode: Boolean
) {
    binding.title.text = if (forwardMode) "转发内容" else "发布动态"
}
