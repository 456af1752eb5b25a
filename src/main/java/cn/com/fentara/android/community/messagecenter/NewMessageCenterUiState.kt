package cn.com.fentara.android.community.messagecenter

import cn.com.fentara.android.community.entity.NewConversation

/**
 * 消息中心页面数据
 */
data class NewMessageCenterUiState(
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val atUserCount: Int = 0,
    val systemMessageCount: Int = 0,
    //活动消息--最新的一条通知
    val actLatestId: Long = 0,
    //活动消息--未读总数
    val actUnReadCount: Int = 0,
    //活动消息--最新的一条通知的标题
    val actLatestMsgTitle: String = "暂无活动通知",
    val loadStatus: Int = 1,
    val messageConversationList: List<NewConversation> = emptyList()
)
