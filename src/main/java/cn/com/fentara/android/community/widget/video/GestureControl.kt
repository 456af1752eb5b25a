/*
 * Turns raw touches on a view into seek, side-specific vertical-drag, tap and gesture-end
 * callbacks for a GestureListener. A touch listener forwards every event to a GestureDetector; on
 * release or cancel, it first reports the gesture end and clears the three mode flags. In
 * onScroll, the first movement that is more horizontal than vertical locks the gesture into
 * horizontal mode. Otherwise the touch-down x picks the left or right half, and that choice holds
 * until release.
 */
package cn.com.fentara.android.community.widget.video

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.OnGestureListener
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 手势监听
 *
 * 手势分为前进、后退、音量放大、音量减小和亮度放大、亮度减小。
 *
 */

class GestureControl/*
        手势控制器
     */
/**
 * 启动手势控制
 *
 * @param context     上下文对象
 * @param gestureView 手势触发控件
 */(context: Context, private val gestureView: View) {
    private var isInLeftGesture = false//是否处于左侧手势区域
    private var isInRightGesture = false//是否处于右侧手势区域
    private var isInHorizontalGesture = false//是否处于水平滑动手势区域

    private var mGestureListener: GestureListener? = null//控制器监听
    private var isGestureEnable = true

    private val mOnGestureListener: OnGestureListener = object : SimpleOnGestureListener() {
        private var mXDown = 0f
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            mGestureListener?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            mGestureListener?.onDoubleTap()
            return true
        }

        // e1 is the touch-down event, so callbacks receive the whole offset since the gesture
        // began, not the per-call distances. Disabling gestures only stops scroll handling; taps
        // and the gesture end still reach the listener.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isGestureEnable) return false
            if (e1 == null) return false
            // Once a side has been chosen, later horizontal movement cannot switch the gesture to
            // seeking, and the horizontal flag stays set until release.
            if (abs(distanceX) > abs(distanceY) && !isInLeftGesture && !isInRightGesture) {
                //当水平滑动幅度大于垂直滑动且没在左右，则定义为水平滑动手势
                isInHorizontalGesture = true
            }
            if (isInHorizontalGesture) {
                //水平滑动手势
                mGestureListener?.onHorizontalDistance(e1.x, e2.x)
            } else {
                // A touch exactly at the centre, such as x 540 on a 1080 px wide view, is in
                // neither half and produces no vertical callback.
                if (gestureView.isPointInViewLeft(mXDown)) {
                    //左侧上下滑动手势
                    isInLeftGesture = true
                    mGestureListener?.onLeftVerticalDistance(e1.y, e2.y)
                } else if (gestureView.isPointInViewRight(mXDown)) {
                    //右侧上下滑动手势
                    isInRightGesture = true
                    mGestureListener?.onRightVerticalDistance(e1.y, e2.y)
                }
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            //记录按下位置，用于区分左右侧手势
            mXDown = e.x
            return true
        }
    }

    private val mGestureDetector: GestureDetector

    fun enableGesture(enable: Boolean) {
        isGestureEnable = enable
    }

    fun setOnGestureControlListener(mGestureListener: GestureListener?) {
        this.mGestureListener = mGestureListener
    }

    init {
        mGestureDetector = GestureDetector(context, mOnGestureListener)
        gestureView.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                // The end is reported before the event reaches the detector, including for touches
                // that never scrolled.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    mGestureListener?.onGestureEnd()
                    //还原状态
                    isInLeftGesture = false
                    isInRightGesture = false
                    isInHorizontalGesture = false
                }
            }
            // The detector's result becomes the touch listener's result; onDown returns true so
            // that the view keeps receiving the rest of the sequence.
            mGestureDetector.onTouchEvent(event)
        }
    }
}
