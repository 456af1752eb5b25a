/*
 * Represents one mention notification as a data class extending MyNotificationsItem. It passes
 * each inherited field straight to the parent constructor and adds total. Being a data class, its
 * equals, hashCode, copy and toString cover the primary-constructor properties, total included.
 * asMyAt passes commentId, or contentId when that is null, to asMyNewsItem and wraps any non-null
 * result with totalAt, which defaults to 0. A null receiver gives null.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.community.bean.MyNewsItemApiModel

/**
 * 一条“@我的”消息。total 是列表接口给出的 @ 总数（每条都带同一个值）。
 */
data class MyAt(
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
    override val linkUrl: String,
    val total: Int,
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
    commentStatus = commentStatus
) {
    /**
     * Rebuilds an existing MyNotificationsItem, copying each of its eighteen fields unchanged.
     * total comes from the caller rather than from the item.
     */
    constructor(myNotificationsItem: MyNotificationsItem, total: Int) : this(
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
        toUserId = myNotificationsItem.toUserId,
        toUserNickname = myNotificationsItem.toUserNickname,
        contentType = myNotificationsItem.contentType,
        content = myNotificationsItem.content,
        linkUrl = myNotificationsItem.linkUrl,
        total = total,
        status = myNotificationsItem.status,
        contentStatus = myNotificationsItem.contentStatus,
        commentStatus = myNotificationsItem.commentStatus
    )
}

/**
 * 在评论里 @ 的以评论 id 为条目 id，否则用内容 id；两者都没有时返回 null。
 */
fun MyNewsItemApiModel?.asMyAt(totalAt: Int = 0): MyAt? =
    this?.asMyNewsItem(commentId ?: contentId)?.let { MyAt(it, totalAt) }
