/*
 * Binds an ad card in the home feed that hosts an AD4DealerLayout listing dealer entries. The init
 * block sets up that layout once per holder: the row layout resource, a listener that fills in and
 * wires the regular and VIP dealer rows, and attachment to the view model when one is given.
 * onBind reports exposure, then either passes per-item queries to the dealer layout or removes its
 * ad view, depending on the show flag. It also fires counter URLs, sizes and loads the cover, and
 * registers a report callback that drops the item from the adapter's list once removal succeeds.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style1

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdStyle1Binding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.getCardWidth
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.location.LocationHelper

/**
 *
 *  @anno ： 广告卡片
 *
 */
class RecommendAdViewHolderStyle1(itemView: View, viewModel: DealerViewModel?) :
    BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_home_recommend_ad_style1
    }

    /**
     * This runs once per holder, so the listener and the view-model attachment serve every item
     * later bound to it. Per-item input reaches the layout only through setQueries in onBind.
     */
    init {
        val mAdLayout1 = itemView.findViewById<AD4DealerLayout>(R.id.recommend_ad_layout1)
        mAdLayout1.adViewRes = R.layout.item_recom_bottom_ad1
        mAdLayout1.initViewListener = (object : AD4DealerLayout.InitADViewListener {
            override fun onInitADView(root: View, mAdInfoList: List<DealerInfo>) {
                var iconAdTV = root.findViewById<TextView>(R.id.delear_tip1)
                var normalCV = root.findViewById<ViewGroup>(R.id.layout_ad_normal1)
                val dealerAdTV = root.findViewById<TextView>(R.id.tv_ad_dealer1)
                var vipCV = root.findViewById<ViewGroup>(R.id.layout_ad_vip1)
                val dealerAdVipTV = root.findViewById<TextView>(R.id.tv_ad_dealer_vip1)
                // The lookups come before this check, so an empty list returns without touching
                // any row's visibility.
                if (mAdInfoList.isEmpty()) return
                // The small tip is shown only when exactly one dealer is returned.
                if (mAdInfoList.size == 1) {
                    iconAdTV.visibility = View.VISIBLE
                } else {
                    iconAdTV.visibility = View.GONE
                }
                var retailAdInfo: DealerInfo? = null
                var vipAdInfo: DealerInfo? = null
                // Each entry overwrites the earlier entry of the same kind, so at most one VIP and
                // one regular dealer are shown: the last of each in the list.
                mAdInfoList.forEach {
                    if (it.isVIP) {
                        vipAdInfo = it
                    } else {
                        retailAdInfo = it
                    }
                }
                vipAdInfo?.let {
                    vipCV.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    // Example: distance "3.2" and name "A" give "3.2km · A". With an empty
                    // distance, only the name is shown.
                    if (!TextUtils.isEmpty(it.distance)) {
                        sb.append(it.distance).append("km · ")
                    }
                    sb.append(it.name)
                    dealerAdVipTV.text = sb.toString()
                } ?: kotlin.run {
                    vipCV.visibility = View.GONE
                }

                retailAdInfo?.let {
                    normalCV.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    if (!TextUtils.isEmpty(it.distance)) {
                        sb.append(it.distance).append("km · ")
                    }
                    sb.append(it.name)
                    dealerAdTV.text = sb.toString()
                } ?: kotlin.run {
                    normalCV.visibility = View.GONE
                }

                // Both click listeners capture this call's retailAdInfo and vipAdInfo. A click
                // does nothing when the matching entry is null. The map screen receives mapX and
                // mapY under the keys "jing" and "wei".
                normalCV.setOnClickListener { v ->
                    retailAdInfo?.let {
                        val intent = Intent(v.context, CarModelDealerMapActivity::class.java)
                        intent.putExtra("jing", it.mapX)
                        intent.putExtra("wei", it.mapY)
                        intent.putExtra("name", it.name)
                        v.context.startActivity(intent)
                    }
                }

                vipCV.setOnClickListener { v ->
                    vipAdInfo?.let {
                        val bd = Bundle()
                        bd.putString("dealerId", it.id)
                        IntentUtils.startActivity(v.context, DealerMainActivity::class.java, bd)
                    }
                }

            }
        })
        // The dealer layout is attached only when a view model was passed to the constructor.
        if (viewModel != null) mAdLayout1.attach(viewModel)
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        //曝光神策
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        // 曝光
        if (itemView.isVisible() && !HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
        val binding = ItemHomeRecommendAdStyle1Binding.bind(itemView)

        // Only show == "1" requests dealer ads, with the selected city, manuId, serialGroupId,
        // showName and the holder's adapter position as strings. Any other value removes the ad
        // view, so a recycled holder drops the dealer rows of a previous item.
        if (data.show == "1") {
            binding.recommendAdLayout1.setQueries(
                mutableMapOf(
                    "cityId" to LocationHelper.getSelectedCityId(111),
                    "manuId" to data.manuId,
                    "serialId" to data.serialGroupId,
                    "isFullName" to data.showName,
                    "adapterPosition" to adapterPosition.toString()
                )
            )

        } else {
            binding.recommendAdLayout1.removeAdView()
        }

        //图片动态设置高度后，比例与原图是一致的
        AdUtils.incCounterAsyn(data.vcuri)
        AdUtils.incCounterAsyn(data.vc3duri)

        val lp = binding.iv.layoutParams
        val ratio = lp.height / lp.width
        // The width comes from the shared getCardWidth helper instead of being computed inline as
        // in the other cards.
        val cardWidth = getCardWidth(adapter.recyclerView)

        // When guidePics is null, both the height change and the image load are skipped. Otherwise
        // the height is picHeight * cardWidth / picWidth from the first picture.
        data.guidePics?.let {
            binding.iv.layoutParams.height =
                (it[0].picHeight * cardWidth / it[0].picWidth)
            GlideUtils.loadImage(it[0].picUrl, binding.iv)
        }

        binding.tvContent.text = data.title
        // The ad label is always visible, but the report callback is registered only when
        // uniqueADkey is non-null.
        binding.tvAd.visible()
        data.uniqueADkey?.let {
            binding.tvAd.setAdReportCallBack(it, object : AdReportCallback {
                override fun onDismiss() {
                }

                override fun onShowing() {
                }

                // The current list is copied, this item is removed and the copy is submitted, so
                // the adapter drops the card. Nothing happens if currentList() returns null. The
                // id argument is not used.
                override fun onRemoveSuccess(id: String) {
                    adapter.currentList()?.let { cl ->
                        adapter.submitList(cl.toMutableList().apply {
                            remove(item)
                        })
                    }
                }
            })
        }
    }
}
