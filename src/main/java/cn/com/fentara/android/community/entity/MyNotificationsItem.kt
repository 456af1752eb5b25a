/*
 * Holds the display fields shared by notification entries, and each field is open so that
 * subclasses such as MyLike can override it.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.ContentType

/**
 * String fields are non-null; asMyNewsItem stores missing values as empty strings, while ids and
 * type fields stay nullable.
 */
open class MyNotificationsItem(
    open val id: Long,
    open val userId: Int?,
    open val userAvatar: String,
    open val userIcon: String,
    open val userName: String,
    open val time: String,
    open val image: String,
    open val isVideo: Boolean,
    open val issueId: Long?,
    open val issueType: ContentType?,
    open val toUserId: Int?,
    open val toUserNickname: String,
    open val contentType: ContentType?,
    open val content: String,
    open val linkUrl: String,
    open val status:String,
    open val contentStatus:ContentStatus?,
    open val commentStatus:ContentStatus?
)
