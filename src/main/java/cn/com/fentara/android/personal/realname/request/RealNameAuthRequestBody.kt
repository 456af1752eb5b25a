package cn.com.fentara.android.personal.realname.request

/**
 * 实名认证的Request body
 */
data class RealNameAuthRequestBody(
    val realName: String, val idCard: String,
    val encryptType: String,
    val phone: String? = null,
    val captcha: String? = null
)
