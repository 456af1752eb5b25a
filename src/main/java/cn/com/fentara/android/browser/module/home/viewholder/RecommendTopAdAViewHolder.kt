/*
 * Hosts the top focus carousel in the recommendation grid. A NewHomeFocus wraps the inner
 * rvHomefocus and receives from this holder its lifecycle owner, resume and pause calls,
 * screen-size changes and scroll resets. Each bind stretches the row across all columns. The first
 * time a lifecycle owner is seen, the holder subscribes to commonEvent. A later "delete" string
 * removes the last bound item from the adapter list and decrements recommendTopItemCount.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.NewHomeFocus
import cn.com.fentara.android.browser.module.home.isWideScreen
import cn.com.fentara.android.common.androidktx.commonEvent

class RecommendTopAdAViewHolder(itemView: View, oneColumnStyle: Boolean) : BaseViewHolder(itemView) {

    /**
     * Holds the wide-screen state seen at the last check; onBind compares it with the current
     * state to detect a change.
     */
    private var isWadeScreen = false
    private var homeFocus: NewHomeFocus? = null
    /**
     * Updated on every bind, so the single observer removes the currently bound item rather than
     * the first one.
     */
    private lateinit var boundItem: RecyclerItem
    /**
     * Keeps a second observer from being added for the same owner; a different owner gets its own
     * new observer.
     */
    private var observedOwner: LifecycleOwner? = null

    init {
        val rvHomefocus = itemView.findViewById<RecyclerView>(R.id.rvHomefocus)
        // Clears any fling listener on the inner list before NewHomeFocus is built on it.
        rvHomefocus.onFlingListener = null
        isWadeScreen = isWideScreen()
        homeFocus = NewHomeFocus(rvHomefocus, oneColumnStyle)
    }

    companion object {
        @JvmField
        val type = R.layout.item_home_rec_top
        @JvmField
        val one_column_type = R.layout.item_home_rec_one_column_top
        const val id = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val params =
            itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Makes the row span every column; itemView must sit in a StaggeredGridLayoutManager or
        // the cast throws.
        params.isFullSpan = true
        itemView.layoutParams = params
        // screenSizeChanged runs only when the wide-screen state differs from the stored one, and
        // the stored state is then refreshed.
        if (isWadeScreen != isWideScreen()) {
            homeFocus?.screenSizeChanged()
            isWadeScreen = isWideScreen()
        }

        boundItem = item
        // With no lifecycle owner on the adapter, neither the focus listener nor the delete
        // observer is set.
        adapter.lifecycleOwner?.run {
            // This runs before the owner guard, so NewHomeFocus gets the owner on every bind.
            homeFocus?.setLifecycleListener(this)
            if (observedOwner === this) return@run
            observedOwner = this
            commonEvent.observe(this, {
                if (it is String && "delete" == it) {
                    itemView.run {
                        val adapter = adapter as BaseListAdapter
                        val dataList = adapter.currentList.toMutableList()
                        dataList.remove(boundItem)
                        // Submits a copy without boundItem, and the shared top-item counter is
                        // lowered to match.
                        adapter.submitList(dataList)
                        HomeRecommendOneColumnFragment.recommendTopItemCount--
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        homeFocus?.onResume()
    }

    override fun onPause() {
        super.onPause()
        homeFocus?.onPause()
    }

    fun resetFocusScroll(){
        homeFocus?.resetFocusScroll()
    }
}
