/*
 * Immutable record whose fields are all non-null, with Int ids and both times kept as Strings.
 */
package cn.com.fentara.android.ai.model

data class AiRedEnvelopeListItem(
    val id: Int,
    val userId: Int,
    val amount: Double,
    val type: Int,
    val issuedTime: String,
    val createTime: String,
    val redPacketIssued: Int,
    val activityFlag: String,
    val friendId: Int,
)
