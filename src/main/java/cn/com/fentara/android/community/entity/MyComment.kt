/*
 * Represents a comment notification: a notification item plus the comment's own text, whether the
 * comment was received, and a comment count. The primary constructor forwards every shared field
 * to the MyNotificationsItem base. The secondary constructor builds one from an existing base
 * item, so callers can first produce a generic notification and then extend it with comment data.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.ContentType

/**
 * Because this is a data class, equals, hashCode and copy cover all primary-constructor
 * properties, including commentContent, isReceiveComment and total, which the base does not hold.
 */
data class MyComment(
    override val id: Long,
    override val userId: Int?,
    override val userAvatar: String,
    override val userIcon: String,
    override val userName: String,
    override val time: String,
    override val image: String,
    override val isVideo: Boolean,
    override val issueId: Long?,
    override val issueType: ContentType?,
    override val toUserId: Int?,
    override val toUserNickname: String,
    override val contentType: ContentType?,
    override val content: String,
    val commentContent: String,
    override val linkUrl: String,
    val isReceiveComment: Boolean,
    val total: Int = 0,
    override val status: String,
    override val contentStatus: ContentStatus?,
    override val commentStatus: ContentStatus?
) : MyNotificationsItem(
    id = id,
    userId = userId,
    userAvatar = userAvatar,
    userIcon = userIcon,
    userName = userName,
    time = time,
    image = image,
    isVideo = isVideo,
    issueId = issueId,
    issueType = issueType,
    toUserId = toUserId,
    toUserNickname = toUserNickname,
    contentType = contentType,
    content = content,
    linkUrl = linkUrl,
    status = status,
    contentStatus = contentStatus,
    commentStatus = commentStatus,
) {

    /**
     * Arguments are positional, so their order must match the primary constructor: commentContent
     * sits between content and linkUrl, and totalComment lands in total.
     */
    constructor(
        myNotificationsItem: MyNotificationsItem,
        commentContent: String,
        isReceiveComment: Boolean,
        totalComment: Int,
    ) : this(
        myNotificationsItem.id,
        myNotificationsItem.userId,
        myNotificationsItem.userAvatar,
        myNotificationsItem.userIcon,
        myNotificationsItem.userName,
        myNotificationsItem.time,
        myNotificationsItem.image,
        myNotificationsItem.isVideo,
        myNotificationsItem.issueId,
        myNotificationsItem.issueType,
        myNotificationsItem.toUserId,
        myNotificationsItem.toUserNickname,
        myNotificationsItem.contentType,
        myNotificationsItem.content,
        commentContent,
        myNotificationsItem.linkUrl,
        isReceiveComment,
        totalComment,
        myNotificationsItem.status,
        myNotificationsItem.contentStatus,
        myNotificationsItem.commentStatus
    )
}
