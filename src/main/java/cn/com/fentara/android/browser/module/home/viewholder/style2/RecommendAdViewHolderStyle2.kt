/*
 * Renders a home-feed ad card that pairs a guide image with an optional dealer strip holding up to
 * one VIP and one regular dealer row. The constructor sets up the dealer layout once: it picks the
 * strip layout, adds a listener that fills and wires the rows whenever dealers arrive, and
 * attaches the view model if one is given. onBind reports exposure, then either passes query
 * parameters to the dealer layout or removes its ad view. It then sizes the image, places the ad
 * tag in a corner and registers a removal callback. boundItem lets that callback ignore events
 * that arrive after the holder has been rebound.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdStyle1Binding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.location.LocationHelper

/**
 * When viewModel is null the dealer layout is never attached, so only the setup done in the
 * constructor applies to it.
 */
class RecommendAdViewHolderStyle2(itemView: View, viewModel: DealerViewModel?) : BaseViewHolder(itemView) {

    /**
     * Replaced on every onBind and compared by identity in onRemoveSuccess, so a callback
     * registered for an earlier item cannot remove the item now shown.
     */
    private var boundItem: RecyclerItem? = null

    companion object {
        const val id = ""
        /**
         * The layout resource id doubles as the view type, exposed as a static field for Java
         * callers.
         */
        @JvmField
        val type = R.layout.item_home_recommend_ad_style2
    }

