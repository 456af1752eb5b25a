package cn.com.fentara.android.personal.apply.data

/**
 * 协议配置
 */
data class ProtocolConfigApiModel(
    val hjWechatAuthLink:String?,
    val hjJoinLink:String?,
    val realnameAuthenticationTerms:String?,
    val creatorVerificationTerms:String?
)
