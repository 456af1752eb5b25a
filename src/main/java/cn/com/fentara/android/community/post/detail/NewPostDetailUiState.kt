/*
 * Holds the post detail screen's state as one immutable Serializable snapshot with a default for
 * every field. Display text and flags are derived from the raw fields: counts fall back to labels,
 * and author checks compare against the signed-in account. A block of alias getters exposes the
 * same values under the names the detail page observes. Updates go through copy(), which also
 * recomputes the values stored in the class body.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.atuser.DalbeLiaUserTag
import cn.com.fentara.android.community.bean.TodayTalkModel
import cn.com.fentara.android.community.entity.AdminInfo
import cn.com.fentara.android.community.entity.ForwardCard
import cn.com.fentara.android.community.entity.PostDetailRelation
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.vote.HotVoteModel
import java.io.Serializable

/**
 * Only constructor parameters take part in equals, hashCode and copy; values declared in the class
 * body do not.
 */
data class NewPostDetailUiState(
    val postId: Long = 0,
    val userId: String = "",
    val title: String = "",
    val userName: String = "",
    val userIcon: String = "",
    val avatar: String = "",
    val userTitle: String = "",
    val showTime: String = "",
    val isFocus: Boolean = false,
    val content: String = "",
    val quality: String = "",
    val commentCount: Int = 0,
    val likeCount: Int = 0,
    val likeCountStr: String = "",
    val forwardNum: Int = 0,
    val forwardNumStr: String = "0",
    val isLike: Boolean = false,
    val isShowNewComment: Boolean = false,
    val videoUrl: String = "",
    val isVideo: Boolean = false,
    val videoDuration: Long? = null,
    val postDetailRelations: List<PostDetailRelation> = emptyList(),
    val imageEntities: List<ImageEntity> = emptyList(),
    val comments: List<Comment> = emptyList(),
    val detailStatus: DetailStatus = DetailStatus.DetailIdle,
    val forwardCard: ForwardCard? = null,
    val shareContent: ShareBean? = null,
    val auditStatus: Int = 0,
    val auditStatusText: String = "",
    val adInfo: AdUtils.AdInfo? = null,
    val vote: HotVoteModel? = null,
    val todayTalkModel: TodayTalkModel? = null,
    val adminInfo: AdminInfo? = null,
    val levelInfo: LevelInfoModel? = null,
    val type: String? = null,
    /** 视频宽高（px），非视频帖为 0 */
    val width: Int = 0,
    val height: Int = 0,
    /** 作者所在公司 / 认证机构 */
    val userCompany: String = "",
) : Serializable {
    /**
     * Evaluated once at construction from forwardCard, videoUrl and isVideo as passed. A forward
     * card takes precedence over video, so a forwarded video reports 转发.
     */
    val postType: String = if (forwardCard != null) "转发" else if (isVideoDetail) "视频" else "图文"
    /**
     * A missing adminInfo yields false.
     */
    val isAdministrator = adminInfo?.isAdminister ?: false

    /**
     * 是否是note
     */
    val isNote = type == "note"

    /**
     * Exact, case-sensitive match on the quality string.
     */
    val isSpecial: Boolean
        get() = quality == "Superior"

    /**
     * 转发数
     */
    val showForwardCountStr: String
        get() =
            if (forwardNumStr.isNotBlank()) {
                // A server-formatted string is shown as is, for example "1.2w", while "0" becomes
                // the 分享 label. Because forwardNumStr defaults to "0", the formatCount branch runs
                // only when a blank string is passed explicitly.
                if (forwardNumStr != "0") forwardNumStr else "分享"
            } else {
                StringUtils.formatCount(forwardNum, "分享")
            }

    /**
     * 点赞数
     */
    val showLikeCountStr: String
        get() =
            if (likeCountStr.isNotBlank()) {
                // Same rule as the share text, but likeCountStr defaults to blank, so a default
                // state goes through formatCount with likeCount.
                if (likeCountStr != "0") likeCountStr else "点赞"
            } else {
                StringUtils.formatCount(likeCount, "点赞")
            }

    /**
     * 是否有评论数
     */
    val hasComment: Boolean
        get() {
            // Zero and negative counts both mean no comments.
            return commentCount > 0
        }

    /**
     * 评论数
     */
    val showCommentCount: String
        get() {
            return StringUtils.formatCount(commentCount, "评论")
        }

    /**
     * 是否是视频贴
     */
    val isVideoDetail
        get() = videoUrl.isNotBlank() || isVideo

    /**
     * 是否是作者
     */
    val isPostAuthor
        get() = userId == AccountUtils.getUserId()

    /**
     * 是否显示审核状态
     */
    val showAuditStatus get() = auditStatus == 1 || auditStatus == 2 || auditStatus == 3 || auditStatus == 4

    /**
     * 显示的内容
     */
    val showContent: CharSequence
        get() =
            TagAndSpanHelper.getContentWithCustomTag(
                content.replace("&nbsp;", " "),
                listOf(DalbeLiaUserTag()))


    /** 以下为详情页按名称观察的派生状态 */
    val status: DetailStatus
        get() = detailStatus

    /**
     * This getter and the ones after it read the underlying field on every access and keep no
     * state of their own, so a copy() that changes a source field changes its aliases too.
     */
    val detail: String
        get() = content

    val topic: String
        get() = title

    val specialPost: Boolean
        get() = isSpecial

    val relations: List<PostDetailRelation>
        get() = postDetailRelations

    val detailImages: List<ImageEntity>
        get() = imageEntities

    /**
     * Returns the same showTime string as showDateText.
     */
    val sendTimeText: String
        get() = showTime

    val showDateText: String
        get() = showTime

    val userPosition: String
        get() = userTitle

    val isFocused: Boolean
        get() = isFocus

    /** 自己的帖子不能关注自己 */
    val enableFocus: Boolean
        get() = !isPostAuthor

    /**
     * Like isPostAuthor, this is compared against the current account on each read, so it can
     * change after a login or logout without a new state.
     */
    val isMine: Boolean
        get() = isPostAuthor

    /**
     * True only for audit codes 1 through 4; 0 and any other code hide the audit status.
     */
    val isAudit: Boolean
        get() = showAuditStatus

    val isLiked: Boolean
        get() = isLike

    val liked: Boolean
        get() = isLike

    val likeNumberText: String
        get() = showLikeCountStr

    val commentTotal: String
        get() = showCommentCount

    val shareTotal: String
        get() = showForwardCountStr

    val shareText: String
        get() = showForwardCountStr

    val showNewComment: Boolean
        get() = isShowNewComment

    val forwardInfo: ForwardCard?
        get() = forwardCard

    val voteInfo: HotVoteModel?
        get() = vote

    /**
     * actVisible below hides the entry when this model is null.
     */
    val actInfo: TodayTalkModel?
        get() = todayTalkModel

    /** 活动入口是否显示：model 为空时不显示 */
    val actVisible: Boolean
        get() = todayTalkModel?.isShow == true
}
