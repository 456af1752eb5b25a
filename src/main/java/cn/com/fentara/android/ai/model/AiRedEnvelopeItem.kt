/*
 * Immutable record with Long ids; only referrerId is nullable, and issuedTime stays a String.
 */
package cn.com.fentara.android.ai.model

data class AiRedEnvelopeItem(
    val id: Long,
    val userId: Long,
    val amount: Double,
    val type: Int,
    val issuedTime: String,
    val referrerId: Long?,
    val redPacketIssued: Int
)
