/*
 * Renders ItemListDTO rows of an IntelligentListDataModel module list, each with an optional
 * title, an optional module header and a nested 2-column grid of videos shown by
 * CarAiActualVideoAdapter. Headers come from a moduleId-to-name map set through setCateGoryMap,
 * which this adapter consumes while binding. The map must therefore be in place before the first
 * bind, and it is mutated here. carSerialId and isPopup are only passed on to each nested adapter,
 * and the selected video item reaches a row only when that row binds.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.RightDataItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

class CarAiActualRightAdapter(
    var dataList: List<IntelligentListDataModel.ModuleListDTO.ItemListDTO>,
    var isPopup: Boolean,
    var carSerialId: String?
) :
    RecyclerView.Adapter<CarAiActualRightAdapter.MyRightViewHolder>() {
    /**
     * Keyed by moduleId; held by reference and emptied as module headers are assigned, and while
     * it is null no header flags are set.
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

        // The category header is shown only on the first item of each module
        cateGoryMap?.let { map ->
            if (map.containsKey(gory.moduleId) &&
                dataList.indexOfFirst { it.moduleId == gory.moduleId } == position
            ) {
                // The moduleId is removed once the module's first row binds, so the header appears once per
                // module. The caller's map empties as rows bind, and showCategory on the item
                // keeps the header when the row is rebound.
                gory.categoryName = map[gory.moduleId].toString()
                map.remove(gory.moduleId)
                gory.showCategory = true
            }
        }

        // showCategory is never cleared here, so a row that got the header keeps it across
        // rebinds, while unflagged rows hide it even in a reused holder.
        if (gory.showCategory) {
            viewBinding.tvCategoryTitle.text = gory.categoryName
            viewBinding.categoryLayout.visible()
        } else {
            viewBinding.categoryLayout.gone()
        }

        // Grid setup runs again on every bind, with 2 columns for this list.
        Recyclers.initRecyclerGrid(viewBinding.recy, 2)
        // Each bind builds a new nested adapter over a mutable copy of videoList; a null list
        // skips this step.
        gory.videoList?.let {
            val adapter = CarAiActualVideoAdapter(it.toMutableList(), isPopup, carSerialId)
            viewBinding.recy.adapter = adapter
            // setSelectedVideoItem on this adapter does not refresh rows already shown; the
            // selection is passed on only here, at bind time.
            selectVideoItem?.let { it1 -> adapter.setSelectedVideoItem(it1) }
        }
    }
}
