package cn.com.fentara.android.community.post.write

import android.text.SpannableStringBuilder
import cn.com.fentara.android.community.entity.Community
import cn.com.fentara.android.community.entity.ForwardCard
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.vote.HotVoteModel
import cn.com.fentara.android.community.vote.VoteOption

data class WritePostUiState(
    val postContent: SpannableStringBuilder = SpannableStringBuilder(),
    val postTitle: String = "",
    val rules: String = "流量分发规则说明",
    val rulesUrl: String = "",
    val forwardCard: ForwardCard? = null,

    val selectMedias: MutableList<WritePostMedia> = mutableListOf(),
    val topics: List<Topic> = emptyList(),
    val notChooseIds: List<Long> = emptyList(),
    val community: Community? = null,
    val isLoading: Boolean = false,
    val canChooseVideo: Boolean = false,
    val voteModel: HotVoteModel?=null,

    val postUiStatus: WritePostStatus = WritePostStatus.PostIdle,


    ){
    val tips: String
        get() = if (canChooseVideo) {
            "最多可添加9张图片，可删除或长按拖拽排序，第一张图/第一帧自动识别为封面图。支持上限1G以内视频，根据长宽比自动识别为横版或竖版视频"
        }else{
            "最多可添加9张图片，可删除或长按拖拽排序，第一张图自动识别为封面图。当前暂不支持上传视频发布。"
        }
    /**
     * Only the first media decides video mode.
     */
    val isVideoMode: Boolean
        get() = selectMedias.firstOrNull()?.isVideo == true

    // 是否是转发模式
    val isForwardMode: Boolean
        get() = forwardCard?.originPostId != null

    /**
     * 是否可以提交
     * @return Pair<Boolean, String> Boolean表示是否可以提交, String: 提示语
     */
    val canSubmit: Pair<Boolean, String>
        get() {

            // Checks run in order and only the first failure is reported, so a missing community
            // hides any content error.
            val errorTips = when {
                community == null -> "请选择发布的社区"
                // Forward posts are judged only by text length, counted with emoji via
                // StringUtils, so a forward with media but under 30 still fails, and the
                // empty-content check below never applies to them.
                isForwardMode && StringUtils.getWithEmojiLength(postContent) < 30 -> "为共创和谐美好社区，转发内容需要发表30字以上观点哦~"
                !isForwardMode && selectMedias.isEmpty() && postContent.isEmpty() -> "输入正文后才能发布哦~"
                else -> ""
            }
            // An empty tip means every check passed, giving (true, "").
            return errorTips.isBlank() to errorTips
        }

    /**
     * Video mode wins over forward mode when both hold.
     */
    val contentType: String
        get() = if (isVideoMode){
            "视频"
        }else if (isForwardMode){
            "转发"
        }else {
            "图文"
        }

    // 有投票结果状态且已参与时，取选中的投票项
    val hasVotes: List<String>
        get() =
         voteModel?.takeIf { it.isTakePartResult==true && it.isTakePart==true }
            ?.options.orEmpty().filter { it.isSelected }.map {
                it.name
            }

    /**
     * Every topic counts as chosen unless its id is in notChooseIds.
     */
    val showChoseTopics:List<Topic>
        get() = topics.map { it.copy(isChoose = !notChooseIds.contains(it.id )) }

}
