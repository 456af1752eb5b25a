/*
 * Switches the app bar area between content mode and empty mode, based on a single flag.
 */
package cn.com.fentara.android.personal.home

import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * 处理Appbar内容部分布局的显示和隐藏
 */
private fun bindPageContent(
    binding: ActivityPersonalHomeBinding,
    hasContent: Boolean
) {
    // With content, the container scrolls, so swiping up collapses the app bar; without content it
    // stays fixed.
    val flag = when {
        hasContent -> {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }
        else -> AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }
    // 如果AppBarLayout不向上滑动折叠，则置顶部Tab不动
    // 主容器动态设置滑动标志，确保向上滑动可以折叠布局
    binding.contentContainer.let {
        // The flags are changed on the layout params, which are then assigned back so the view
        // picks up the change.
        val lp = (it.layoutParams as AppBarLayout.LayoutParams)
        lp.scrollFlags = flag
        it.layoutParams = lp
    }
    // 显示和隐藏置顶标签和Tab的内容
    binding.indiator.isVisible = hasContent
    binding.vpPages.isVisible = hasContent
    // 显示和隐藏空内容
    binding.emptyContainer.isGone = hasContent
}
