/*
 * Adapts a classic ViewPager to MergeViewPager. It adds one OnPageChangeListener when constructed,
 * which passes every scroll, selection and state event to the merged listeners, with the state
 * converted to MergeViewPager's constants. Current item, page changes and count are read from or
 * sent to the wrapped ViewPager.
 */
package cn.com.fentara.android.common.viewpager

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager merge实现
 */
class MergeViewPagerImpl(
    private val vp: ViewPager
) : MergeViewPager() {

    /**
     * The listener is added once per wrapper, so wrapping the same ViewPager twice notifies two
     * separate listener lists.
     */
    init {
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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
        // Gives 0 when the ViewPager has no adapter yet.
        return vp.adapter?.count ?: 0
    }

    // Maps a ViewPager scroll state to the MergeViewPager one
    internal fun Int.toMergeViewPagerState(): Int = when (this) {
        ViewPager.SCROLL_STATE_IDLE -> MergeViewPager.SCROLL_STATE_IDLE
        ViewPager.SCROLL_STATE_DRAGGING -> MergeViewPager.SCROLL_STATE_DRAGGING
        // An unmatched state falls through to 0, which listeners read as idle.
        ViewPager.SCROLL_STATE_SETTLING -> MergeViewPager.SCROLL_STATE_SETTLING
        else -> 0
    }
}

/**
 * Every call creates another wrapper that adds another listener to this ViewPager.
 */
fun ViewPager.toMergeViewPagerImpl(): MergeViewPager {
    return MergeViewPagerImpl(this)
}
