package cn.com.fentara.android.community.vote

import java.io.Serializable

/**
 * Only id and chooseItems lack defaults and must be passed. voteBelongTopicId is the one mutable
 * field. Java serialization also needs the VoteOption elements to be Serializable.
 */
data class HotVoteModel(
    val id: Long,
    val voteName: String = "你觉得小米SU7怎么样", // 投票标题
    val userCountStr: String = "投票人气：517人参与投票，1.2k+浏览", // 用户数量，和浏览量
    val comment: String = "平均一般90-100吧，因为偶尔要怎…", // 当前评论
    val commentAvatar: String = "https://img.example/upchead/avatar_120x120", // 车评头像
    val voteType: String = "pk", // 投票类型
    val iconUrl: String = "http://img.example/images/vote_icon_org.png", // icon
    val appUrl: String = "",
    val positionId: Long = 111,
    val optionalType: String = "Single", // 多选，单选
    val totalVotes: Int = 0,
    val expired: Boolean = false,
    val deadlineTimeShow: String = "2024-08-05",
    val options: List<VoteOption> = emptyList(),
    val isTakePart: Boolean = false, // 是否参与过投票
    val isTakePartResult: Boolean = false,
    var voteBelongTopicId: Long? = null, // 所属帖子 id

    val chooseItems: String?
) : Serializable
