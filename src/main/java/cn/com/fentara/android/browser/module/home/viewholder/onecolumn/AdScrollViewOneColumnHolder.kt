/*
 * Binds one advertisement card in a recommendation list: the card's title, an ad badge, an
 * optional scrolling banner image and a dealer panel fed by a dealer view model. The constructor
 * wires the dealer panel so that each dealer list it receives fills one VIP row and one ordinary
 * row. onInit finds the title and close views. onBind then stores the bound bean, reports exposure
 * and view counters, loads the banner and either requests dealer data or removes the dealer panel.
 * onClick uses the stored bean, so it only acts after onBind has run, either opening the ad target
 * or closing the ad through the registered AdCloseListener.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdScrollViewOneColumnStyleBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout
import cn.com.fentara.android.browser.module.recommand.AdCloseListener
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import com.pc.utils.permission.Permissions
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.utils.IntentUtils

class AdScrollViewOneColumnHolder(itemView: View, private val mScrollAdView: ImageView?, viewModel: DealerViewModel?) : BaseViewHolder(itemView),
        View.OnClickListener {

    private var dataBean: HomeRecommendEntity.RsDataBean? = null
    private var listener: AdCloseListener? = null
    private var title: TextView? = null
    private var type: View? = null

    init {
        // Configures the dealer panel once per holder: the row layout it inflates and a callback
        // that fills that row each time dealer data arrives.
        val recommendAdLayout1 = itemView.findViewById<AD4DealerLayout>(R.id.recommend_ad_layout1)
            .apply {
                adViewRes = R.layout.item_recom_bottom_ad_one
                initViewListener = (object: AD4DealerLayout.InitADViewListener {
                    override fun onInitADView(view: View, data: List<DealerInfo>) {
                        val adLayout1 = view.findViewById<ViewGroup>(R.id.layout_ad_normal1)
                        val tvDealerPrice1 = view.findViewById<TextView>(R.id.tv_ad_dealer1)
                        val tvDealerLevel1 = view.findViewById<TextView>(R.id.tv_ad_dealer_level)
                        val adVipLayout = view.findViewById<ViewGroup>(R.id.layout_ad_vip1)
                        val tvVipDealerName = view.findViewById<TextView>(R.id.tv_ad_dealer_vip1)
                        val tvVipDealerLevel = view.findViewById<TextView>(R.id.tv_ad_dealer_vip_level)
                        // An empty dealer list returns before any visibility change, so both rows
                        // keep whatever state they already had.
                        if (data.isEmpty()) {
                            return
                        }
                        var normaldata: DealerInfo? = null
                        var vipdata: DealerInfo? = null
                        // The last VIP entry and the last non-VIP entry win; for [A normal, B VIP,
                        // C normal], normaldata is C and vipdata is B.
                        for (datum in data) {
                            if (datum.isVIP) {
                                vipdata = datum
                            } else {
                                normaldata = datum
                            }
                        }
                        if (vipdata != null) {
                            adVipLayout.visibility = View.VISIBLE
                            // Distance is prefixed only when present; distance "3.2" and name
                            // "Shop" give "3.2km · Shop", and an empty distance gives just "Shop".
                            val sb = StringBuilder()
                            if (!TextUtils.isEmpty(vipdata.distance)) {
                                sb.append(vipdata.distance)
                                        .append("km")
                                        .append(" · ")
                            }
                            tvVipDealerName.text = sb.append(vipdata.name).toString()
                            // A negative level hides the badge, while levels 0 to 5 each map to a
                            // fixed label.
                            if (vipdata.level >= 0) {
                                tvVipDealerLevel.visibility = View.VISIBLE
                                when (vipdata.level) {
                                    0 -> {
                                        tvVipDealerLevel.text = "口袋商家"
                                    }
                                    1 -> {
                                        tvVipDealerLevel.text = "优质商家"
                                    }
                                    2 -> {
                                        tvVipDealerLevel.text = "旗舰商家"
                                    }
                                    3 -> {
                                        tvVipDealerLevel.text = "标准商家"
                                    }
                                    4 -> {
                                        tvVipDealerLevel.text = "豪华商家"
                                    }
                                    5 -> {
                                        tvVipDealerLevel.text = "尊享商家"
                                    }
                                }
                            } else {
                                tvVipDealerLevel.visibility = View.GONE
                            }
                        } else {
                            adVipLayout.visibility = View.GONE
                        }
                        if (normaldata != null) {
                            adLayout1.visibility = View.VISIBLE
                            val sb = StringBuilder()
                            if (!TextUtils.isEmpty(normaldata.distance)){
                                sb.append(normaldata.distance)
                                        .append("km")
                                        .append(" · ")
                            }
                            tvDealerPrice1.text = sb.append(normaldata.name).toString()

                            if (normaldata.level >= 0) {
                                tvDealerLevel1.visibility = View.VISIBLE
                                when (normaldata.level) {
                                    0 -> {
                                        tvDealerLevel1.text = "口袋商家"
                                    }
                                    1 -> {
                                        tvDealerLevel1.text = "优质商家"
                                    }
                                    2 -> {
                                        tvDealerLevel1.text = "旗舰商家"
                                    }
                                    3 -> {
                                        tvDealerLevel1.text = "标准商家"
                                    }
                                    4 -> {
                                        tvDealerLevel1.text = "豪华商家"
                                    }
                                    5 -> {
                                        tvDealerLevel1.text = "尊享商家"
                                    }
                                }
                            } else {
                                tvDealerLevel1.visibility = View.GONE
                            }
                        } else {
                            adLayout1.visibility = View.GONE
                        }
                        // Copied to a val so the click lambda captures a fixed value that can be
                        // smart-cast; a captured var cannot be smart-cast inside the lambda.
                        val normalInfo = normaldata
                        adLayout1.setOnClickListener {
                            try {
                                // The map screen receives the dealer's mapX as "jing", its mapY as
                                // "wei" and its name, and it opens from the granted callback.
                                Permissions.checkPermissionAndRequest(it.context, 0, object : Permissions.OnPermissionHandler {
                                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                        if (normalInfo != null) {
                                            val intent = Intent(it.context, CarModelDealerMapActivity::class.java)
                                            intent.putExtra("jing", normalInfo.mapX)
                                            intent.putExtra("wei", normalInfo.mapY)
                                            intent.putExtra("name", normalInfo.name)
                                            it.context.startActivity(intent)
                                        }
                                    }
                                })
                            } catch (e: Exception) {
                                // If the permission request throws, the map screen is opened
                                // directly, so a click still navigates.
                                if (normalInfo != null) {
                                    val intent = Intent(it.context, CarModelDealerMapActivity::class.java)
                                    intent.putExtra("jing", normalInfo.mapX)
                                    intent.putExtra("wei", normalInfo.mapY)
                                    intent.putExtra("name", normalInfo.name)
                                    it.context.startActivity(intent)
                                }
                            }
                        }
                        val vipInfo = vipdata
                        // A VIP row click opens the dealer's main page, passing the dealer id
                        // under "dealerId".
                        adVipLayout.setOnClickListener {
                            if (vipInfo != null) {
                                val bundle = Bundle()
                                bundle.putString("dealerId", vipInfo.id)
                                IntentUtils.startActivity(it.context, DealerMainActivity::class.java, bundle)
                            }
                        }
                    }
                })
            }
        // The panel is attached only when a view model is supplied.
        if (viewModel!=null) recommendAdLayout1.attach(viewModel)

    }

    fun getListener(): AdCloseListener? {
        return listener
    }

    /**
     * Returns this so the listener can be set while the holder is built, in a chained call.
     */
    fun setListener(listener: AdCloseListener?): AdScrollViewOneColumnHolder {
        this.listener = listener
        return this
    }

    /**
     * The close view may be absent from the layout, so its click listener is set only when the
     * lookup finds it. Both the card and the close view route their clicks to onClick.
     */
    override fun onInit() {
        super.onInit()
        title = itemView.findViewById(cn.com.fentara.android.browser.R.id.title)
        type = itemView.findViewById(R.id.type)
        itemView.setOnClickListener(this)
        if (type != null) {
            type!!.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // Clicks on the card or on the close view both land here, and they are told apart by
        // comparing the clicked view.
        if (v == itemView) {
            if (dataBean != null) {
                //广告点击上报
                AdUtils.incCounterAsyn(dataBean!!.getCcuri())
                AdUtils.incCounterAsyn(dataBean!!.getCc3duri())
                AppUriJumpUtils.dispatchByUrl(itemView.context as Activity, null, dataBean!!.getTouri(), 12)
            }
        } else if (v == type) {
            // Closing needs a non-empty unique ad key, which is saved through AdSpUtils before the
            // listener is told.
            if (dataBean != null && !TextUtils.isEmpty(dataBean!!.getUniqueADkey())) {
                AdSpUtils.setCurAdInforSP(v.context, dataBean!!.getUniqueADkey())
                // The position is read at click time, so it matches the item's current place in
                // the layout.
                val position = layoutPosition
                if (listener != null) {
                    listener!!.onAdClose(position)
                    // The banner is made INVISIBLE rather than GONE, so it keeps its space. This
                    // happens only when a close listener is registered.
                    if (mScrollAdView != null) {
                        mScrollAdView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    public override fun onBind(item: RecyclerItem, position: Int) {
        // The item's data must be a RsDataBean, otherwise the cast throws.
        dataBean = item.data as HomeRecommendEntity.RsDataBean
        // Exposure is reported only while the view is visible and only once per bean. The flag is
        // set right after reporting, so later rebinds of the same bean do not repeat it.
        if (itemView.isVisible() && dataBean!!.isHadExposure.not()){
            ViewHolderViewPresenter.exposure(dataBean!!)
            dataBean!!.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(dataBean!!, position, itemView)
        }
        //滚动图片
        if (mScrollAdView != null) {
            // The image is preferred over the cover. If both are empty, no image is loaded on this
            // bind.
            if (!TextUtils.isEmpty(dataBean!!.image)) {
                RecommandUtil.loadImageWithLandStyle(dataBean!!.image, mScrollAdView)
            } else if (!TextUtils.isEmpty(dataBean!!.cover)) {
                RecommandUtil.loadImageWithLandStyle(dataBean!!.cover, mScrollAdView)
            }
        }

        with(AdScrollViewOneColumnStyleBinding.bind(itemView)){
            // Only a show value of "1" requests dealer data, with a query of city id, manufacturer
            // id, serial group id, the full-name flag and the adapter position as a string. Any
            // other value removes the dealer panel.
            if ("1" == dataBean!!.show) {
                recommendAdLayout1.setQueries(mutableMapOf("cityId" to LocationHelper.getSelectedCityId(152),
                        "manuId" to dataBean!!.manuId,
                        "serialId" to dataBean!!.serialGroupId,
                        "isFullName" to dataBean!!.showName,
                        "adapterPosition" to adapterPosition.toString()))
            }else{
                recommendAdLayout1.removeAdView()
            }
            //广告上报
            AdUtils.incCounterAsyn(dataBean!!.getVcuri())
            AdUtils.incCounterAsyn(dataBean!!.getVc3duri())
            tvAd.visible()
            tvAd.setBackgroundResource(R.drawable.ad_btn_bg)
            itemView.setBackgroundColor(context.resources.getColor(cn.com.fentara.android.browser.R.color.transparent))
            title.text = dataBean!!.title
            // The report callback is registered only for beans that carry a unique ad key.
            if (dataBean!!.uniqueADkey != null) {
                tvAd.setAdReportCallBack(dataBean!!.uniqueADkey, object : AdReportCallback{
                    override fun onDismiss() {
                    }

                    override fun onShowing() {
                    }

                    override fun onRemoveSuccess(uniqueAdKey: String) {
                        // When removal succeeds, the adapter's current list is copied without this
                        // item and submitted back, which drops the card from the list. A null
                        // current list leaves the adapter unchanged.
                        val value = adapter.currentList()?.toMutableList()?.apply {
                            remove(item)
                        }
                        if (value != null) {
                            adapter.submitList(value)
                        }
                    }
                })
            }
        }
    }

}
