/*
 * Paged adapter that shows a mixed list of group headings and users, with a different row layout
 * for each kind. getItemViewType picks the kind from the item's class, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder passes the item to that holder. User rows forward taps
 * to the click callback given to the constructor.
 */
package cn.com.fentara.android.community.atuser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAtUserBinding
import cn.com.dalbelia.android.browser.databinding.ItemAtUserGruopTitleBinding
import cn.com.fentara.android.community.atuser.data.AtUserGroupName
import cn.com.fentara.android.community.entity.CommunityUser

class AtUserListAdapter(private val onCommunityUserClick: (CommunityUser) -> Unit) :
    PagingDataAdapter<AtUserListItem, RecyclerView.ViewHolder>(AtUserListItem.DIFF_CALLBACK) {

    companion object {
        private const val TYPE_GROUP_NAME = 1
        private const val TYPE_USER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GROUP_NAME) {
            AtUserGroupNameViewHolder(ItemAtUserGruopTitleBinding.inflate(inflater, parent, false))
        } else {
            AtUserViewHolder(ItemAtUserBinding.inflate(inflater, parent, false), onCommunityUserClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        if (data != null) {
            if (holder is AtUserViewHolder) {
                holder.bindTo(data as CommunityUser)
            }
            if (holder is AtUserGroupNameViewHolder) {
                holder.bindTo(data as AtUserGroupName)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, or any item that is not an AtUserGroupName, gets the user layout.
        return when (getItem(position)) {
            is AtUserGroupName -> TYPE_GROUP_NAME
            else -> TYPE_USER
        }
    }
}
