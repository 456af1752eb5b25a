package cn.com.fentara.android.common.viewpager

/**
 * MergeOnPageChangeListener to extend: every callback does nothing unless overridden, so
 * subclasses override only what they need.
 */
abstract class MergeOnPageChangeCallback : MergeOnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // override to follow the scroll
    }

    override fun onPageSelected(position: Int) {
        // override to follow the selection
    }

    override fun onPageScrollStateChanged(state: Int) {
        // override to follow the scroll state
    }
}
