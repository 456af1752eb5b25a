/*
 * Smoothly scrolls so the target view's centre lines up with the scroll view's centre; null does
 * nothing.
 */
package cn.com.dalbelia.android.browser.ui

import android.view.View
import android.widget.HorizontalScrollView

/**
 * 将目标View平滑滚动到中间位置
 */
fun HorizontalScrollView.scrollToCenter(targetView: View? = null) {
    //@startui scrollToCenter
    val view = targetView ?: return
    this.smoothScrollTo(
        view.left + view.width / 2 - width / 2, 0
    )
    //@endui
}
