/*
 * Pairs an accountId with a nickname; either value may be null.
 */
package cn.com.fentara.android.community.bean

data class RelyApiModel(
    val accountId: Long?,
    val nickname: String?
)
