/*
 * Helpers for the player's gestures: music-stream volume, half-width hit tests, window brightness,
 * clamping, seek-target scaling and the played/total time label.
 */
package cn.com.fentara.android.community.widget.video

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.core.content.getSystemService
import cn.com.fentara.android.community.util.StringUtils

fun Context.getMusicVolume() = getSystemService<AudioManager>()!!.getStreamVolume(AudioManager.STREAM_MUSIC)
/**
 * Clamps the value to 0..max volume and passes no flags, so no system volume UI is shown.
 */
fun Context.setMusicVolume(value: Int) = getSystemService<AudioManager>()!!.setStreamVolume(AudioManager.STREAM_MUSIC, value.getInRange(0, getMaxMusicVolume()), 0)
fun Context.getMaxMusicVolume() = getSystemService<AudioManager>()!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

/**
 * The half width uses integer division, so on a 1081 px wide view the centre is 540 and x 540.5
 * counts as right.
 */
fun View.isPointInViewRight(x: Float) = x > measuredWidth / 2
fun View.isPointInViewLeft(x: Float) = x < measuredWidth / 2

fun Window.getBrightness() = attributes.screenBrightness.getInRange()
/**
 * Reassigning the attributes is what applies the change to the window; editing the returned object
 * alone does not apply it.
 */
fun Window.setBrightness(value: Float) = attributes.run {
    screenBrightness = value.getInRange()
    this@setBrightness.attributes = this
}

/**
 * Both bounds are inclusive and default to 0.1..1, so brightness set through these helpers does
 * not go below 0.1.
 */
fun Float.getInRange(min: Float = 0.1f, max: Float = 1.0f) = when {
    this >= max -> max
    this <= min -> min
    else -> this
}

fun Int.getInRange(min: Int, max: Int) = when {
    this >= max -> max
    this <= min -> min
    else -> this
}

/**
 * 根据滑动偏移量计算目标播放位置
 */
fun getTargetPosition(duration: Long, currentPosition: Long, deltaPosition: Long): Long {
    //按视频总时长缩放偏移量：1小时及以上为十分之一，超过30分钟为五分之一，
    //10分钟到30分钟为三分之一，3分钟到10分钟为二分之一，3分钟内不变
    val all = duration / 1000 / 60
    val hour = (all / 60).toInt()
    val min = (all % 60).toInt()
    // A 20-minute video (1200000 ms) has hour 0 and min 20, so the offset is divided by 3 and
    // 300000 ms becomes 100000 ms.
    val time = when {
        hour >= 1 -> {
            deltaPosition / 10
        }
        (min) > 30 -> {
            deltaPosition / 5
        }
        (min) > 10 -> {
            deltaPosition / 3
        }
        (min) > 3 -> {
            deltaPosition / 2
        }
        else -> {
            deltaPosition
        }
    }
    // Drags past the start clamp to 0, and drags past the end clamp to duration.
    var target = time + currentPosition
    if (target < 0) {
        target = 0
    }
    if (target > duration) {
        target = duration
    }
    return target
}

fun getTimeLineText(play: Number, duration: Number): CharSequence {
    val playStr = StringUtils.getTimeFormat(play.toLong())
    val durationStr = StringUtils.getTimeFormat(duration.toLong())
    return SpannableStringBuilder().apply {
        val colorSpan = ForegroundColorSpan(Color.WHITE)
        val pos = length
        append(playStr)
        // Only the played time is white; the "/" and the duration keep the text view's own colour.
        // The builder is then copied into an immutable SpannedString.
        setSpan(colorSpan, pos, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append("/$durationStr")
    }.let { SpannedString(it) }
}
