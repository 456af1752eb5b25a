/*
 * Callbacks raised by GestureControl; each drag method receives the touch-down coordinate and the
 * current coordinate, not an incremental delta.
 */
package cn.com.fentara.android.community.widget.video

/**
 * 手势监听
 *
 * 手势分为前进、后退、音量放大、音量减小和亮度放大、亮度减小。
 *
 */

interface GestureListener {
    fun onLeftVerticalDistance(downY: Float, nowY: Float)

    fun onRightVerticalDistance(downY: Float, nowY: Float)

    fun onHorizontalDistance(downX: Float, nowX: Float)

    fun onGestureEnd()

    fun onSingleTap()

    fun onDoubleTap()
}
