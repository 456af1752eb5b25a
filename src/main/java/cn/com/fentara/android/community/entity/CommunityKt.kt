/*
 * Converts a ClubApiModel to Community, or null when the receiver or id is null; a missing name or
 * icon becomes an empty string.
 */
@file:JvmName("CommunityKt")

package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.ClubApiModel

fun ClubApiModel?.asCommunity(): Community? = this?.takeIf { it.id != null }?.run {
    Community(id!!, name.orEmpty(), iconUrl.orEmpty())
}
