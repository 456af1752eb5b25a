/*
 * Holds one comment record as the server sends it, with every field nullable. Nested replies reuse
 * this same type through ReplyInfoBean, so a reply can itself carry further replies.
 */
package cn.com.fentara.android.video.data

import cn.com.dalbelia.android.browser.data.entity.comment.RespondentBean

/**
 * asComment reads supported == 1 as liked and puts a default in place of each null field.
 */
data class CommentApi(
    val id: Long?,
    val face: String?,
    val userId: Long?,
    val nickName: String?,
    val createTime: String?,
    val support: Int?,
    val supported: Int?,
    val content: String?,
    val isSelfCmt: Int?,
    val replyInfo: ReplyInfoBean?,//子评论
    val floor: Int?,
    val status: Int?, //1通过
    val replyItem: RespondentBean?,
    val level: Int?,
    val hatPic: String?,
    val successPic: String?,
    val levelPic: String?,
    val title: String?,
    val levelText: String?,
    val text: String?
){
    data class ReplyInfoBean(
        val total: Int?,
        val replyArray: List<CommentApi>?
    )
}
