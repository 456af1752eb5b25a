/*
 * Groups the strings and the UserMiddleInfo list that describe one user's profile. Unlike the city
 * models, every field is non-null and must be supplied.
 */
package cn.com.fentara.android.personal.center.widget

import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfo

data class MeUserInfoData(
    val signText: String,
    val userName: String,
    val avatar: String,
    val v: String,
    val levelText: String,
    val levelIcon: String,
    val decoration: String,
    val signJumpUrl: String,
    val levelJumpUrl: String,
    val userMiddleInfos: List<UserMiddleInfo>,
)
