/*
 * Converts a nullable API model into a MyNotificationsItem, taking the id as a separate argument
 * so the caller chooses which API field serves as the id.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.ContentStatus
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.community.bean.MyNewsItemApiModel

fun MyNewsItemApiModel?.asMyNewsItem(id: Long?) =
    this?.takeIf { id != null }?.let {
        // Each nullable string falls back to an empty string, while ids are copied as they are.
        MyNotificationsItem(
            id = id!!,
            userId = userId,                                                // 评论者userId
            userAvatar = avatar ?: "",                                      // 评论者头像
            userIcon = userIcon ?: "",                                      // 评论者标识
            userName = nickName ?: "",
            time = showCreateAt ?: "",                                      // 格式化评论时间
            image = cover ?: "",                                            // 评论文章封面图
            isVideo = getRealIsVideo(),                                          // 视频评论
            issueId = issueId,                                              // 文章ID
            issueType = ContentType.from(issueType),                        // 文章类型
            toUserId = toUserId,
            toUserNickname = toUserNickname ?: "",
            contentType = ContentType.from(contentType),
            content = content ?: "",
            linkUrl = linkUrl ?: "",                                        // 跳转链接
            status = status ?: "",
            contentStatus = ContentStatus.from(contentStatus),
            commentStatus = ContentStatus.from(commentStatus)
        )
    }
