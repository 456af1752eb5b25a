/*
 * Converts server comment records into Comment objects for display. asComment puts a default (0,
 * empty string, empty list) in place of each null, turns the like count into text, and recurses
 * into the reply list.
 */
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
 * Each reply gets this comment's raw id as parentId and no allCommentCount. A null id becomes 0
 * for the comment itself but stays null as the parentId of its replies.
 */
fun CommentApi.asComment(parentId: Long? = null, allCommentCount: Int? = null): Comment = Comment(
    id = this.id ?: 0,
    content = this.content ?: "",
    time = this.createTime ?: "",
    isHot = false,
    isLike = supported == 1,
    likeCount = (support ?: 0).toString(),
    subComments = this.replyInfo?.replyArray?.filterNotNull()?.map { it.asComment(parentId = this.id) } ?: emptyList(),
    showAll = false,
    senderUser = CommentUser(
        id = this.userId,
        userName = this.nickName ?: "",
        userAvatar = this.face ?: "",
        levelPic = this.levelPic ?: "",
        hatPic = this.hatPic ?: "",
        successPic = this.successPic ?: ""
    ),
    replyUser = this.replyItem?.let {
        // A reply user id that is not numeric becomes a null id.
        CommentUser(
            id = it.replyUserId?.toLongOrNull(),
            userName = it.replyNickName ?: "",
            userAvatar = it.replyFace ?: ""
        )
    },
    parentId = parentId,
    allCommentCount = allCommentCount,
    contentStatus = when (this.status) {
        1 -> ContentStatus.AuditPass
        else -> ContentStatus.Auditing
    },
    floor = this.floor
)
