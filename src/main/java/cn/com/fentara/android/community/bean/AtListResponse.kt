/*
 * Groups nullable user lists for mentions, each defaulting to null.
 */
package cn.com.fentara.android.community.bean

data class AtListResponse(
    val currentAt: List<UserApiModel>? = null,
    val focusAt: List<UserApiModel>? = null,
    val recommendAt: List<UserApiModel>? = null
)
