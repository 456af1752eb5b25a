/*
 * Contract for the page scroll, selection and scroll-state events relayed by either pager wrapper.
 */
package cn.com.fentara.android.common.viewpager

interface MergeOnPageChangeListener {

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)


    fun onPageSelected(position: Int)


    fun onPageScrollStateChanged(state: Int)
}
