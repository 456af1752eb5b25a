/*
 * Shows a row of post images that scrolls without end. With two or more images, the adapter
 * reports Int.MAX_VALUE items, and each bound position wraps onto the list by modulo, so the same
 * few images repeat. Taps are tracked for analytics and passed to the given listener with the
 * wrapped index rather than the raw adapter position.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.util.CommunityContentUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 贴板详情无限循环图片布局
 * **/
class PostDetailHorImageAdapter(
    private val imageList: List<ImageEntity>,
    private val onItemClickListener:AdapterView.OnItemClickListener
) : RecyclerView.Adapter<PostDetailHorImageAdapter.ImageViewHolder>() {
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivItemImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_pager, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Maps the huge adapter position onto a real image; for example, 3 images and position 7
        // give 7 % 3 = 1. The empty-list branch avoids a modulo by zero.
        val position = if (imageList.isNotEmpty()) position % imageList.size else 0

        val data = imageList.getOrNull(position) ?: return
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // The parent AdapterView is passed as null and the id equals the wrapped index, so
            // listeners cannot rely on either for anything else.
            onItemClickListener.onItemClick(null, holder.itemView, position,position.toLong())

        }
        // Any exception from image loading is swallowed here, leaving the cell without a new image
        // while its click listener stays set.
        runCatching {
            CommunityContentUtils.loadPostImage(holder.ivImage, data.url, data.thumbnailUrl)

        }
    }

    override fun getItemCount(): Int =
        if (imageList.size > 1) Int.MAX_VALUE // 让RecyclerView认为有无限多个item
        else imageList.size
}
