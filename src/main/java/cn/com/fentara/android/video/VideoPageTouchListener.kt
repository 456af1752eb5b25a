/*
 * Shows a "no more videos" toast when the user drags past either end of the pager. The first move
 * of a gesture records the start Y and whether the pager is on the first or last item. Up or
 * cancel compares the travel with that start and then resets the state. Every branch returns
 * false, so the pager still receives each event.
 */
package cn.com.fentara.android.video

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import cn.com.dalbelia.android.browser.databinding.ActivityNewVideoBinding

/**
 * 监听视频页面滑动事件
 */
class VideoPageTouchListener(private val binding: ActivityNewVideoBinding, private val activity: NewVideoActivity) : View.OnTouchListener {
    var first = false
    var last = false
    var reset = true
    var startY = 0f
    var showTime = 0L
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The start point is taken at the first move, because down is not handled. With an
                // empty adapter, both first and last stay false.
                if (reset) {
                    reset = false
                    startY = event.y
                    first = binding.vp2.currentItem == 0 && activity.pageAdapter.itemCount > 0
                    last = binding.vp2.currentItem == activity.pageAdapter.itemCount - 1 && activity.pageAdapter.itemCount > 0
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // For example, with a start of 800 and an up at 450 on the last item, the travel
                // of -350 is below -300, so the toast shows at most once every 2000 ms.
                if (((event.y - startY < -300 && last) || (event.y - startY > 300 && first)) && System.currentTimeMillis() - showTime > 2000) {
                    showTime = System.currentTimeMillis()
                    Toast.makeText(activity, "没有更多视频了", Toast.LENGTH_SHORT).show()
                }
                last = false
                first = false
                reset = true
                return false
            }
        }
        return false
    }
}
