package cn.com.fentara.android.video.data

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.comment.entity.CommentUser
import cn.com.dalbelia.android.browser.data.entity.ContentStatus

data class CommentLisApiResult(
    val total: Int?,
    val pageCount: Int?,
    val pageNo: Int?,
    val pageSize: Int?,
    val availablePageCount: Int?,
    val availableTotal: Int?,
    val auditedCount: Int?,
    val data: List<CommentApi>?
)

/**
 * Each reply takes this comment's id as parentId, and allCommentCount is not passed down, so
 * replies get a null total. A missing id becomes 0.
 */
fun CommentApi.asComment(parentId: Long? = null, allCommentCount: Int? = null): Comment = Comment(
    id = this.id ?: 0,
    content = this.content ?: "",
    createTime = this.createTime ?: "",
    isTop = false,
    isLiked = supported == 1,
    likeCount = (support ?: 0).toString(),
    commentList = this.replyInfo?.replyArray?.filterNotNull()?.map { it.asComment(parentId = this.id) } ?: emptyList(),
    isTopEntrance = false,
    commentUser = CommentUser(
        userId = this.userId,
        userName = this.nickName ?: "",
        profile = this.face ?: "",
        levelPic = this.levelPic ?: "",
        hatPic = this.hatPic ?: "",
        successPic = this.successPic ?: ""
    ),
    replyUser = this.replyItem?.let {
        // A non-numeric replyUserId gives a null userId instead of throwing.
        CommentUser(
            userId = it.replyUserId?.toLongOrNull(),
            userName = it.replyNickName ?: "",
            profile = it.replyFace ?: ""
        )
    },
    parentId = parentId,
    allCommentTotal = allCommentCount,
    contentStatus = when (this.status) {
        // Only status 1 maps to AuditPass; null and every other value map to Auditing.
        1 -> ContentStatus.AuditPass
        else -> ContentStatus.Auditing
    },
    floor = this.floor
)
