/*
 * A text view that, once started, counts down one second per tick on the main thread and then
 * restores its default label. startCountdown primes the counters and posts the first message. The
 * handler redraws and reposts itself until the count reaches zero, then calls reset. reset also
 * runs on detach, so no tick outlives the view.
 */
package cn.com.fentara.android.personal.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.com.fentara.android.browser.utils.DisplayUtils
import com.aliyun.demo.R

class SmsCodeTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):AppCompatTextView(context, attrs, defStyleAttr) {
    private var isRunning = false
    private var defaultText = "接收验证码"
    private var countdownTime = 60
    private var currentTime = 60

    /**
     * Each tick shows the value before decrementing, so startCountdown(3) shows 3s, 2s and 1s one
     * second apart, then resets one second after 1s.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if(msg.what == MSG_UPDATE) {
                if(currentTime > 0) {
                    text = "${currentTime}s"
                    currentTime--
                    sendEmptyMessageDelayed(MSG_UPDATE, 1000L)
                } else {
                    reset()
                }
            }
        }
    }

    init {
        text = defaultText
        setTextColor(context.getColor(R.color.main_color))
        setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.shape_sms_bg)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER
        textSize = 12f
        val hPadding = DisplayUtils.dp2px(5f)
        val vPadding = DisplayUtils.dp2px(4f)
        setPadding(hPadding, vPadding, hPadding, vPadding)
    }

    fun startCountdown(seconds: Int = 60){
        // Repeat calls are ignored while running, so a second tap cannot start a parallel chain of
        // ticks.
        if(isRunning) return
        countdownTime = seconds
        currentTime = seconds
        isRunning = true
        isClickable = false
        handler.sendEmptyMessage(MSG_UPDATE)
    }

    fun reset(){
        handler.removeMessages(MSG_UPDATE)
        isRunning = false
        currentTime = countdownTime
        text = defaultText
        isClickable = true
    }

    override fun onDetachedFromWindow() {
        reset()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MSG_UPDATE = 1
    }
}
