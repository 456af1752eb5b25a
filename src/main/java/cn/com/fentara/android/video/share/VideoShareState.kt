/*
 * Immutable snapshot of share flags; isSmartVideo is nullable and every other flag starts false.
 */
package cn.com.fentara.android.video.share

data class VideoShareState(val isSmartVideo: Boolean? = null, val isOpenBottom: Boolean = false, val isFullScreen: Boolean = false, val canShareNow: Boolean = false)
