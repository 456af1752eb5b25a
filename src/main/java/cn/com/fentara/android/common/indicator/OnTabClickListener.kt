/*
 * Callback that receives the position of the tab the user clicked.
 */
package cn.com.fentara.android.common.indicator

fun interface OnTabClickListener {
    fun onTabClick(position: Int)
}
