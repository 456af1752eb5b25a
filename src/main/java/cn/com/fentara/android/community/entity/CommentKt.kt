/*
 * Maps a nullable CommentApiModel into the browser's Comment. It builds the sender and
 * reply-target CommentUser values and recurses into nested replies. Level pictures from the single
 * levelInfoVO go to both users.
 */
@file:JvmName("CommentKt")

package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.comment.entity.CommentUser
import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.model.asCommentImageModel
import cn.com.dalbelia.android.browser.data.entity.model.asLevelInfoModel
import cn.com.fentara.android.community.bean.CommentApiModel

/**
 * Returns null for a null receiver or a missing id, so the later id!! cannot throw. parentId and
 * allCommentCount are copied as given.
 */
fun CommentApiModel?.asComment(parentId: Long? = null, allCommentCount: Int? = null): Comment? = this?.takeIf { it.id != null }?.run {
    val levelInfo = levelInfoVO?.asLevelInfoModel()
    val fromUser = CommentUser(
        userId,
        userName.orEmpty(),
        avater.orEmpty(),
        userTitle.orEmpty(),
        userIcon.orEmpty(),
        isAuthor == true,
        levelInfo?.levelPic.orEmpty(),
        levelInfo?.successPic.orEmpty(),
        levelInfo?.hatPic.orEmpty(),
    )
    // The reply target gets only its id, nickname, author flag and the sender's level pictures;
    // other fields keep CommentUser's defaults.
    val toUser = CommentUser(
        toUserId,
        toUserNickName.orEmpty(),
        isAuthor = isReplyToAuthor == true,
        levelPic = levelInfo?.levelPic.orEmpty(),
        successPic = levelInfo?.successPic.orEmpty(),
        hatPic = levelInfo?.hatPic.orEmpty(),
    )
    // appContent is used unless it is null or blank, otherwise content. Quality "Superior" marks
    // the comment hot, and isLike must equal 1. Sub-comments receive this id as parentId but no
    // allCommentCount, and any without an id are dropped.
    Comment(
        id = id!!,
        content = appContent?.takeIf { it.isNotBlank() } ?: content.orEmpty(),
        time = showCreateAt.orEmpty(),
        isHot = quality == "Superior",
        isLike = isLike == 1,
        likeCount = likeNumStr.orEmpty(),
        subComments = subComments?.mapNotNull { it.asComment(id) }.orEmpty(),
        senderUser = fromUser,
        replyUser = toUser,
        parentId = parentId,
        allCommentCount = allCommentCount,
        contentStatus = ContentStatus.from(status),
        images = commentImages?.mapNotNull { it?.asCommentImageModel() }.orEmpty()
    )
}
