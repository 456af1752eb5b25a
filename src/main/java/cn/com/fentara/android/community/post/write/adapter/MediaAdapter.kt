/*
 * Lays out the post's picked media as image and video tiles, followed by an add tile. getItemCount
 * adds the extra slot, and getItemViewType maps any position without an item to the add type.
 * onCreateViewHolder then picks the holder class from that type. All three holder kinds share one
 * MediaChangeListener.
 */
package cn.com.fentara.android.community.post.write.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.fentara.android.community.post.write.WritePostMedia

class MediaAdapter(private val mediaChangeListener: MediaChangeListener) :
    ListAdapter<WritePostMedia, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Limit for showing the add tile: once 9 items are present, the add slot disappears.
     */
    var maxSize: Int = 9

    /** 还能选视频（由发帖页按状态设置，选择器据此决定可选类型） */
    var canChooseVideo: Boolean = false

    /** 是否在末尾显示“添加”格子 */
    private var showAddTile: Boolean = true

    /** 当前的媒体列表；赋值即刷新 */
    var data: List<WritePostMedia>
        get() = currentList
        set(value) = submitList(value.toList())

    /** 控制末尾“添加”格子是否显示 */
    fun addLast(show: Boolean) {
        if (showAddTile == show) return
        showAddTile = show
        // Uses a full refresh because the add slot changes the item count without any list diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeVideo -> VideoMediaViewHolder.create(parent, mediaChangeListener)
            typeImage -> ImageMediaViewHolder.create(parent, mediaChangeListener)
            else -> AddMediaViewHolder.create(parent, mediaChangeListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageMediaViewHolder) {
            getItem(position)?.let { holder.bindTo(it) }
        }
        if (holder is VideoMediaViewHolder) {
            getItem(position)?.let { holder.bindTo(it) }
        }
    }

    // One extra slot for the "add" item while below the limit.
    override fun getItemCount(): Int {
        val originCount = super.getItemCount()
        // Example: 3 items with the tile on and a max of 9 gives 4 rows; 9 items gives 9.
        return if (showAddTile && originCount < maxSize) {
            originCount + 1
        } else {
            originCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The add slot sits at position currentList.size, where getItem throws an index error;
        // catching it turns that slot into the add type.
        val item = try {
            getItem(position)
        } catch (ignore: Throwable) {
            null
        }
        return when {
            item == null -> typeAdd
            item.isVideo -> typeVideo
            else -> typeImage
        }
    }

    companion object {
        private const val typeImage: Int = 1
        private const val typeAdd: Int = 2
        private const val typeVideo: Int = 3

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WritePostMedia>() {
            // Both checks return false, so every submitted list counts as all-new items and every
            // row is rebound.
            override fun areContentsTheSame(oldItem: WritePostMedia, newItem: WritePostMedia) = false
            override fun areItemsTheSame(oldItem: WritePostMedia, newItem: WritePostMedia) = false
        }
    }
}
