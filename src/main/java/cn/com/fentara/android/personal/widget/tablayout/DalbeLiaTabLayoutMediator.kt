/*
 * Keeps a tab layout and a TabViewPager in step. Tab clicks scroll the pager with animation, and
 * page changes select the matching tab. setCurrentIndex does both without animation.
 */
package cn.com.fentara.android.personal.widget.tablayout

/**
 * 把 [DalbeLiaTabLayout] 与一个 [TabViewPager] 关联：点击 Tab 切页，翻页后选中对应 Tab。
 */
class DalbeLiaTabLayoutMediator(
    private val autoTabLayout: DalbeLiaTabLayout,
    private val tabViewPager: TabViewPager
) {
    init {
        // The pager scrolls only when the clicked tab differs from the current page, but the tab
        // is always selected.
        autoTabLayout.onTabClickListener = { index ->
            if (tabViewPager.currentItem != index) {
                tabViewPager.scrollToItem(index, true)
            }
            autoTabLayout.selectTab(index)
        }
        // Swipes reach the tab layout only through onPageSelected; scroll offsets and state are
        // ignored.
        tabViewPager.setOnPageChangeListener(object : TabViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                autoTabLayout.selectTab(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Selects page and tab [index] without animation.
     */
    fun setCurrentIndex(index: Int) {
        if (tabViewPager.currentItem != index) {
            // The tab is selected even when the page was already current; out-of-range indexes are
            // ignored by selectTab.
            tabViewPager.scrollToItem(index)
        }
        autoTabLayout.selectTab(index)
    }
}
