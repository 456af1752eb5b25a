package cn.com.fentara.android.video

import cn.com.fentara.android.browser.http.PCHttpStatus
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.video.data.Speed
import cn.com.fentara.android.video.data.TextFont
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoQuality

/**
 * Immutable screen state, so changes go through copy(). selectIndex defaults to -1, which is
 * outside any list's index range, and the detail and AI question list start as null.
 */
data class VideoUiState(
    val isFullScreen: Boolean = false,
    val isOpenBottom: Boolean = false,
    val isDragSeekBar: Boolean = false,
    val isOpenMore: Boolean = false,
    val status: PCHttpStatus = PCHttpStatus.IDLE,
    val videoSpeed: Speed = Speed.One(),
    val videoQuality: VideoQuality = VideoQuality.High(),
    val textFont: TextFont = TextFont.Middle(),
    val currentDetail : VideoDetail? = null,
    val currentAiQuestionList:List<AIQuestionEntryItem>? = null,
    val isSmartVideo: Boolean = false,
    val selectIndex: Int = -1,
    val searchVisible: Boolean = false,
    val searchInputVisible: Boolean = false,
    val shareTrigger: Boolean = false
) {
    // ViewPager2 may only scroll while no bottom panel, smart video, full screen or seek drag is active
    val canVp2Scroll
        get() = !isOpenBottom && !isSmartVideo && !isFullScreen && !isDragSeekBar

    // The pager takes swipes exactly when it may scroll
    val userInputEnabled: Boolean
        get() = canVp2Scroll

    // Page the pager shows: the selected index
    val currentIndex: Int
        get() = selectIndex
}
