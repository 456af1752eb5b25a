/*
 * Shows one footer row below a list, with a no-more-data text and a loading indicator, and decides
 * whether it exists from Paging load states, list emptiness and two manual flags. Each input
 * setter works out visibility before and after the change through isDisplay. It turns the
 * difference into an insert, remove or change notice at position 0. An observer registered on
 * itself records in hasInserted whether the row is currently notified as present.
 * withFooterAdapter feeds a PagingDataAdapter's load states and emptiness into the footer and
 * chains both in a ConcatAdapter.
 */
package cn.com.dalbelia.android.browser.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.ui.databinding.ViewListFooterBinding

/**
 * noMoreText is written into the no-data view on every bind, so changing it takes effect at the
 * next bind.
 */
class FooterAdapter(var noMoreText: String = "已经到底了~") :
    RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {

    /**
     * Set only through setShow, as showNoMoreData OR showFooterLoading; when true it forces the
     * footer to display whatever the load states are.
     */
    private var isShow: Boolean = false

    /**
     * Mirrors this adapter's own notifications: true after an insert was notified, false after a
     * removal, so doInsert and doRemove never notify the same change twice.
     */
    private var hasInserted: Boolean = false

    init {
        //@startui footerAdapterRegisterAdapterDataObserver
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                hasInserted = true
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                hasInserted = false
            }
        })
        //@endui
    }

    //@startui footerADapterOutLoadState
    var outLoadStates: CombinedLoadStates? = null
        set(loadState) {
            // Both display flags are computed before field is assigned, with the new value passed
            // in explicitly, so old and new can be compared.
            if (field != loadState) {
                val previousState = isDisplay(field, isListEmpty)
                val nextState = isDisplay(loadState, isListEmpty)
                if (previousState && !nextState) {
                    doRemove()
                } else if (nextState && !previousState) {
                    doInsert()
                } else if (previousState && nextState) {
                    notifyItemChanged(0)
                }
                field = loadState
            }
        }
    //@endui

    //@startui footerAdapterOutLoadListLayout
    var isListEmpty: Boolean = true
        set(value) {
            // Same before/after comparison as outLoadStates, here varying the emptiness while the
            // load states stay fixed.
            if (field != value) {
                val previousState = isDisplay(outLoadStates, field)
                val nextState = isDisplay(outLoadStates, value)
                if (previousState && !nextState) {
                    doRemove()
                } else if (nextState && !previousState) {
                    doInsert()
                } else if (previousState && nextState) {
                    notifyItemChanged(0)
                }
                field = value
            }
        }
    //@endui

    //@startui footerAdapterOutLoadMore
    var showNoMoreData: Boolean = false
        set(value) {
            field = value
            setShow(value || showFooterLoading)
        }
    //@endui

    //@startui footerAddapterOutLoaddling
    var showFooterLoading: Boolean = false
        set(value) {
            field = value
            setShow(showNoMoreData || value)
        }
    //@endui

    //@startui footerAdapterSetShowFun
    private fun setShow(value: Boolean) {
        // previousState is read with the old isShow and nextState with the new one, so the
        // comparison measures only the change to isShow.
        val previousState = isDisplay(outLoadStates, isListEmpty)
        isShow = value
        val nextState = isDisplay(outLoadStates, isListEmpty)
        if (previousState && !nextState) {
            doRemove()
        } else if (nextState && !previousState) {
            doInsert()
        } else if (previousState && nextState) {
            notifyItemChanged(0)
        }
    }
    //@endui

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val binding = ViewListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(
            binding = binding
        )
    }

    //@startui footerAdapterGetItemCount
    override fun getItemCount(): Int {
        return if (isDisplay(outLoadStates, isListEmpty)) {
            1
        } else {
            0
        }
    }
    //@endui

    //@startui footerAdapterOnBindViewHolder
    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // Paging load states take precedence; the manual flags drive the view only while no load
        // states have been delivered.
        val outLoadState = outLoadStates
        if (outLoadState != null) {
            holder.bindTo(outLoadState.append)
        } else {
            holder.bindTo(showNoMoreData, showFooterLoading)
        }
        val currentLayoutParams = holder.itemView.layoutParams
        //搭配StaggeredGridLayoutManager使用时，让footer占满整行
        if (currentLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
            currentLayoutParams.isFullSpan = true
        }
    }
    //@endui

    //@startui footerAdapterIsDisplay
    private fun isDisplay(outLoadStates: CombinedLoadStates?, isListEmpty: Boolean): Boolean {
        // Example: refresh NotLoading, append NotLoading, list empty and isShow false gives false,
        // so an empty list shows no footer; with append Loading it gives true. A null
        // outLoadStates leaves only isShow.
        val refreshLoadState = outLoadStates?.refresh
        val appendLoadState = outLoadStates?.append
        val display =
            (refreshLoadState is LoadState.NotLoading && (appendLoadState is LoadState.Loading || (appendLoadState is LoadState.NotLoading && !isListEmpty))) || isShow
        // Besides returning the flag, each call also matches the notified row through doInsert or
        // doRemove, including calls from getItemCount and the setters.
        if (display) {
            doInsert()
        } else {
            doRemove()
        }
        return display
    }
    //@endui

    //@startui footerAdapterDoInsert
    private fun doInsert() {
        if (!hasInserted) {
            notifyItemInserted(0)
        }
    }
    //@endui

    //@startui footerAdapterDoRemove
    private fun doRemove() {
        if (hasInserted) {
            notifyItemRemoved(0)
        }
    }
    //@endui

    inner class FooterViewHolder(private val binding: ViewListFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(loadState: LoadState) {
            // The no-data text shows only when append is NotLoading with endOfPaginationReached;
            // the spinner shows only while append is Loading, so an Error state hides both.
            binding.noData.text = noMoreText
            bindTo(
                loadState is LoadState.NotLoading && loadState.endOfPaginationReached,
                loadState is LoadState.Loading
            )
        }

        fun bindTo(isShowNoData: Boolean, isShowLoading: Boolean) {
            binding.noData.text = noMoreText
            binding.noData.isVisible = isShowNoData
            binding.loading.isVisible = isShowLoading
        }
    }

}

//@startui footerAdapterRecyclerView
fun PagingDataAdapter<*, *>.withFooterAdapter(footerAdapter: FooterAdapter): ConcatAdapter {
    // outLoadStates is assigned before isListEmpty, so a state change is first judged against the
    // previous emptiness and then corrected.
    addLoadStateListener { loadStates ->
        //@startui footerAdapterJoin
        footerAdapter.apply {
            outLoadStates = loadStates
            isListEmpty = this@withFooterAdapter.snapshot().isEmpty()
        }
        //@endui
    }
    // Any data change, not only load-state changes, refreshes isListEmpty from the current
    // snapshot.
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            footerAdapter.isListEmpty = snapshot().isEmpty()
        }
    })
    // The paging adapter comes first, so the footer row sits after every list item.
    return ConcatAdapter(this, footerAdapter)
}
//@endui
