/*
 * Models one entry in my message list, joining a comment with the content it refers to. The
 * isVideo field has no fixed type, so getRealIsVideo reads it as a Boolean.
 */
package cn.com.fentara.android.community.bean

/**
 * @Description 我的消息
 **/


data class MyNewsItemApiModel(
    val avatar: String?,  // 头像
    val commentContent: String?,
    val commentId: Long?,
    val content: String?,
    val contentId: Long?,
    val contentType: String?,
    val contentStatus: String?,
    val commentStatus: String?,
    val cover: String?,
    val createAt: String?,
    val isVideo: Any?,
    val issueId: Long?,
    val issueType: String?,
    val linkUrl: String?,
    val nickName: String?,
    val showCreateAt: String?,
    val toUserId: Int?,
    val toUserNickname: String?,
    val userIcon: String?,
    val userId: Int?,
    val nickname: String?,  // 昵称
    val status: String?
) {
    fun getRealIsVideo(): Boolean {
        // True only for Boolean true, Double 1.0 or Int 1, so both 1 and 1.0 mean video.
        return when (isVideo) {
            is Boolean -> {
                return isVideo
            }

            is Double -> {
                return isVideo == 1.0
            }

            is Int -> {
                return isVideo == 1
            }

            else -> {
                // Null, a string such as "1", a Long and any other type all give false.
                false
            }
        }
    }
}
