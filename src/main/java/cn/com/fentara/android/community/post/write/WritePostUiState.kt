/*
 * Holds the state of the post-writing screen: the draft text and title, the chosen community,
 * media, topics, an optional forward card, a vote model and the submit status, together with
 * properties derived from them. Two flags drive most of the derived values. isForwardMode is true
 * when the forward card has an origin post id, and isVideoMode is true when the first media is a
 * video. Together they decide the submit check, the content type, the titles and hints, and
 * whether more media can be added.
 */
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
    /** 编辑已有帖子时为 true */
    val isEditMode: Boolean = false,
    /** 编辑帖子时原帖的发布时间 */
    val postTime: String? = null,


    ){
    /**
     * Only canChooseVideo picks the tip text; the current media and mode play no part.
     */
    val tips: String
        get() = if (canChooseVideo) {
            "最多可添加9张图片，可删除或长按拖拽排序，第一张图/第一帧自动识别为封面图。支持上限1G以内视频，根据长宽比自动识别为横版或竖版视频"
        }else{
            "最多可添加9张图片，可删除或长按拖拽排序，第一张图自动识别为封面图。当前暂不支持上传视频发布。"
        }
    /**
     * Only the first media decides this, and an empty list gives false.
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

            // The first failing check wins. For example, a forward post with a community and 20
            // counted characters gets the 30-character message, while a non-forward post with one
            // image and empty text passes.
            val errorTips = when {
                community == null -> "请选择发布的社区"
                isForwardMode && StringUtils.getWithEmojiLength(postContent) < 30 -> "为共创和谐美好社区，转发内容需要发表30字以上观点哦~"
                // Outside forward mode, either media or text is enough to submit.
                !isForwardMode && selectMedias.isEmpty() && postContent.isEmpty() -> "输入正文后才能发布哦~"
                else -> ""
            }
            // A blank message means the post can be submitted, so a passing state yields (true,
            // "").
            return errorTips.isBlank() to errorTips
        }

    /**
     * Video is checked first, so a video post that also has a forward card still reports video.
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
                // Names appear only when both vote flags are exactly true; a null model or null
                // flags give an empty list.
                it.name
            }

    /**
     * A topic is marked chosen unless its id is in notChooseIds, so an empty list marks every
     * topic as chosen.
     */
    val showChoseTopics:List<Topic>
        get() = topics.map { it.copy(isChose = !notChooseIds.contains(it.id )) }


    val postStatus: WritePostStatus
        get() = postUiStatus

    /** 还能继续添加图片（非转发、非视频且不足 9 个） */
    val canAddMedia: Boolean
        get() = !isForwardMode && !isVideoMode && selectMedias.size < 9

    val pageTitle: String
        get() = when {
            // Forward is checked before edit, so editing a forward post still shows the forward
            // title.
            isForwardMode -> "转发内容"
            isEditMode -> "编辑动态"
            else -> "发布动态"
        }

    val submitText: String
        get() = if (isEditMode) "保存" else "发布"

    val title: String
        get() = postTitle

    /** 转发时没有标题 */
    val titleEnableEdit: Boolean
        get() = !isForwardMode

    val showAtUserTips: Boolean
        get() = cn.com.fentara.android.community.util.CommunityActivityUtil.getShowWritePostAtUserTips(isForwardMode)

    val contentSpannable: SpannableStringBuilder?
        get() = postContent

    val contentEnableEdit: Boolean
        get() = true

    val contentHint: String
        get() = if (isForwardMode) {
            "为共创和谐美好社区，转发内容需要发表30字以上观点哦~"
        } else {
            "交流新车新鲜事，分享精彩车生活~输入#可在正文中插入关联话题哦~"
        }

    val forwardData: ForwardCard?
        get() = forwardCard

    /** 转发卡片文字：“@原作者：”加粗着色，后接原帖内容 */
    val forwardContent: CharSequence
        get() {
            // Without a card the text is empty.
            val card = forwardCard ?: return ""
            val builder = SpannableStringBuilder()
            builder.append("@${card.author}：")
            // Both spans end at the current length, so they cover only the author prefix.
            builder.setSpan(
                android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#2D313E")),
                0, builder.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                0, builder.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This is appended after the spans, and SPAN_INCLUSIVE_EXCLUSIVE does not grow at the
            // end, so the post text stays unstyled.
            builder.append(card.getDisplay())
            return builder
        }
}
