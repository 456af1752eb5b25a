/*
 * Shows one group heading in the mention list by writing the heading's name straight into the item
 * layout's root view, which is used as a text view.
 */
package cn.com.fentara.android.community.atuser.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemAtUserGruopTitleBinding
import cn.com.fentara.android.community.atuser.data.AtUserGroupName

class AtUserGroupNameViewHolder(private val binding: ItemAtUserGruopTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var curItem: AtUserGroupName? = null

    fun bindTo(item: AtUserGroupName) {
        curItem = item
        binding.root.text = item.groupName
    }
}
