package cn.com.fentara.android.community.entity

/**
 * 点赞结果
 */
data class LikeOrNotResult(
    /**点赞数 */val likeNum: Int?,
    /** 格式化后的点赞数 */val likeNumStr: String?,
    /** 是否点赞 */val isLike: Boolean?,
    val errorMsg: String?,
)
