/*
 * Shows the title view only when the title is neither null nor blank.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

internal suspend fun FragmentPostDetailBinding.bindTitle(title: String?) {
    titleTv.isVisible = title.isNullOrBlank().not()
    // Text is set even when the view is hidden.
    titleTv.text = title
}
