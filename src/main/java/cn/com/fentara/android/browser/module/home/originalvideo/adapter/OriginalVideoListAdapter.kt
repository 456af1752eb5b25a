/*
 * Shows the original-video list as a RecyclerView with three row kinds: header, column card and
 * footer. The row kind comes from the isHeader and isFooter flags that resetList sets on each
 * model. setNewData hands the list to an AsyncListDiffer, which uses OriginalVideoDiffCallback to
 * compute changes off the main thread. Every read goes through differ.currentList, so the view
 * type, the bind call and the count all see the same snapshot.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewOriginalVideoHeaderBinding
import cn.com.dalbelia.android.browser.databinding.ViewOriginalVideoItemBinding
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder

class OriginalVideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, OriginalVideoDiffCallback())

    /**
     * A null list clears the adapter. A new list is diffed against the current one before the rows
     * update.
     */
    fun setNewData(items: MutableList<OriginalVideoModel>? = null) {
        differ.submitList(items)
    }

    /**
     * isHeader is checked first, so a model flagged both ways counts as a header. For example,
     * [header, A, B, footer] gives view types 0, 1, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position]?.isHeader == true) {
            HEADER
        } else if (differ.currentList[position]?.isFooter == true) {
            FOOTER
        } else {
            ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                OriginalVideoHeaderHolder(
                    ViewOriginalVideoHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            ITEM -> OriginalVideoItemHolder(
                ViewOriginalVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            // The footer reuses the shared loading layout; setNoMore later switches it to its
            // no-more state.
            FOOTER -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    R.layout.item_home_rec_loading_one_column, parent, false
                )
                BaseViewHolder.EmptyViewHolder(
                    view
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and item holders are cast directly, since getItemViewType chose their type from
        // the same flags. The footer uses a safe cast and is skipped if the holder differs.
        val item = differ.currentList[position] ?: return
        if (item.isHeader) {
            (holder as OriginalVideoHeaderHolder).bind(item)
        } else if (item.isFooter) {
            (holder as? BaseViewHolder.EmptyViewHolder)?.setNoMore(item.noMore)
        } else {
            (holder as OriginalVideoItemHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
        private const val FOOTER = 2
    }
}
