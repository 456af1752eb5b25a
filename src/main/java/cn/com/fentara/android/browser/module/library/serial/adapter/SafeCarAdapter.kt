/*
 * Lists recommended car series, each with a picture and a name. Tapping an item's VS label opens a
 * comparison page between the current report, set through setReportId, and the tapped item's
 * report. Taps closer than 500 ms to the last accepted one are dropped.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSmartTagRecommandSerialBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.SafeCarData
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

class SafeCarAdapter : BaseQuickAdapter<SafeCarData, BaseViewHolder>
    (R.layout.item_smart_tag_recommand_serial) {
    /**
     * Stays 0 until setReportId is called, and is read at tap time, not at bind time.
     */
    private var serialReportId = 0
    private var lastClickTime=0L
    init {      
        setOnItemChildClickListener { adapter, view, position ->
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    val item = adapter.getItem(position) as SafeCarData
                    // Both ids are joined with an underscore: reportId 12 here and 34 on the item
                    // give the base URL followed by "12_34?isHideTopBar=1".
                    val url = Urls.ICT_300_INTELLIGENT_CAR_PK_URL + serialReportId + "_" + item.reportId + "?isHideTopBar=1"
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity,null,url,0)
                }

        }
    }

    override fun convert(helper: BaseViewHolder, data: SafeCarData) {
        helper.addOnClickListener(R.id.tvVs)
        val binding = ItemSmartTagRecommandSerialBinding.bind(helper.itemView)
        GlideUtils.loadImage(data.serialPicUrl, binding.ivPic, R.drawable.app_thumb_default_320_240)
        binding.tvName.text = data.serialName
    }

    fun setReportId(reportId: Int) {
        this.serialReportId = reportId
    }
}
