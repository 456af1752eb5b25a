package cn.com.fentara.android.community.vote

/**
 * Every field is nullable, so callers must handle absent values from the response.
 */
data class VoteOptionApiModel (
    val id: String?,// 选项编号
    val voteId: String?,// 投票编号
    val voteItemTitle: String?,// 投票选项内容
    val voteCount: Int?,// 选项被选中的次数
    val isChoose: Boolean?,// 是否选中
    val cover: String?// 选项图片
)
