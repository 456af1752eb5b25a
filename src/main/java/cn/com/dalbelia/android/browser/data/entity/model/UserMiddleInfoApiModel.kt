package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

/**
 * 用户中心入口Entity（网络数据模型）
 */
data class UserMiddleInfoApiModel(val key: String?,
                                  val value: String?,
                                  val url: String?
) : Serializable
