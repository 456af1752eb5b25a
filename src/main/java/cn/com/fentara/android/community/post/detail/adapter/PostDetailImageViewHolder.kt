/*
 * Holds one post image cell. create inflates the item layout, bindTo records the item and loads
 * its image, and the click listener set once at construction reports the current item together
 * with the holder's adapter position. The holder can be rebound to other items, so the listener
 * reads currentItem at tap time instead of capturing an item.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemPostDetailImageBinding
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.UiUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PostDetailImageViewHolder(
    private val binding: ItemPostDetailImageBinding,
    private val onImageClick: (position: Int, imageItem: ImageEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        UiUtils.allCorner(binding.root, 2) // 外层设置圆角
        // 图片的点击事件处理
        binding.root.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            // Taps before the first bindTo are ignored because currentItem is still null; the
            // position passed is the raw bindingAdapterPosition, which the caller adjusts.
            currentItem?.let {
                val position = bindingAdapterPosition
                onImageClick(position, it)
            }
        }
    }

    private var currentItem: ImageEntity? = null

    fun bindTo(item: ImageEntity) {
        // The item is recorded before loading starts, so a tap during a slow load still reports
        // this item.
        this.currentItem = item
        CommunityContentUtils.loadPostImage(binding.image, item.url, item.thumbnailUrl)
    }

    companion object {
        fun create(parent: ViewGroup, onImageClick: (position: Int, imageItem: ImageEntity) -> Unit): PostDetailImageViewHolder {
            val view = ItemPostDetailImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PostDetailImageViewHolder(view, onImageClick)
        }
    }
}
