package cn.com.fentara.android

import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.asVideoDetail
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<VideoDetail>.emitVideoModel(videoId: Long, type: Int) {
    // 1. 先获取视频详情
    val videoModel = VideoRepository.getVideoDetail(videoId, type) ?: return
    // isHaveVideoSplit() 为 null 和 false 都视为"不拼接"
    val needSplice = videoModel.isHaveVideoSplit == true
    // A null from either lookup or the conversion ends the flow without any emit.
    val videoDetail = videoModel.asVideoDetail() ?: return
    // 2. 先 emit 基础详情
    emit(videoDetail)
    // 3. 不需要拼接或已是智能视频时，emit 一次后直接结束，无需再请求 aiVideo
    if (!needSplice || videoDetail.isSmartVideo == true) return
    // 4. 需要拼接时，请求 aiVideo 数据并再次 emit
    val aiVideoModel = VideoRepository.getAiVideoModel(videoId, type) ?: return
    // In this branch collectors receive the detail twice; the second copy only adds aiVideoModel.
    emit(videoDetail.copy(aiVideoModel = aiVideoModel))
}
