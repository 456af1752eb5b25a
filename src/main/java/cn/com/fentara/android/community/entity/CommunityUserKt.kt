/*
 * Converts API user data into CommunityUser.
 */
package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.UserApiModel

// 将接口接收的数据实体 UserApiModel 转换成业务层实体类型
fun UserApiModel?.asCommunityUser(): CommunityUser? {
    // Returns null when the receiver or its id is null. Other missing fields become empty strings.
    val id = this?.id ?: return null
    return CommunityUser(
        id = id,
        userName = nickname ?: "",
        userAvatar = avatar ?: "",
        userTitle = userTitle ?: "",
        userIcon = iconUrl ?: ""
    )
}
