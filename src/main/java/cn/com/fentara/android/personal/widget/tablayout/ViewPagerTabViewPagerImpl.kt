/*
 * Adapts a classic ViewPager to TabViewPager. It adds one page-change listener in the constructor
 * that relays every event to the listener given to setOnPageChangeListener. ViewPager's scroll
 * state values are mapped onto TabViewPager's constants.
 */
package cn.com.fentara.android.personal.widget.tablayout

import androidx.viewpager.widget.ViewPager

class ViewPagerTabViewPagerImpl(private val viewPager: ViewPager) : TabViewPager() {
    /**
     * Null until setOnPageChangeListener is called, so earlier events are lost. A later call
     * replaces the previous listener.
     */
    private var onPageChangeListener: OnPageChangeListener? = null

    init {
        // The listener is added once at construction. Nothing here removes it from the ViewPager.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                onPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The raw ViewPager state is passed on, and getTabViewPagerScrollState converts
                // it.
                onPageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    override fun scrollToItem(index: Int, smoothScroll: Boolean) {
        // With smoothScroll false, the pager jumps straight to the index without animating.
        viewPager.setCurrentItem(index, smoothScroll)
    }

    override val currentItem: Int
        get() = viewPager.currentItem

    override fun setOnPageChangeListener(listener: OnPageChangeListener) {
        onPageChangeListener = listener
    }

    /**
     * Unrecognised states are reported as SCROLL_STATE_IDLE.
     */
    override fun getTabViewPagerScrollState(state: Int): Int {
        return when (state) {
            ViewPager.SCROLL_STATE_IDLE -> SCROLL_STATE_IDLE
            ViewPager.SCROLL_STATE_DRAGGING -> SCROLL_STATE_DRAGGING
            ViewPager.SCROLL_STATE_SETTLING -> SCROLL_STATE_SETTLING
            else-> SCROLL_STATE_IDLE
        }
    }
}
