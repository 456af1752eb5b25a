/*
 * Holds nullable fields about the latest activity notice and unread count.
 */
package cn.com.fentara.android.community.bean

data class ActNoticeApiModel(
    val latestId: Long?,
    val unReadCount: Int?,
    val latestMsgSendTime: String?,
    val latestMsgTitle: String?,
    val latestMsgContent: String?,
)
