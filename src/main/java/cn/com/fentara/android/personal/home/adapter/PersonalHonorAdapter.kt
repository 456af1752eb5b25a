/*
 * A ListAdapter that shows honor badges, one image per row, and reports taps through onHonorClick.
 * Rows are identified by honorTagId and redrawn when PersonalHonor equality reports a change. Each
 * holder stores its bound honor in curItem so that the click listener, set once in init, always
 * passes the honor now shown. Images go through the loadImage imported from
 * cn.com.fentara.android.personal, not the one in this package.
 */
package cn.com.fentara.android.personal.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemPersonalHonorBinding
import cn.com.fentara.android.personal.home.entity.PersonalHonor
import cn.com.fentara.android.personal.loadImage

class PersonalHonorAdapter(
    private val onHonorClick: (PersonalHonor) -> Unit
) : ListAdapter<PersonalHonor, PersonalHonorAdapter.PersonalHonorViewHolder>(diffCallback) {

    companion object {
        /**
         * Private to this adapter, unlike the article adapter's public callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PersonalHonor>() {
            override fun areItemsTheSame(oldItem: PersonalHonor, newItem: PersonalHonor): Boolean {
                return oldItem.honorTagId == newItem.honorTagId
            }

            override fun areContentsTheSame(oldItem: PersonalHonor, newItem: PersonalHonor): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * There is only one view type, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalHonorViewHolder {
        val binding = ItemPersonalHonorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalHonorViewHolder(binding, onHonorClick)
    }

    override fun onBindViewHolder(holder: PersonalHonorViewHolder, position: Int) {
        // ListAdapter items have a non-null type here, so there is no placeholder check as there
        // is in the paged article adapter.
        val item = getItem(position)
        holder.bindTo(item)
    }

    inner class PersonalHonorViewHolder(
        private val binding: ItemPersonalHonorBinding,
        onHonorClick: (PersonalHonor) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bindTo, so a tap before binding does nothing.
         */
        private var curItem: PersonalHonor? = null

        init {
            // The listener is set once per holder and reads curItem at tap time, so a recycled
            // holder reports its newest honor.
            binding.root.setOnClickListener {
                curItem?.let {
                    onHonorClick.invoke(it)
                }
            }
        }

        fun bindTo(item: PersonalHonor) {
            // curItem is set before the image load so that clicks match the row even while the
            // image is still loading.
            curItem = item
            // This is the loadImage imported from cn.com.fentara.android.personal; an explicit
            // import takes precedence over the same-package ImageView.loadImage.
            binding.img.loadImage(item.imgUrl)
        }
    }
}
