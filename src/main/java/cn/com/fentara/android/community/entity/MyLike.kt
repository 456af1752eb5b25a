/*
 * Represents a like notification: it adds a received-like flag and a total count to the shared
 * notification item. Every shared field is overridden and passed up to MyNotificationsItem, so a
 * MyLike works wherever a notification item is expected. The secondary constructor builds a MyLike
 * from an item that has already been mapped, and the API mapping in MyLikeKt uses it.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.ContentType

/**
 * As a data class, its equals, hashCode, copy and toString cover all twenty primary parameters,
 * including isReceiveLike and total, which the base class lacks.
 */
data class MyLike(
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
    val isReceiveLike: Boolean,
    override val toUserId: Int?,
    override val toUserNickname: String,
    override val status: String,
    override val contentType: ContentType?,
    override val content: String,
    override val linkUrl: String,
    val total: Int,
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
    commentStatus = commentStatus
) {
    /**
     * Copies each shared field from the given item and adds the two like-specific values, because
     * the base is not a data class and cannot be widened any other way.
     */
    constructor(myNotificationsItem:MyNotificationsItem,
                isReceiveLike: Boolean,
                total: Int
    ) : this(
        id = myNotificationsItem.id,
        userId = myNotificationsItem.userId,
        userAvatar = myNotificationsItem.userAvatar,
        userIcon = myNotificationsItem.userIcon,
        userName = myNotificationsItem.userName,
        time = myNotificationsItem.time,
        image = myNotificationsItem.image,
        isVideo = myNotificationsItem.isVideo,
        issueId = myNotificationsItem.issueId,
        issueType = myNotificationsItem.issueType,
        isReceiveLike = isReceiveLike,
        toUserId = myNotificationsItem.toUserId,
        toUserNickname = myNotificationsItem.toUserNickname,
        contentType = myNotificationsItem.contentType,
        content = myNotificationsItem.content,
        linkUrl = myNotificationsItem.linkUrl,
        status = myNotificationsItem.status,
        contentStatus = myNotificationsItem.contentStatus,
        commentStatus = myNotificationsItem.commentStatus,
        total = total
    )
}
