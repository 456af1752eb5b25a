/*
 * Turns a touch stream into long-press recording states for a listener. ACTION_DOWN schedules
 * message 1 on the main looper after the system long-press timeout. If it fires before the finger
 * lifts, the listener gets STATE_RECORDING. During the long press, moves report whether the finger
 * is inside or above the view. UP or CANCEL drops the pending message and, if recording, reports
 * the matching release state. sendState drops repeats, so a state is reported once per change.
 */
package cn.com.fentara.android.ai.widget

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class LongPressSpeckTouchListener : View.OnTouchListener {
    private val longPressTimeoutMillis: Long = ViewConfiguration.getLongPressTimeout().toLong()
    var listener: OnLongPressListener? = null
    private val handler = LongPressHandler()
    private var state: Int?=null
    private var isInLongPress:Boolean=false

    private fun sendState(newState: Int) {
        if (state==null||state!=newState) {
            state = newState
            listener?.apply {
                onStateChange(newState)
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        // Only y is checked, relative to the view top: sliding above the top counts as outside,
        // sideways movement stays inside, and a null event counts as inside.
        val isInSide=(event?.y ?: 0f) >= 0

        //主要的逻辑
        if (action==MotionEvent.ACTION_DOWN){
            //按下时发送延时消息，超过长按时长后进入长按状态
            handler.removeMessages(1)
            val msg = handler.obtainMessage(1)
            handler.sendMessageDelayed(msg, longPressTimeoutMillis)
        }

        if (action==MotionEvent.ACTION_MOVE && isInLongPress) {
            if (isInSide) {
                sendState(STATE_IN_SIDE_UI)
            } else {
                sendState(STATE_OUT_SIDE_UI)
            }
        }

        if (action==MotionEvent.ACTION_UP||action==MotionEvent.ACTION_CANCEL){

            //手指抬起，移除消息
            handler.removeMessages(1)

            if (isInLongPress){
                //手指抬起
                if (isInSide) {
                    sendState(STATE_IN_SIDE_UP)
                } else {
                    sendState(STATE_OUT_SIDE_UP)
                }
            }

            isInLongPress =false

        }

        // Consuming every event keeps the following MOVE and UP events coming here.
        return true
    }

    fun interface OnLongPressListener {
        fun onStateChange(state: Int)
    }

    inner class LongPressHandler : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //长按时长已到，进入长按并开始录音
            if (HANDLER_LONG_PRESS==msg.what){
                isInLongPress =true
                sendState(STATE_RECORDING)
            }
        }
    }

    companion object{
        const val STATE_RECORDING = 0
        const val HANDLER_LONG_PRESS = 1
        const val STATE_IN_SIDE_UI = 2
        const val STATE_OUT_SIDE_UI = 3
        /**
         * Shares value 1 with HANDLER_LONG_PRESS, which serves only as a message code.
         */
        const val STATE_IN_SIDE_UP = 1
        const val STATE_OUT_SIDE_UP = 4
    }
}
