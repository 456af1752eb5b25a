/*
 * Community user model that can serve as an AppUser and as an AtUserListItem, and is Serializable.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.fentara.android.community.atuser.adapter.AtUserListItem
import java.io.Serializable

/**
 * Only id may be null, and the avatar, title and icon default to empty strings.
 */
data class CommunityUser(
    override val id: Long?,
    override val userName: String,
    override val userAvatar: String = "",
    override val userTitle: String = "",
    override val userIcon: String = "",
) : AppUser(id, userName), Serializable, AtUserListItem
