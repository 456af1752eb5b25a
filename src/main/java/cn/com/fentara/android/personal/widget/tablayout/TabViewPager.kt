package cn.com.fentara.android.personal.widget.tablayout

/**
 * 因为 Android 提供了多个 TabViewPager，有 ViewPager、ViewPager2 这两个，所以为了适配这些库，这里做了统一抽象
 * 切换 TabViewPager 的步骤：
 * 1、实现 TabViewPager 的 scrollToItem、currentItem、setOnPageChangeListener、getTabViewPagerScrollState 这四个抽象函数
 * 2、实现 TabViewPager.OnPageChangeListener 的 onPageSelected、onPageScrolled、onPageScrollStateChanged 这三个抽象函数
 */
abstract class TabViewPager {
    companion object {
        /**
         * These are the shared scroll states. Each implementation maps its own pager's states onto
         * them.
         */
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }

    /**
     * Overrides cannot redeclare this default, so callers that omit the argument always jump
     * without animation.
     */
    abstract fun scrollToItem(index: Int, smoothScroll: Boolean = false)

    abstract val currentItem: Int

    abstract fun setOnPageChangeListener(listener: OnPageChangeListener)

    /**
     * Converts a state received from the wrapped pager into the constants above.
     */
    abstract fun getTabViewPagerScrollState(state: Int): Int


    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageScrollStateChanged(state: Int)
    }
}
