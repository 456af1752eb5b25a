/*
 * Shows a list of identity labels as text items, one per string. Callers replace the whole list
 * through submitList, and each holder writes its string into its root view.
 */
package cn.com.fentara.android.personal.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemPersonalIdentityBinding

/**
 * 个人页头部用户身份适配器
 */
class PersonalIdentitiesAdapter : RecyclerView.Adapter<PersonalIdentitiesViewHolder>() {

    /**
     * Holds its own copy of the labels, so later changes to the caller's list do not show until
     * submitList runs again.
     */
    private val mIdentities = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalIdentitiesViewHolder {
        val binding = ItemPersonalIdentityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalIdentitiesViewHolder(binding)
    }

    override fun getItemCount() = mIdentities.size

    override fun onBindViewHolder(holder: PersonalIdentitiesViewHolder, position: Int) {
        holder.bindTo(mIdentities[position])
    }

    fun submitList(identities: List<String>) {
        mIdentities.clear()
        mIdentities.addAll(identities)
        // The list is swapped as a whole with no per-item diff, so every row is rebound.
        notifyDataSetChanged()
    }

    inner class PersonalIdentitiesViewHolder(
        private val binding: ItemPersonalIdentityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(identity: String) {
            // The layout's root view is itself the text view, so no child lookup is needed.
            binding.root.text = identity
        }
    }
}
