/*
 * Describes one comment as an immutable value with author, content, timing, like and nested data;
 * every property is nullable, so each reader must handle null.
 */
package cn.com.fentara.android.community.bean

import cn.com.dalbelia.android.browser.data.entity.model.CommentImageApiModel
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModel

data class CommentApiModel(
    val id: Long?,
    val content: String?,
    val avater: String?,
    val userType: String?,
    val userTitle: String?,
    val userIcon: String?,
    val userId: Long?,
    val isAuthor: Boolean?,
    val isReplyToAuthor: Boolean?,
    val userName: String?,
    val quality: String?,
    val createAt: Long?,
    val showCreateAt: String?,
    val likeNum: Int?,
    val likeNumStr: String?,
    val isLike: Int?,
    val medal: List<MedalApiModel>?,
    val carInfo: CarInfoApiModel?,
    val authorId: Long?,
    val idStr: String?,
    val subComments: List<CommentApiModel>?,
    val rely: RelyApiModel?,
    val toUserId: Long?,
    val toUserNickName: String?,
    val status: String?,
    val wapContent: String?,
    val appContent: String?,
    val levelInfoVO: LevelInfoApiModel?,
    val commentImages: List<CommentImageApiModel>?
)
