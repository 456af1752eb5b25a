package cn.com.fentara.android.community.bean

/**
 * 消息中心各类未读数（点赞、评论、@、系统消息、活动消息）。字段都可能缺省。
 */
data class MyUnReadMgsApiModel(
    val likeCount: Int?,
    val commentCount: Int?,
    val atUserCount: Int?,
    val systemMessageCount: Int?,
    val actUnReadCount: Int?
)
