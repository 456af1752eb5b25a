/*
 * Adapter for a grid of image and video tiles, with an add tile appended while editable and under
 * maxSize. Holders report actions through changeListener, which forwards them to listener. Every
 * setter rebinds all rows with notifyDataSetChanged.
 */
package cn.com.fentara.android.personal.widget.medias

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.post.write.adapter.AddMediaViewHolder
import cn.com.fentara.android.community.post.write.adapter.ImageMediaViewHolder
import cn.com.fentara.android.community.post.write.adapter.MediaChangeListener
import cn.com.fentara.android.community.post.write.adapter.VideoMediaViewHolder

/**
 * MediasGridView 的适配器：显示图片/视频，可编辑时末尾多一个"添加"格（未达上限时），
 * 并显示删除按钮；操作通过 [listener] 回调。
 */
class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the media items only; the add tile is never stored here and exists only in the item
     * count.
     */
    private val medias = mutableListOf<WritePostMedia>()

    var listener: ImageListener? = null

    /** Cap on media items; the add tile disappears once it is reached. */
    var maxSize: Int = 9
        /**
         * A new cap can add or remove the add tile, so all rows are rebound.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var editable = true

    private val changeListener = object : MediaChangeListener {
        override fun toSelectMedia() {
            listener?.addImage()
        }

        // The index is looked up with getOrNull, so an index beyond the list is ignored. The
        // current editable flag is passed along.
        override fun previewMedia(index: Int) {
            medias.getOrNull(index)?.let { listener?.onImageClick(it, editable) }
        }

        override fun removeMedia(file: WritePostMedia) {
            listener?.removeImage(file)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMedias(list: List<WritePostMedia>) {
        medias.clear()
        medias.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, with maxSize 9 and 3 medias while editable there are 4 items, the last being
     * the add tile. With 9 medias there are 9 items, and when not editable there are 3.
     */
    override fun getItemCount(): Int =
        if (editable && medias.size < maxSize) medias.size + 1 else medias.size

    override fun getItemViewType(position: Int): Int {
        // A position past the media list gives null and maps to the add tile. This relies on that
        // tile always being last.
        val item = medias.getOrNull(position)
        return when {
            item == null -> TYPE_ADD
            item.isVideo -> TYPE_VIDEO
            else -> TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_VIDEO -> VideoMediaViewHolder.create(parent, changeListener)
            TYPE_IMAGE -> ImageMediaViewHolder.create(parent, changeListener)
            else -> AddMediaViewHolder.create(parent, changeListener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add tile has no item, so it returns here without any binding.
        val item = medias.getOrNull(position) ?: return
        when (holder) {
            is ImageMediaViewHolder -> holder.bindTo(item)
            is VideoMediaViewHolder -> holder.bindTo(item)
        }
        // Remove buttons show only while editable; a layout without R.id.remove is skipped.
        holder.itemView.findViewById<View>(R.id.remove)?.isVisible = editable
    }

    /**
     * Any view type other than video or image creates the add holder.
     */
    private companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_ADD = 2
        const val TYPE_VIDEO = 3
    }
}
