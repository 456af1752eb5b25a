/*
 * One personal home tab: it adds a key, user info and a user id to the name and subtext passed to
 * DalbeLiaTab.
 */
package cn.com.fentara.android.personal.home

import cn.com.fentara.android.personal.home.entity.UserInfo
import cn.com.fentara.android.personal.widget.tablayout.DalbeLiaTab

data class PersonalHomeTab(
    override val name: String,
    override val subText: String?,
    val key: String,
    val userInfo: UserInfo,
    val userId: String
) : DalbeLiaTab(name, subText)
