/*
 * Shows a serial page footer that offers either a bidding ad or a group-buy entry, and sends taps
 * to the matching screen. setData stores the footer data and makes this holder the click listener
 * for both layouts. It then shows at most one of them: the ad wins whenever it is present with a
 * status above -1. onClick reads the same stored data and branches on the tapped view's id. The
 * group-buy branch opens either a web page built from predictionUrl or the discount detail screen.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarDealerFooterBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialFooterData
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity
import cn.com.fentara.android.browser.utils.CountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.activity.CarAdActivity
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config
import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class DealerFooterHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener {

    /**
     * Written by setData and read by onClick; a tap before any bind finds null and does nothing.
     */
    var itemData: CarSerialFooterData? = null
    /**
     * The getter casts the host context to CarSerialActivity on every read, so any other host
     * throws. Only the group-buy click paths read it.
     */
    private val preUrl: String get() = (itemView.context as CarSerialActivity).url /// url
    override fun setData(data: Any?) {
        // A non-null cast, so null or a value of another type throws here.
        itemData = data as CarSerialFooterData
        val binding = CarDealerFooterBinding.bind(itemView)
        // The same listener instance is set again on each bind, so repeated binds do not stack
        // handlers.
        binding.carSerialGroupAdLayout.setOnClickListener(this)
        binding.carSerialGroupBuyLayout.setOnClickListener(this)

        // 竞价得道广告或拼团其中一个不能同时显示，先展示竞价得道广告，无广告的时候再显示拼团
        val jqDjAd = itemData?.jqDjAd
        // Status 0 or higher shows the ad, while -1 falls through to the group-buy logic. The
        // early return leaves the group-buy layout hidden.
        if (jqDjAd != null && jqDjAd.status > -1) {
            binding.carSerialGroupBuyLayout.gone()
            binding.carSerialGroupAdLayout.visible()
            binding.carSerialGroupAdTitle.text = jqDjAd.djAd.title
            return
        }
        // The ad layout must be hidden here because recycled views may still show it from a
        // previous bind.
        binding.carSerialGroupAdLayout.gone()

        // 老数据展示逻辑
        val groupBuyId = itemData?.carSerialInfo?.groupBuyId
        val pinTuan = itemData?.carSerialInfo?.pinTuan
        // The layout is hidden only when both values are empty. For example, groupBuyId "" with
        // pinTuan "X" shows the layout with title "X".
        if (TextUtils.isEmpty(groupBuyId) && TextUtils.isEmpty(pinTuan)) {
            binding.carSerialGroupBuyLayout.gone()
        } else {
            binding.carSerialGroupBuyLayout.visible()
            // groupBuyId takes precedence for the title even when pinTuan is also set.
            if (!TextUtils.isEmpty(groupBuyId)) {
                binding.carSerialGroupBuyTitle.text = carSerialInfo.groupBuyTitle
            } else {
                binding.carSerialGroupBuyTitle.text = pinTuan
            }
        }
    }

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v.id) {
            R.id.car_serial_group_ad_layout -> {
                val jqDjAd = itemData?.jqDjAd
                // Only nullness is checked here, because the layout is visible only when the
                // status test in setData passed.
                if (jqDjAd != null) {
                    val bundle = Bundle()
                    bundle.putString("url", jqDjAd.djAd.jumpUrl)
                    IntentUtils.startActivity(v.context, CarAdActivity::class.java, bundle)
                }
            }
            R.id.car_serial_group_buy_layout -> {
                //拼团信息点击
                itemData?.carSerialInfo?.let { info ->
                    if (!TextUtils.isEmpty(info.pinTuan)) {
                        // With pinTuan set but predictionUrl empty, the return below exits without
                        // navigating, and the discount fallback is not reached.
                        if (!TextUtils.isEmpty(info.predictionUrl)) {

                            Mofang.onExtEvent(v.context, Config.CAR_SERIAL_PINTUAN, "event", "", 0, null, null, null)
                            Mofang.onExtEvent(v.context, Config.CAR_SERIAL_PINTUAN_BTN_CLICK, "event", "", 0, null, null, null)

                            var url = info.predictionUrl
                            if (info.predictionUrl.isNotEmpty()
                                    && !info.predictionUrl.contains("nohttps=1")
                                    && info.predictionUrl.contains(".carportal.example")
                                    && info.predictionUrl.startsWith("http://")) {
                                url = info.predictionUrl.replace("http://", "https://")
                            }
                            // The analytics distinct id and the device id are each passed through
                            // EncryptionAlgorithmUtil.encode and appended as the cookie and devId
                            // query parameters.
                            val str = UrlBuilder.url(url)
                                .param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().distinctId))
                                .param("devId", EncryptionAlgorithmUtil.encode(Mofang.getDevId(ContextHelper.getApplication())))
                                .build()
                            log("FFB-->团购通知我url1", str)
                            v.context.startActivity(Intent(v.context, PullScreenWebViewActivityForFenqi::class.java).apply {
                                putExtra("carSerialId", carSerialId)
                                putExtra("url", str)
                                putExtra("type", 2)
                                putExtra("preUrl", preUrl)
                                putExtra(Config.KEY_FROM_WHERE, Config.KEY_FROM_CAR_SERIAL)
                            })
                        }
                        return
                    }
                    //拼团信息
                    //统计车系页团购点击数
                    CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY)
                    Mofang.onExtEvent(v.context, Config.CAR_SERIAL_GO_TUAN_GOU, "event", "", 0, null, null, null)
                    val bundle = Bundle()
                    bundle.putString("id", info.groupBuyId)
                    bundle.putString("serialId", carSerialId)
                    bundle.putString(Config.KEY_URL, preUrl)
                    bundle.putString(Config.KEY_FROM_WHERE, Config.KEY_CAR_SERIAL_ID)
                    IntentUtils.startActivity(v.context, PriceDiscountDetailActivity::class.java, bundle)
                }
            }
        }

    }

}
