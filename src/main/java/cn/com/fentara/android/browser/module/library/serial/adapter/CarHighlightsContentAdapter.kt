/*
 * Renders each highlight group as a section: a title, an optional header and a nested two-column
 * grid of images. Each bind creates a new CarHighlightsImageAdapter from a copy of the group's
 * sortList. The showCategoryTitle flag applies to every row at once; a change takes effect on the
 * next bind.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.HighLightsDataItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListDataModel
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

/**
 * 车系-亮点  内容
 */
class CarHighlightsContentAdapter(var dataList: MutableList<HighlightsListDataModel.HighlightsPhotoBean>?) :
    RecyclerView.Adapter<CarHighlightsContentAdapter.MyRightViewHolder>() {

    inner class MyRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Defaults to false, so headers stay hidden until setShowCategoryTitle(true) is called and the
     * rows are rebound.
     */
    private var showCategoryTitle = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRightViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.high_lights_data_item, parent, false)
        return MyRightViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyRightViewHolder, position: Int) {
        val item = dataList?.get(position)
        val binding = HighLightsDataItemBinding.bind(holder.itemView)
        binding.apply {
            // The title text is always set, even when the header layout is hidden below.
            tvCategoryTitle.text = item?.sortName
            if (showCategoryTitle) {
                categoryLayout.visible()
            } else {
                categoryLayout.gone()
            }
            // The hint shows only when sortName exactly equals this literal. A null item or name
            // compares unequal and hides it.
            if (item?.sortName == "核心亮点") {
                coreSpotHint.visible()
            } else {
                coreSpotHint.gone()

            }
            // A new two-column GridLayoutManager is attached on every bind, replacing the one from
            // the row's previous use.
            recy.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            // The adapter is cleared first so that a recycled row whose item has a null sortList
            // shows no images instead of the previous group's grid.
            recy.adapter = null
            item?.sortList?.let { sortList ->
                val mAdapter = CarHighlightsImageAdapter(sortList.toMutableList())
                recy.adapter = mAdapter
            }

        }

    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Only changes the flag; rows already bound keep their header state until they are bound
     * again.
     */
    fun setShowCategoryTitle(show: Boolean) {
        this.showCategoryTitle = show
    }


}
