/*
 * Heading row in the mention list, holding the group's display name.
 */
package cn.com.fentara.android.community.atuser.data

import cn.com.fentara.android.community.atuser.adapter.AtUserListItem

data class AtUserGroupName(val groupName: String): AtUserListItem
