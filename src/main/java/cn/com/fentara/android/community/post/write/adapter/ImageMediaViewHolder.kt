/*
 * Shows one picked image as a rounded tile loaded with Glide from the item's cover. A tap on the
 * tile asks the listener to preview by the holder's current adapter position. A tap on the remove
 * button hands over the bound WritePostMedia itself.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewImageMediaBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.util.UiUtils
import com.bumptech.glide.Glide

class ImageMediaViewHolder(
    private val binding: ViewImageMediaBinding,
    private val mediaChangeListener: MediaChangeListener
) : RecyclerView.ViewHolder(binding.root) {

    private var currentItem: WritePostMedia? = null

    init {
        UiUtils.allCorner(binding.root, 8)
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows moves. It is NO_POSITION
            // (-1) while the holder is detached or its removal is pending.
            mediaChangeListener.previewMedia(bindingAdapterPosition)
        }
        binding.remove.setOnClickListener {
            currentItem?.let { item ->
                mediaChangeListener.removeMedia(item)
            }
        }
    }

    fun bindTo(item: WritePostMedia) {
        currentItem = item
        Glide.with(binding.image).load(item.cover).into(binding.image)
    }

    companion object {
        fun create(parent: ViewGroup, mediaChangeListener: MediaChangeListener): ImageMediaViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewImageMediaBinding.inflate(layoutInflater, parent, false)
            return ImageMediaViewHolder(binding, mediaChangeListener)
        }
    }
}
