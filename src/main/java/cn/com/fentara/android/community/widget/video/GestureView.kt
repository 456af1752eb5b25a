/*
 * A transparent View whose gesture handling lives entirely in GestureControl, which is built with
 * this view. The listener and the enable flag are passed straight through to that object.
 */
package cn.com.fentara.android.community.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 覆盖在播放器上的透明手势层：左侧上下滑调亮度，右侧上下滑调音量，水平滑动拖进度，
 * 单击 / 双击，识别交给 [GestureControl]。
 */
class GestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The control is created with the view, so a listener set at any time reaches the same
     * GestureControl.
     */
    private val gestureControl = GestureControl(context, this)

    fun setOnGestureListener(listener: GestureListener?) {
        gestureControl.setOnGestureControlListener(listener)
    }

    /** 关闭后只保留单击 / 双击 */
    fun enableGesture(enable: Boolean) {
        gestureControl.enableGesture(enable)
    }
}
