/*
 * Writes the same user name to both the main and top name views.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

internal suspend fun FragmentPostDetailBinding.bindName(userName: String?) {
    nameTv.text = userName
    topNameTv.text = userName
}
