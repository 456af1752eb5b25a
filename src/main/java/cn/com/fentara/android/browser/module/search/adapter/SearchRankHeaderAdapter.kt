/*
 * Keeps a list of rank category models and one selected index, and binds each row through
 * SearchRankHeaderViewHolder. Each row gets a wrapper callback. The wrapper ignores a tap on the
 * row that is already selected. Otherwise it stores the new index, redraws every row so the
 * highlight moves, then passes the model to the outer callbacks.
 */
package cn.com.fentara.android.browser.module.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemSearchRankHeaderBinding
import cn.com.fentara.android.browser.module.search.model.SearchRankListModel

class SearchRankHeaderAdapter(val callbacks: SearchRankHeaderCallbacks) :
    RecyclerView.Adapter<SearchRankHeaderViewHolder>() {

    private val list = mutableListOf<SearchRankListModel>()
    private var selectPosition = 0

    fun setData(dataList: List<SearchRankListModel>?) {
        list.clear()
        // A null list becomes empty and null entries are dropped, so later indexing never meets a
        // null model.
        list.addAll(dataList?.filterNotNull().orEmpty())
        // New data always starts with the first item selected.
        selectPosition = 0
        notifyDataSetChanged()
    }

    /**
     * On an empty list, index 0 throws, and the catch turns that into a null result.
     */
    fun getSelectModel() = try {
        list[selectPosition]
    } catch (e: Throwable) {
        null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchRankHeaderViewHolder {
        val binding = ItemSearchRankHeaderBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return SearchRankHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchRankHeaderViewHolder, position: Int) {
        holder.setData(list[position], selectPosition, object : SearchRankHeaderCallbacks {
            override fun onItemSelected(model: SearchRankListModel) {
                // The position is captured when the row is bound, and tapping the selected row
                // sends nothing outward.
                if (selectPosition == position) {
                    return
                }
                selectPosition = position
                // The whole list is redrawn because both the old and the new selected rows change
                // their look.
                notifyDataSetChanged()
                callbacks.onItemSelected(model)
            }
        })
    }

    override fun getItemCount() = list.size
}
