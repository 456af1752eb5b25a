/*
 * Shows one video attachment of a post being written: a Glide-loaded cover, a formatted duration
 * and a remove button. Clicks go to a MediaChangeListener. Tapping the card requests a preview by
 * adapter position, while remove passes the item that bindTo last stored in currentItem.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dalbelia.android.browser.databinding.ViewVideoMediaBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView

class VideoMediaViewHolder(
    private val binding: ViewVideoMediaBinding,
    private val mediaChangeListener: MediaChangeListener
) : RecyclerView.ViewHolder(binding.root) {

    private var currentItem: WritePostMedia? = null

    init {
        // Corners are rounded once at construction, so rebinding a reused holder does not repeat
        // it.
        UiUtils.allCorner(binding.root, 8)
        binding.root.setOnClickListener {
            // The position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION when the holder is not bound to an adapter.
            mediaChangeListener.previewMedia(bindingAdapterPosition)
        }
        binding.remove.setOnClickListener {
            currentItem?.let {
                mediaChangeListener.removeMedia(it)
            }
        }
    }

    fun bindTo(item: WritePostMedia) {
        currentItem = item
        Glide.with(binding.image).load(item.cover).into(binding.image)
        binding.tvDuration.text = StringUtils.getTimeFormat(item.duration)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            mediaChangeListener: MediaChangeListener
        ): VideoMediaViewHolder {
            // Inflates with the parent for its layout params, but attachToRoot is false because
            // RecyclerView adds the view itself.
            val binding = ViewVideoMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return VideoMediaViewHolder(binding, mediaChangeListener)
        }
    }

}
