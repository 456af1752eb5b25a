package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoItem

/**
 * 切换视频意图
 *
 */
class VideoItemIntent(
    val videoItem: VideoItem, // 切换视频详细
    val keepContent: Boolean = true, // 保留原来的内容
    val resetPosition: Boolean = true // 从头播放
)
