/*
 * Contract for a tab container that reports clicks and moves its selection between positions.
 */
package cn.com.fentara.android.common.indicator

/**
 * 页签容器
 */
interface TabHost {
    fun addOnTabClickListener(tabClickListener: OnTabClickListener)
    fun updateSelectedPosition(fromPosition: Int, toPosition: Int, positionOffset: Float = 1f)
}
