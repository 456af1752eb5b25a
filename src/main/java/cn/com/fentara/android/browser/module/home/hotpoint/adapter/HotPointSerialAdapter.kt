/*
 * Binds each car-serial entry of a hot topic into a list row, and opens that serial's detail
 * screen when the row is tapped. The layout resource id passed to the constructor is compared in
 * convert against the single-serial layout, so one adapter class serves two row layouts. A tap
 * first records the view click with the Sensors tracker. It then puts the serial group id, as a
 * string, and the group name into a Bundle and starts CarSerialActivity. Finally it reports a
 * hotspot detail click through HotPointSensorHelper.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointSerialModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.HotPointSensorHelper
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * layoutResId is kept as a property as well as passed to the base class, because convert checks it
 * on every bind to choose the price format.
 */
class HotPointSerialAdapter(private val layoutResId: Int): BaseQuickAdapter<HotPointSerialModel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HotPointSerialModel) {
        val coverIv:ImageView = helper.getView(R.id.serialCoverIv)
        val serialTv:TextView = helper.getView(R.id.serialTv)
        val discountTv:TextView = helper.getView(R.id.discountTv)
        val priceTv:TextView = helper.getView(R.id.priceTv)

        GlideUtils.loadImage(item.photo,coverIv)

        serialTv.text=item.serialGroupName
        discountTv.text=item.discountTag
        // A blank or whitespace-only tag such as "" or "  " gives GONE, so the row takes no space
        // for an empty badge.
        discountTv.visibility= if (item.discountTag.isNotBlank()) View.VISIBLE else View.GONE

        // The single-serial layout prefixes the price with a "guide price" label
        if (layoutResId==R.layout.adapter_hot_point_one_serial){
            priceTv.text="指导价："+item.price
        }else{
            priceTv.text=item.price
        }

        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val params=Bundle()
            // The id goes in as a string, so 123 becomes "123". A serial whose id defaulted to 0
            // during mapping still navigates, with "0".
            params.putString("id",item.serialGroupId.toString())
            params.putString("carSerialTitle",item.serialGroupName)
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java,params)
            HotPointSensorHelper.hotspotsDetailsClick(item.serialGroupId.toString(),item.serialGroupName,"相关车系卡片")
        }
    }



}
