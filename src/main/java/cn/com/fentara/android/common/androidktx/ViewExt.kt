/*
 * Converts dp to pixels with the app context's display metrics, and offers visibility helpers and
 * throttled click listeners. View tags store each view's last click time and its minimum click
 * interval, and clickEnable compares the two on each click.
 */
package cn.com.fentara.android.common.androidktx

import android.util.TypedValue
import android.view.View
import cn.com.fentara.android.browser.FentaraBrowser
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** 扩展函数
 * 对象属性有带参数的，对象属性的就不要用扩展属性，可以使用扩展函数额写法
 * @receiver Int
 * @return Int
 */
fun Int.toDp(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        FentaraBrowser.context.resources.displayMetrics
    ).toInt()

/**
 * Returns the unrounded value, while toDp truncates with toInt; at density 2.625, 10 dp gives
 * 26.25f here and 26 there.
 */
fun Int.toDpx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        FentaraBrowser.context.resources.displayMetrics
    )

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE

}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.isGone(): Boolean = this.visibility == View.GONE
fun View.isVisible(): Boolean = this.visibility == View.VISIBLE
fun View.isInvisible(): Boolean = this.visibility == View.INVISIBLE

/**
 * 设置连续点击的间隔
 */
fun <T : View> T.withTrigger(delay: Long = 800): T {
    // Only stores the interval, and it applies when a listener from click or clickWithTrigger
    // checks clickEnable.
    triggerDelay = delay
    return this
}

/**
 * 点击事件的扩展
 */

fun <T : View> T.click(block: (T) -> Unit) {
    // Sets no interval, so an unset delay reads as -1 and any click whose time difference is at
    // least -1 passes.
    setOnClickListener {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        if (this.clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 设置了两击击的间隔，使用此点击事件
 */
fun <T : View> T.clickWithTrigger(time: Long = 800, block: (T) -> Unit) {
    // Stores the interval before attaching the listener, so the first click already checks it.
    triggerDelay = time
    setOnClickListener {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        if (this.clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 记录上次点击的时间的属性
 */
private var <T : View> T.triggerLastTime: Long
    set(value) = setTag(1123460103, value)
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0

/**
 * 记录连续点击的时间的属性
 */
private var <T : View> T.triggerDelay: Long
    set(value) = setTag(1123461123, value)
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1

/**
 * Records every click, even rejected ones, so with an 800 ms delay, taps at 0, 500 and 1000 ms run
 * only the first, because 1000 - 500 is under 800. The first click passes because the last time
 * defaults to 0.
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val enable = currentClickTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentClickTime
    return enable
}
