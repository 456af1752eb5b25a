/*
 * Builds the tile that lets the user pick more media: create inflates the layout and hands the
 * binding to the holder, whose init rounds the corners once and sends every tap to toSelectMedia
 * on the shared listener.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewAddMediaBinding
import cn.com.fentara.android.community.util.SwapItemTouchHelperCallback
import cn.com.fentara.android.community.util.UiUtils

class AddMediaViewHolder(
    binding: ViewAddMediaBinding, private val mediaChangeListener: MediaChangeListener
) : RecyclerView.ViewHolder(binding.root), SwapItemTouchHelperCallback.NotAllowSwap {
    init {
        UiUtils.allCorner(binding.root, 8)
        binding.root.setOnClickListener {
            mediaChangeListener.toSelectMedia()
        }
    }

    companion object {
        fun create(parent: ViewGroup, mediaChangeListener: MediaChangeListener): AddMediaViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView attaches each holder's view itself.
            val binding = ViewAddMediaBinding.inflate(layoutInflater, parent, false)
            return AddMediaViewHolder(binding, mediaChangeListener)
        }
    }
}
