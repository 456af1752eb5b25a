/*
 * Keeps the shown list in an AsyncListDiffer, which compares each submitted list with the current
 * one using the given item callback (RecyclerItem.DiffCallback by default). Inserts, removals,
 * moves and changes then reach RecyclerView as range notifications through listUpdateCallback.
 * Item count, getItem and currentList all read the differ's committed list. data is set at once on
 * submit, so it can run ahead of what is shown. Subclasses override onCurrentListChanged to react
 * after each commit.
 */
package cn.com.fentara.android.browser.arch.items

import android.util.Log
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

 abstract class BaseListAdapter @JvmOverloads constructor(diffCallback: DiffUtil.ItemCallback<RecyclerItem> = RecyclerItem.DiffCallback()) :
        BaseAdapter() {
    /**
     * Turns each diff operation into the matching range notify on this adapter, and logs it.
     */
    private val listUpdateCallback: ListUpdateCallback = object : ListUpdateCallback {
        val mAdapter: BaseListAdapter = this@BaseListAdapter
        override fun onInserted(position: Int, count: Int) {
            mAdapter.notifyItemRangeInserted(position, count)
            Log.d("listUpdateCallback", " onInserted ... position = " + position + " ,count = " + count)
        }

        override fun onRemoved(position: Int, count: Int) {
            mAdapter.notifyItemRangeRemoved(position, count)
            Log.d("listUpdateCallback", " onRemoved ... position = " + position + " ,count = " + count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            mAdapter.notifyItemMoved(fromPosition, toPosition)
            Log.d("listUpdateCallback", " onMoved ... fromPosition = " + fromPosition + " ,toPosition = " + toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            mAdapter.notifyItemRangeChanged(position, count, payload)
            Log.d("listUpdateCallback", " onChanged ... position = " + position + " ,count = " + count + " ")
        }
    }
    /**
     * The differ calls this after each new list is committed, with both the old and the new list.
     */
    private val mListener = AsyncListDiffer.ListListener<RecyclerItem> { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
    }
    private val mDiffer: AsyncListDiffer<RecyclerItem> =
            AsyncListDiffer<RecyclerItem>(listUpdateCallback, AsyncDifferConfig.Builder(diffCallback).build())
                    .apply {
                        addListListener(mListener)
                    }

    fun getCurrentList(): List<RecyclerItem?> {
        return currentList()
    }

    /** The list shown now, for Kotlin callers (property form of getCurrentList). */
    val currentList: List<RecyclerItem>
        /**
         * The JVM name is changed because a plain getter would clash with getCurrentList() above.
         */
        @JvmName("getShownList") get() = mDiffer.currentList

   override fun getItem(position: Int): RecyclerItem {
        // Until a pending diff commits, this returns items from the previous list, not from data.
        return mDiffer.currentList[position]
    }

    fun getItemData(position: Int): RecyclerItem {
        return getItem(position)
    }

    override fun submitList(list: List<RecyclerItem?>?) {
        // data changes immediately, while the differ's list changes only once the diff has been
        // applied.
        data = list

        mDiffer.submitList(list)
    }

    open fun submitList(list: List<RecyclerItem?>?, commitCallback: Runnable?) {
        data = list

        // The differ runs commitCallback after this list has been committed.
        mDiffer.submitList(list, commitCallback)
    }

    /**
     * Builds on the committed list, not on data, so items from a submit still being diffed are
     * left out. For example, with [A, B] shown, appending [C] submits [A, B, C], which diffs to
     * one insert at position 2.
     */
    fun appendList(list: List<RecyclerItem?>) {
        val list1 = ArrayList<RecyclerItem?>()
        list1.addAll(mDiffer.currentList!!)
        list1.addAll(list)
        submitList(list1)
    }

    /**
     * Gives the same result as appendList, copying through the constructor instead.
     */
    fun appendListWithPartRefresh(list: List<RecyclerItem?>) {
        val list1 = ArrayList<RecyclerItem?>(mDiffer.currentList!!)
        list1.addAll(list)
        submitList(list1)
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList!!.size
    }

    override fun currentList(): List<RecyclerItem?> {
        return mDiffer.currentList!!
    }

    /**
     * Empty by default.
     */
    open fun onCurrentListChanged(previousList: List<RecyclerItem?>, currentList: List<RecyclerItem?>) {}
}
