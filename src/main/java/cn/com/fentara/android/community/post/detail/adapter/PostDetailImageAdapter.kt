/*
 * Lays out a post's images and, when there are exactly four, inserts a blank Space at adapter
 * position 2, so the list has five cells. getItemViewType picks out the blank cell, and
 * getAdjustedPosition maps every other cell back to its image index, both for binding and for
 * click callbacks. submitList replaces all images and redraws everything.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import cn.com.fentara.android.community.upload.entity.ImageEntity

class PostDetailImageAdapter(
    private val onImageClick: (position: Int, imageItem: ImageEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val images = mutableListOf<ImageEntity>()
    fun submitList(imageList: List<ImageEntity>) {
        images.clear()
        images.addAll(imageList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_IMAGE) PostDetailImageViewHolder.create(parent) { pos, item ->
            val position = getAdjustedPosition(pos)
            onImageClick(position, item)
        } else EmptyViewHolder(Space(parent.context))
    }

    override fun getItemCount(): Int {
        // The extra blank cell is counted for four images only; any other size gives one cell per
        // image.
        return if (images.size == 4) images.size + 1 else images.size
    }

    // 四张图时第 2 位为空白占位，其后的位置需减一
    private fun getAdjustedPosition(position: Int): Int =
        if (images.size == 4 && position >= 2) position - 1 else position

    override fun getItemViewType(position: Int): Int {
        return if (images.size == 4 && position == 2) VIEW_TYPE_EMPTY else VIEW_TYPE_IMAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty placeholder holders fall through the when and bind nothing.
        when (holder) {
            is PostDetailImageViewHolder -> holder.bindTo(images[getAdjustedPosition(position)])
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
}
