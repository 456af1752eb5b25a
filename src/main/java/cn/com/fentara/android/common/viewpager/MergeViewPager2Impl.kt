/*
 * Adapts a ViewPager2 to MergeViewPager. The constructor registers one page-change callback that
 * passes scroll, selection and state events to the merged listeners, and converts the scroll state
 * into MergeViewPager's constants first. Navigation and page count go straight to the wrapped
 * ViewPager2.
 */
package cn.com.fentara.android.common.viewpager

import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 merge实现
 */
class MergeViewPager2Impl(
    private val vp: ViewPager2
) : MergeViewPager() {

    /**
     * Each wrapper registers its own callback, so two wrappers on the same ViewPager2 each notify
     * only their own listeners.
     */
    init {
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                doListenerAction {
                    onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                doListenerAction { onPageSelected(position) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                doListenerAction { onPageScrollStateChanged(state.toMergeViewPagerState()) }
            }


        })
    }

    override fun setCurrentItem(index: Int, smoothScroll: Boolean) {
        vp.setCurrentItem(index, smoothScroll)
    }

    override fun getCurrentItem(): Int {
        return vp.currentItem
    }

    override fun getCount(): Int {
        // Reports zero pages while no adapter is set.
        return vp.adapter?.itemCount ?: 0
    }

    // Maps a ViewPager2 scroll state to the MergeViewPager one
    internal fun Int.toMergeViewPagerState(): Int = when (this) {
        ViewPager2.SCROLL_STATE_IDLE -> MergeViewPager.SCROLL_STATE_IDLE
        ViewPager2.SCROLL_STATE_DRAGGING -> MergeViewPager.SCROLL_STATE_DRAGGING
        // Any other value maps to 0, the same as MergeViewPager.SCROLL_STATE_IDLE.
        ViewPager2.SCROLL_STATE_SETTLING -> MergeViewPager.SCROLL_STATE_SETTLING
        else -> 0
    }
}

/**
 * Each call builds a new wrapper and so registers one more callback on this ViewPager2.
 */
fun ViewPager2.toMergeViewPager2Impl(): MergeViewPager {
    return MergeViewPager2Impl(this)
}