    init {
        val recommendAdLayout = itemView.findViewById<AD4DealerLayout>(R.id.recommend_ad_layout1)
        recommendAdLayout.adViewRes = R.layout.item_recom_bottom_ad1
        // Runs with the inflated strip and the dealer list each time the layout delivers dealers,
        // so visibility, text and click handlers are reset on every call.
        recommendAdLayout.initViewListener = object : AD4DealerLayout.InitADViewListener {
            override fun onInitADView(adNormalLayout: View, dealerInfos: List<DealerInfo>) {
                var normalDealerInfo: DealerInfo? = null
                var vipDealerInfo: DealerInfo? = null
                val tvdealer_vip_tip1 = adNormalLayout.findViewById<TextView>(R.id.delear_tip1)
                val layout_ad_normal = adNormalLayout.findViewById<ViewGroup>(R.id.layout_ad_normal1)
                val tv_ad_dealer = adNormalLayout.findViewById<TextView>(R.id.tv_ad_dealer1)
                val layout_ad_vip = adNormalLayout.findViewById<ViewGroup>(R.id.layout_ad_vip1)
                val tv_ad_dealer_vip = adNormalLayout.findViewById<TextView>(R.id.tv_ad_dealer_vip1)
                // An empty list returns before any visibility is touched, so the rows keep
                // whatever state the previous call left.
                if (dealerInfos.isEmpty()) {
                    return
                }
                // The tip shows only when exactly one dealer is present.
                tvdealer_vip_tip1.visibility = if (dealerInfos.size == 1) View.VISIBLE else View.GONE
                // Later entries overwrite earlier ones, so the last VIP and the last non-VIP win;
                // for example, [A(VIP), B, C(VIP)] yields vip = C and normal = B.
                for (dealerInfo in dealerInfos) {
                    if (dealerInfo.isVIP) {
                        vipDealerInfo = dealerInfo
                    } else {
                        normalDealerInfo = dealerInfo
                    }
                }
                if (vipDealerInfo != null) {
                    layout_ad_vip.visibility = View.VISIBLE
                    val strBuilder1 = StringBuilder()
                    // A distance of "3.2" and a name of "N" give "3.2km · N"; with no distance the
                    // text is just the name.
                    if (!TextUtils.isEmpty(vipDealerInfo.distance)) {
                        strBuilder1.append(vipDealerInfo.distance).append("km").append(" · ")
                    }
                    strBuilder1.append(vipDealerInfo.name)
                    tv_ad_dealer_vip.text = strBuilder1.toString()
                } else {
                    layout_ad_vip.visibility = View.GONE
                }
                if (normalDealerInfo != null) {
                    layout_ad_normal.visibility = View.VISIBLE
                    val strBuilder1 = StringBuilder()
                    if (!TextUtils.isEmpty(normalDealerInfo.distance)) {
                        strBuilder1.append(normalDealerInfo.distance).append("km").append(" · ")
                    }
                    strBuilder1.append(normalDealerInfo.name)
                    tv_ad_dealer.text = strBuilder1.toString()
                } else {
                    layout_ad_normal.visibility = View.GONE
                }
                // Copied into a val so the click lambda captures a fixed value that can be
                // null-checked inside it.
                val finalNormalDealerInfo: DealerInfo? = normalDealerInfo
                // The regular row opens the map screen with mapX and mapY under the keys "jing"
                // and "wei".
                layout_ad_normal.setOnClickListener {
                    if (finalNormalDealerInfo != null) {
                        val intent = Intent(it.context, CarModelDealerMapActivity::class.java)
                        intent.putExtra("jing", finalNormalDealerInfo.mapX)
                        intent.putExtra("wei", finalNormalDealerInfo.mapY)
                        intent.putExtra("name", finalNormalDealerInfo.name)
                        it.context.startActivity(intent)
                    }
                }
                val finalVipDealerInfo: DealerInfo? = vipDealerInfo
                // The VIP row opens the dealer home page keyed by "dealerId".
                layout_ad_vip.setOnClickListener {
                    if (finalVipDealerInfo != null) {
                        val bundle = Bundle()
                        bundle.putString("dealerId", finalVipDealerInfo.id)
                        IntentUtils.startActivity(it.context, DealerMainActivity::class.java, bundle)
                    }
                }
            }
        }
        if (viewModel != null) {
            recommendAdLayout.attach(viewModel)
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // The item's data must be an RsDataBean, or the cast throws.
        val bean = item.data as HomeRecommendEntity.RsDataBean
        boundItem = item
        //capture
        ViewHolderViewPresenter.track(bean, "DalbeLiaContentExposure")
        //exposure loganalysis
        if (itemView.isVisible() && !bean.isHadExposure) {
            ViewHolderViewPresenter.exposure(bean)
            bean.isHadExposure = true
        }

        //行为数据上报
        ViewHolderViewPresenter.exposurePostSensor(bean, position, itemView)

        // Binds to the existing itemView, so this layout must contain the views the style1 binding
        // expects.
        val binding = ItemHomeRecommendAdStyle1Binding.bind(itemView)
        // Only show == "1" loads dealers. Any other value removes the ad view, so a recycled
        // holder does not keep the previous item's dealers.
        if (bean.show == "1") {
            val queryMap = mutableMapOf<String, String>()
            queryMap["cityId"] = LocationHelper.getSelectedCityId(111)
            queryMap["manuId"] = bean.manuId
            queryMap["serialId"] = bean.serialGroupId
            queryMap["isFullName"] = bean.showName
            queryMap.put("adapterPosition", adapterPosition.toString())
            binding.recommendAdLayout1.setQueries(queryMap)
        } else {
            binding.recommendAdLayout1.removeAdView()
        }
        AdUtils.incCounterAsyn(bean.vcuri)
        AdUtils.incCounterAsyn(bean.vc3duri)
        val layoutParams = binding.iv.layoutParams
        val ivHWRatio = layoutParams.height / layoutParams.width
        val recyclerView: RecyclerView = adapter.recyclerView
        // Half of the list's inner width minus twice the item's horizontal padding. For example, a
        // width of 1080 with no list padding and item padding of 12 + 12 gives (1080 − 48) / 2 =
        // 516.
        val imageGuidesWidth: Int =
            (recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight - (itemView.paddingLeft + itemView.paddingRight) * 2) / 2
        if (bean.guidePics != null) {
            // Integer math keeps the first picture's aspect ratio: 516 × 400 / 600 = 344. The
            // first picture must exist and have a nonzero picWidth.
            binding.iv.layoutParams.height =
                (imageGuidesWidth * bean.guidePics.get(0).picHeight / bean.guidePics.get(0).picWidth)
            GlideUtils.loadImage(bean.guidePics.get(0).picUrl, binding.iv)
        }
        binding.tvContent.text = bean.title
        binding.tvContent.paint.isFakeBoldText = true
        binding.tvAd.visible()
        // The removal callback is registered only when the bean has an ad key.
        bean.uniqueADkey?.let {
            if (bean.uniqueADkey != null) {
                binding.tvAd.setAdReportCallBack(bean.uniqueADkey, object : AdReportCallback {

                    override fun onShowing() {
                    }

                    override fun onRemoveSuccess(id: String) {
                        // A callback from an earlier binding is ignored once the holder shows
                        // another item.
                        if (boundItem !== item) return
                        // Submits a copy of the list without this item. If the current list is
                        // null, nothing is removed.
                        val oldList = adapter.currentList()
                        oldList?.let {
                            val newList = it.toMutableList()
                            newList.remove(item)
                            adapter.submitList(newList)
                        }
                    }

                    override fun onDismiss() {
                    }

                })
            }
        }
        // The tag goes to one of four corners with a 6dp inset from both adjacent edges. A null or
        // unknown value leaves the tag's current layout params, possibly set by an earlier bind,
        // unchanged.
        bean.tagPos?.let {
            when (it) {
                "LT" -> {
                    val frameLayoutParams = binding.tvAd.layoutParams as FrameLayout.LayoutParams
                    frameLayoutParams.setMargins(6.toDp(), 6.toDp(), 0, 0)
                    frameLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
                }
                "RT" -> {
                    val frameLayoutParams = binding.tvAd.layoutParams as FrameLayout.LayoutParams
                    frameLayoutParams.setMargins(0, 6.toDp(), 6.toDp(), 0)
                    frameLayoutParams.gravity = Gravity.TOP or Gravity.RIGHT
                }
                "LB" -> {
                    val frameLayoutParams = binding.tvAd.layoutParams as FrameLayout.LayoutParams
                    frameLayoutParams.setMargins(6.toDp(), 0, 0, 6.toDp())
                    frameLayoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
                }
                "RB" -> {
                    val frameLayoutParams = binding.tvAd.layoutParams as FrameLayout.LayoutParams
                    frameLayoutParams.setMargins(0, 0, 6.toDp(), 6.toDp())
                    frameLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
            }
        }
    }


}
