/*
 * Adapts a ViewPager2 to the TabViewPager abstraction. The constructor registers one page-change
 * callback that forwards every event to the listener set through setOnPageChangeListener.
 * getTabViewPagerScrollState translates ViewPager2 scroll states into TabViewPager's constants.
 */
package cn.com.fentara.android.personal.widget.tablayout

import androidx.viewpager2.widget.ViewPager2

class ViewPager2TabViewPagerImpl(private val viewPager2: ViewPager2) : TabViewPager() {
    /**
     * Holds at most one listener, and a later set replaces it. Until a listener is set, events are
     * silently dropped.
     */
    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * The callback is registered once here, and nothing in this class unregisters it.
     */
    init {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                onPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The state is forwarded untranslated, so receivers map it through
                // getTabViewPagerScrollState.
                onPageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    override fun scrollToItem(index: Int, smoothScroll: Boolean) {
        viewPager2.setCurrentItem(index, smoothScroll)
    }

    override val currentItem: Int
        get() = viewPager2.currentItem

    override fun setOnPageChangeListener(listener: OnPageChangeListener) {
        onPageChangeListener = listener
    }

    /**
     * Any value outside the three known states falls back to SCROLL_STATE_IDLE.
     */
    override fun getTabViewPagerScrollState(state: Int): Int {
        return when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> SCROLL_STATE_IDLE
            ViewPager2.SCROLL_STATE_DRAGGING -> SCROLL_STATE_DRAGGING
            ViewPager2.SCROLL_STATE_SETTLING -> SCROLL_STATE_SETTLING
            else-> SCROLL_STATE_IDLE
        }
    }
}
