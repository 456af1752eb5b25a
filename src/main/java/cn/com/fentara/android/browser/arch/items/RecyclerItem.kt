/*
 * Wraps one list entry with an id, a view type and an untyped payload, plus a DiffUtil callback
 * that matches entries by id.
 */
package cn.com.fentara.android.browser.arch.items

import androidx.recyclerview.widget.DiffUtil

class RecyclerItem(
    val id: String,
    val type: Int,
    val itemData: Any?,
    var tag: Any? = null //如果需要传递数据，则不必重写 DiffCallback
) {

    var index: Int = 0

    /** The item's data, for callers that cast it themselves (property form of getData). */
    val data: Any?
        @JvmName("getItemDataValue") get() = itemData

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T {
        return itemData as T
    }

    class DiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
        override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
            // RecyclerItem does not override equals, so contents count as the same only for the
            // same instance.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: RecyclerItem, newItem: RecyclerItem): Any? {
            return newItem
        }
    }
}
