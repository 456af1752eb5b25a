/*
 * Carries one answer with its author, counts and replies; every field is nullable and defaults to
 * null, so a partial record can be built.
 */
package cn.com.fentara.android.browser.model

import java.io.Serializable

data class AskOtherAnswer(
    val content: String? = null,
    val createAt: String? = null,
    val createAtDetail: String? = null,
    val createBy: Int? = null,
    val id: Int? = null,
    val imageNum: Int? = null,
    val isVip: Int? = null,
    val nickName: String? = null,
    val photoArray: List<Any?>? = null,
    val praiseNum: Int? = null,
    val praiseStatus: Int? = null,
    val qid: Int? = null,
    val replyArray: List<ReplyArray>? = null,
    val replyNum: Int? = null,
    val status: Int? = null,
    val treadNum: Int? = null,
    val userIcon: String? = null,
    val vipInfo: String? = null
) : Serializable {
    /**
     * Serializable too, since replyArray holds these; unlike the outer class, every argument must
     * be passed, even as null.
     */
    data class ReplyArray(
        val aid: Int?,
        val beRepliedUserNickName: String?,
        val content: String?,
        val createAt: String?,
        val createAtDetail: String?,
        val createBy: Int?,
        val id: Int?,
        val isVip: Int?,
        val praiseNum: Int?,
        val treadNum: Int?,
        val userIcon: String?,
        val userNickName: String?,
        val vipInfo: String?
    ) : Serializable
}
