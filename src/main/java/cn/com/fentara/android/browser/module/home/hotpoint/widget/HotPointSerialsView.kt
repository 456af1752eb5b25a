/*
 * Shows serial cards whose layout depends on how many items arrive. Three or more use a
 * three-column grid, two use a two-column grid, and one uses a horizontal linear list, each with
 * its own item layout. Every bindData call creates a new layout manager and a new adapter, and an
 * empty list hides the view.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.home.hotpoint.adapter.HotPointSerialAdapter
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointSerialModel
import kotlin.math.min

class HotPointSerialsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RecyclerView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_12dp)

    }


    fun bindData(data: List<HotPointSerialModel>) {
        visibility = if (data.isEmpty()) GONE else VISIBLE
        if (visibility == VISIBLE) {
            // Capping at 3 sends lists of 4 or more to the three-column case. All items still go
            // to the adapter, so 7 items fill rows of 3, 3 and 1. A single item falls through to
            // else.
            val adapter: HotPointSerialAdapter = when (min(data.size, 3)) {
                3 -> {
                    layoutManager = GridLayoutManager(context, 3)
                    HotPointSerialAdapter(R.layout.adapter_hot_point_three_serial)
                }
                2 -> {
                    layoutManager = GridLayoutManager(context, 2)
                    HotPointSerialAdapter(R.layout.adapter_hot_point_two_serial)
                }
                else -> {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    HotPointSerialAdapter(R.layout.adapter_hot_point_one_serial)
                }
            }
            // The layout manager was already replaced inside the when, so the new adapter attaches
            // to a layout that matches the item count.
            setAdapter(adapter)
            adapter.setNewData(data)
        }

    }

}
