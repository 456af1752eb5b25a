/*
 * Sets the tips text. When hidden is true the view is gone, so it takes no layout space.
 */
package cn.com.fentara.android.community.post.write

import android.view.View
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

internal suspend fun bindTipsText(
    binding: FragmentCommunityWritePostBinding,
    tips: String?,
    hidden: Boolean
) {
    binding.tips.text = tips
    binding.tips.visibility = if (hidden) View.GONE else View.VISIBLE
}
