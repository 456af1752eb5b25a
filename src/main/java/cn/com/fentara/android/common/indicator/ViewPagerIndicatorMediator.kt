/*
 * Keeps a tab host's selection in step with a MergeViewPager in both directions. The page-change
 * callback turns pager scroll positions and offsets into from/to/offset calls on the tab host. Tab
 * clicks move the pager and the selection. Both listeners are registered in the init block, so
 * constructing the mediator is enough to wire them. oldPosition is the shared starting index for
 * selection and click updates, and only updatePosition writes it.
 */
package cn.com.fentara.android.common.indicator

import androidx.viewpager2.widget.ViewPager2
import cn.com.fentara.android.common.viewpager.MergeOnPageChangeCallback
import cn.com.fentara.android.common.viewpager.MergeViewPager

class ViewPagerIndicatorMediator(
    private val viewPager: MergeViewPager,
    private val tabHost: TabHost
) {

    private var oldPosition = 0

    /**
     * Call this when changing pages from code, so that later selection and click updates start
     * from the new position.
     */
    fun updatePosition(position: Int) {
        viewPager.setCurrentItem(position)
        this.oldPosition = position
    }

    private val mergeOnPageChangeCallback = object : MergeOnPageChangeCallback() {

        // Starts as SETTLING, so scroll events before the first state change only reset the tabs
        // to the current item.
        private var scrollStatus = ViewPager2.SCROLL_STATE_SETTLING
        var isLeftScroll = false

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (positionOffset == 0f) {//等于0的时候，一般是外部强制更新页面，需要把偏移值偏移进去，重置样式
                tabHost.updateSelectedPosition(position, position)
                return
            }
            val realNowPosition = viewPager.getCurrentItem()
            if (scrollStatus == ViewPager2.SCROLL_STATE_SETTLING) {
                //当前没有触摸状态或则回弹之中不处理
                tabHost.updateSelectedPosition(realNowPosition, realNowPosition)
                return
            }
            // Example: current item 2, position 1, offset 0.3 is a drag toward page 1 and sends
            // (2, 1, 0.3). Current item 2, position 2, offset 0.3 drags toward page 3 and sends
            // (2, 3, 0.7).
            if (realNowPosition > position) {
                //向左滑动，偏移左侧Item
                isLeftScroll = true
                tabHost.updateSelectedPosition(realNowPosition, position, positionOffset)
            } else {
                isLeftScroll = false
                //向右滑动，偏移右侧Item
                tabHost.updateSelectedPosition(realNowPosition, position + 1, 1 - positionOffset)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            scrollStatus = state
        }

        // The starting tab is oldPosition, which this callback does not change.
        override fun onPageSelected(position: Int) {
            tabHost.updateSelectedPosition(oldPosition, position)
        }
    }

    private val onTabClickListener = OnTabClickListener {
        viewPager.setCurrentItem(it)
        tabHost.updateSelectedPosition(oldPosition, it)
    }

    /**
     * Placed after both listener properties, because initializers run in declaration order and the
     * listeners are non-null by this point.
     */
    init {
        tabHost.addOnTabClickListener(onTabClickListener)
        viewPager.addPageChangeListener(mergeOnPageChangeCallback)
    }
}
