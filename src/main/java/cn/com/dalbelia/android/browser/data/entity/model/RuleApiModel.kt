package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

/**
 * 积分规则——积分攻略model
 */
data class RuleApiModel(
    val subTitle: String?,
    val content: String?,
    val type :Int?
) : Serializable
