/*
 * Contract for one tab that redraws itself while the selection changes.
 */
package cn.com.fentara.android.common.indicator

/**
 * 页签Item
 */
interface TabItem {
    fun updateUi(fromPosition: Int, toPosition: Int, index: Int, positionOffset: Float)
}
