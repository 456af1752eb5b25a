/*
 * Lists scene models in a horizontal row through its own UseSceneAdapter. bindData drops null
 * entries and hides the whole view when none remain, and setCallbacks passes the click listener
 * down to the adapter.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.ai.model.UseSceneModel

class UseSceneListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val useAdapter = UseSceneAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(LinearSpacingItemDecoration.Builder(context, 8f).build())
        adapter = useAdapter
    }

    fun bindData(dataList: List<UseSceneModel?>?) {
        // A null list and a list of only nulls both become empty; for example [null, a, null]
        // shows only a.
        val list = dataList?.filterNotNull() ?: emptyList()
        // Visibility is decided before the adapter is filled, so an empty result leaves the list
        // GONE.
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        useAdapter.setDataList(list)
    }

    fun setCallbacks(useSceneCallbacks: UseSceneCallbacks) {
        useAdapter.useSceneCallbacks = useSceneCallbacks
    }
}
