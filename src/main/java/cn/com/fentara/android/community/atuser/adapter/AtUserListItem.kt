/*
 * Common type for mention-list rows, together with the diff callback the paged adapter uses to
 * match old rows against new ones.
 */
package cn.com.fentara.android.community.atuser.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.com.fentara.android.community.atuser.data.AtUserGroupName
import cn.com.fentara.android.community.entity.CommunityUser

interface AtUserListItem {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AtUserListItem>() {
            // Headings match by name and users by id. Rows of different kinds never match, so a
            // heading is never treated as the same row as a user.
            override fun areItemsTheSame(oldItem: AtUserListItem, newItem: AtUserListItem): Boolean {
                if (oldItem is AtUserGroupName && newItem is AtUserGroupName) {
                    return oldItem.groupName == newItem.groupName
                }
                if (oldItem is CommunityUser && newItem is CommunityUser) {
                    return oldItem.id == newItem.id
                }
                return false
            }

            // Compares with equals, which for the data class AtUserGroupName covers its name, so
            // any change redraws the row.
            override fun areContentsTheSame(oldItem: AtUserListItem, newItem: AtUserListItem): Boolean {
                if (oldItem is AtUserGroupName && newItem is AtUserGroupName) {
                    return oldItem == newItem
                }
                if (oldItem is CommunityUser && newItem is CommunityUser) {
                    return oldItem == newItem
                }
                return false
            }
        }
    }
}
