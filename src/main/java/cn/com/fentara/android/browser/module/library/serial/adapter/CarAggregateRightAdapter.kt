/*
 * Renders SubCateGory rows, each with an optional title, an optional category header and a nested
 * 3-column grid of its videos shown by CarGreenBookVideoAdapter. Whether a row gets the header
 * depends on an id-to-name map given through setCateGoryMap, which onBindViewHolder consumes as
 * rows bind. That map must therefore be set before the first bind, and it is mutated by this
 * adapter. The selected video item reaches a nested adapter only when its row binds, so
 * setSelectedVideoItem affects only rows bound afterwards.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.RightDataItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.library.serial.data.SubCateGory
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

class CarAggregateRightAdapter(
    var dataList: List<SubCateGory>,
    var isPopup: Boolean
) :
    RecyclerView.Adapter<CarAggregateRightAdapter.MyRightViewHolder>() {
    /**
     * Held by reference, not copied, and its entries are removed during binding; while it is null
     * no row gets its header flag set here.
     */
    private var cateGoryMap: HashMap<Int, String>? = null
    private var selectVideoItem: CarGreenBookVideoItem? = null

    fun setCateGoryMap(map: HashMap<Int, String>) {
        cateGoryMap = map
    }

    fun setSelectedVideoItem(videoItem: CarGreenBookVideoItem) {
        selectVideoItem = videoItem
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyRightViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRightViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.right_data_item, parent, false)
        return MyRightViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyRightViewHolder, position: Int) {
        val gory = dataList[position]
        val viewBinding = RightDataItemBinding.bind(holder.itemView)
        // TextUtils.isEmpty treats null and an empty name alike, so both hide the title.
        if (!TextUtils.isEmpty(gory.name)) {
            viewBinding.tvTitle.text = gory.name
            viewBinding.tvTitle.visible()
        } else {
            viewBinding.tvTitle.gone()
        }

        // The category header is shown only on the first item of each category
        cateGoryMap?.let { map ->
            if (map.containsKey(gory.cateGoryId) &&
                dataList.indexOfFirst { it.cateGoryId == gory.cateGoryId } == position
            ) {
                // The id is removed when the category's first row binds, so later items with the
                // same id never get the header. The map passed to setCateGoryMap empties as rows bind, and
                // showCategory on the item keeps the header when the row is rebound.
                gory.categoryName = map[gory.cateGoryId].toString()
                map.remove(gory.cateGoryId)
                gory.showCategory = true
            }
        }

        // Nothing in this adapter sets showCategory back to false, so a row that got the header
        // keeps it on every later bind, and rows without the flag have the header hidden even in a
        // reused holder.
        if (gory.showCategory) {
            viewBinding.tvCategoryTitle.text = gory.categoryName
            viewBinding.categoryLayout.visible()
        } else {
            viewBinding.categoryLayout.gone()
        }

        // A fresh 3-column GridLayoutManager and a fresh nested adapter are made on each bind, and
        // the adapter gets its own mutable copy of videoList.
        viewBinding.recy.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        // When videoList is null, no nested adapter is assigned in this bind.
        gory.videoList?.let {
            val adapter = CarGreenBookVideoAdapter(it.toMutableList(), isPopup)
            viewBinding.recy.adapter = adapter
            // Applied only when a selection was given; otherwise the nested adapter keeps its
            // default state.
            selectVideoItem?.let { it1 -> adapter.setSelectedVideoItem(it1) }
        }
    }
}
