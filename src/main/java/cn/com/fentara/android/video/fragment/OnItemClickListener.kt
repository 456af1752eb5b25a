/*
 * Callback for a tap on an item's time, passing that position.
 */
package cn.com.fentara.android.video.fragment

interface OnItemClickListener {
    fun onTimeClick(position: Long)
}
