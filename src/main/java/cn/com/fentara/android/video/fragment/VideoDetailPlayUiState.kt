/*
 * Holds the immutable play-screen state of a video detail and derives display values from it. AI
 * availability comes from videoDetail. The tab list is rebuilt from isSmartVideo, commentCount and
 * hasAi, and curVideoTab picks from that list by tabIndex. Click tracking passes the detail and
 * the full-screen flag to VideoSensorHelper.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.data.AiVideoModel
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoDetailTab
import cn.com.fentara.android.video.data.VideoItem

data class VideoDetailPlayUiState(
    val isHotOrder: Boolean = false,
    val commentCount: Int = 0,
    val collected: Boolean = false,
    val isPraised: Boolean = false,
    val isFocus: Boolean = false,
    val videoSpeed: Float = 1f,
    val videoQuality: Int = 1,
    val likeResponseTime: Long = 0,
    val likeCount: Int = 0,
    val tabIndex: Int? = null,
    val videoDetail: VideoDetail? = null,
    val isFullScreen: Boolean = false,
    val isSmartVideo: Boolean = false,
    val isOpenBottom: Boolean = false,
    val curPlayMedia: VideoItem? = null,
) {
    val aiVideoModel: AiVideoModel? get() = videoDetail?.aiVideoModel

    val hasAi: Boolean get() = aiVideoModel != null

    /** The "AI看" entry of the top bar shows when the video has AI content. */
    val aiLookVisible: Boolean get() = hasAi

    /**
     * tabIndex is a position in tabs, not a tab id, and an index that is out of range gives null.
     * Example: a smart video with AI yields ids 4, 1, 5, 6, 2, 3, so tabIndex 4 selects id 2.
     */
    val curVideoTab: VideoDetailTab? get() = tabIndex?.let { tabs.getOrNull(it) }

    /**
     * This is a getter, so a new list is built on every read.
     */
    val tabs: List<VideoDetailTab> get() = buildList {
        if (isSmartVideo) {
            add(VideoDetailTab("\u7b80\u4ecb", 4))
        } else {
            add(VideoDetailTab("\u7b80\u4ecb", 0))
        }
        // Comment count is shown only when positive
        val num = commentCount.takeIf { it > 0 }?.toString() ?: ""
        add(VideoDetailTab("\u8bc4\u8bba", 1, num))
        if (isSmartVideo) {
            add(VideoDetailTab("\u5b9e\u6d4b\u6392\u884c\u699c", 5))
            add(VideoDetailTab("\u5b9e\u6d4b\u7ed3\u679cPK", 6))
        }
        // The AI tabs come last, so their positions move up by two when isSmartVideo is true.
        if (hasAi) {
            add(VideoDetailTab("AI\u603b\u7ed3", 2))
            add(VideoDetailTab("\u6587\u7a3f", 3))
        }
    }

    fun getPlayerRepeatMode(): Int {
        return 0
    }

    /**
     * 发送神策事件
     */
    fun trackDalbeLiaVideoElementClick(elementName: String) {
        // The early return skips tracking without a detail and lets the call below use videoDetail
        // as non-null.
        videoDetail ?: return
        VideoSensorHelper.trackDalbeLiaVideoElementClick(videoDetail, isFullScreen, elementName)
    }
}
