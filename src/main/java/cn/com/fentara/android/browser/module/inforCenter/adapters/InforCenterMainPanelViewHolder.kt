/*
 * Holds one panel row. bindTo stores the bound UserCenterConfig and fills the icon and title. The
 * single click listener, set once in init, reads whichever entry is bound when the click happens
 * and passes it to the adapter's listener.
 */
package cn.com.fentara.android.browser.module.inforCenter.adapters

import cn.com.dalbelia.android.browser.databinding.InforCenterMainMyPanelItemBinding
import cn.com.fentara.android.browser.model.GreyDataModel.UserCenterConfig
import cn.com.fentara.android.personal.loadImage

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class InforCenterMainPanelViewHolder(
    private val binding: InforCenterMainMyPanelItemBinding,
    listener: InforCenterMainPanelAdapter.OnPanelClickListener
) : RecyclerView.ViewHolder(binding.root){

    /**
     * Null until the first bindTo, so a click before binding is tracked but not forwarded.
     */
    private var item: UserCenterConfig? = null
    init {
        binding
                .root
                .setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    item?.let {  data->
                        listener.onItemClick(data)
                    }
                }
    }
    fun bindTo(item: UserCenterConfig) {
        this.item = item
        binding.panelIcon.loadImage(item.icon)
        binding.panelText.text = item.title
    }
}
