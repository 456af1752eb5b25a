/*
 * Binds an ad card in the home recommendation feed that can carry a dealer ad strip. The init
 * block configures the AD4DealerLayout once: which layout it inflates, how that view is filled
 * from a dealer list, and attaching the optional DealerViewModel. Each bind reports exposure, then
 * sets dealer queries on that layout or hides the dealer view, depending on show. It also fires
 * the view counters and sizes the image to half the list width at the picture's aspect ratio.
 * Finally it wires ad removal and places the close tag in the corner named by tagPos.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendAdBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.ad.widget.AdCancel
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.dealer.DealerMainActivity
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import com.pc.utils.permission.Permissions

class RecommendAdViewHolder(itemView: View,val viewModel: DealerViewModel?):BaseViewHolder(itemView) {

    init {
        itemView.findViewById<AD4DealerLayout>(R.id.recommend_ad_layout).run {
            adViewRes = R.layout.item_recom_bottom_ad
            initViewListener = (object : AD4DealerLayout.InitADViewListener {
                override fun onInitADView(view: View, dealers: List<DealerInfo>) {
                    val dealer_tip = view.findViewById<TextView>(R.id.delear_tip)
                    val normal = view.findViewById<ViewGroup>(R.id.layout_ad_normal)
                    val layout_delear_dis = view.findViewById<TextView>(R.id.tv_ad_dealer)
                    val vip = view.findViewById<ViewGroup>(R.id.layout_ad_vip)
                    val vip_dealer_dis = view.findViewById<TextView>(R.id.tv_ad_dealer_vip)

                    // An empty list leaves the inflated views as they are, with no click listeners
                    // set.
                    if (dealers.isEmpty())
                        return

                    // The tip shows only when exactly one dealer came back.
                    if (dealers.size == 1) {
                        dealer_tip.setVisibility(View.VISIBLE)
                    } else {
                        dealer_tip.setVisibility(View.GONE)
                    }

                    var normalDealer: DealerInfo? = null
                    var vipDealer: DealerInfo? = null
                    // Each dealer overwrites the slot of its own kind. With several VIP or several
                    // normal dealers, only the last one of each kind is shown.
                    for (dealer in dealers) {
                        if (dealer.isVIP) {
                            vipDealer = dealer
                        } else {
                            normalDealer = dealer
                        }
                    }
                    if (vipDealer != null) {
                        vip.setVisibility(View.VISIBLE)
                        // The label reads distance, "km ·", then name. For example, distance "3.2"
                        // and name "A" give "3.2km ·A". Without a distance, only the name is
                        // shown.
                        val dis = StringBuilder()
                        if (!TextUtils.isEmpty(vipDealer.distance)) {
                            dis.append(vipDealer.distance).append("km ·")
                        }
                        vip_dealer_dis.setText(dis.append(vipDealer.name).toString())
                    } else {
                        vip.setVisibility(View.GONE)
                    }

                    // Copied to a val so that the click lambdas below capture a fixed value that
                    // can be smart-cast.
                    val finalMormalDealer = normalDealer
                    if (finalMormalDealer != null) {
                        normal.setVisibility(View.VISIBLE)
                        val dis = StringBuilder()
                        if (!TextUtils.isEmpty(finalMormalDealer.distance)) {
                            dis.append(finalMormalDealer.distance).append("km ·")
                        }
                        layout_delear_dis.setText(dis.append(finalMormalDealer.name).toString())
                    } else {
                        normal.setVisibility(View.GONE)
                    }

                    // Clicking the normal dealer requests permissions and, when they are granted,
                    // opens the map screen with the dealer's mapX, mapY and name. If the
                    // permission call throws, the map screen is opened directly.
                    normal.setOnClickListener {
                        try {
                            Permissions.checkPermissionAndRequest(
                                it.context,
                                0,
                                object : Permissions.OnPermissionHandler {
                                    override fun onGranted(
                                        permissions: List<String>,
                                        all: Boolean
                                    ) {
                                        finalMormalDealer?.run {
                                            val intent = Intent(it.context, CarModelDealerMapActivity::class.java)
                                            intent.putExtra("jing", mapX)
                                            intent.putExtra("wei", mapY)
                                            intent.putExtra("name", name)
                                            it.context.startActivity(intent)
                                        }

                                    }
                                })
                        } catch (e: java.lang.Exception) {
                            finalMormalDealer?.run {
                                val intent = Intent(it.context, CarModelDealerMapActivity::class.java)
                                intent.putExtra("jing", mapX)
                                intent.putExtra("wei", mapY)
                                intent.putExtra("name", name)
                                it.context.startActivity(intent)
                            }
                        }

                    }

                    val finalVipDealer = vipDealer
                    // A VIP click opens the dealer main page keyed by the dealer's id. It does
                    // nothing when the list held no VIP dealer.
                    vip.setOnClickListener {
                        finalVipDealer?.let { dealer ->
                            val bundle = Bundle()
                            bundle.putString("dealerId", dealer.id)
                            IntentUtils.startActivity(it.context, DealerMainActivity::class.java, bundle)
                        }
                    }
                }
            })
            // Runs only when a DealerViewModel was passed to the constructor.
            viewModel?.run {
                attach(this)
            }
        }


    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data=item.data as HomeRecommendEntity.RsDataBean
        // isHadExposure limits the exposure report to once per entity. The sensor post below runs
        // on every bind and receives the position and item view.
        if (itemView.isVisible() && !data.isHadExposure){
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure=true
        }
        ViewHolderViewPresenter.exposurePostSensor(data,position,itemView)

        // Dealer queries load only when show is "1". Otherwise the dealer ad view is hidden.
        if (data.show=="1") {
            itemView.findViewById<View>(R.id.ad_view_dealer)?.visibility = View.VISIBLE
            // Binding wraps the existing item view to reach recommendAdLayout. setQueries gets the
            // selected city id, manuId, serialGroupId, showName and the holder's adapter position,
            // under the companion keys.
            val dataBinding= ItemHomeRecommendAdBinding.bind(itemView)
            dataBinding.recommendAdLayout.setQueries(
                mutableMapOf(
                    CITY_ID to LocationHelper.getSelectedCityId(190),
                    MANU_ID to data.manuId,
                    SERIAL_ID to data.serialGroupId,
                    FULL_NAME to data.showName,
                    POSITION to "$adapterPosition"
                )
            )
        }else{
            // The lookup is null-safe, so a layout without ad_view_dealer is left untouched.
            itemView.findViewById<View>(R.id.ad_view_dealer)?.let {
                it.visibility = View.GONE
            }
        }

        itemView.run {
            AdUtils.incCounterAsyn(data.vcuri)
            AdUtils.incCounterAsyn(data.vc3duri)

            val ivImage = findViewById<ImageView>(R.id.iv)
            val tvContent = findViewById<TextView>(R.id.tvContent)
            val tvCloseAd = findViewById<AdCancel>(R.id.tvAd)

            // Column width is the list's inner width minus twice the item's horizontal padding,
            // halved. For example, measured width 1080, list padding 0 and item padding 10+10 give
            // (1080 − 40) / 2 = 520.
            val itemWidth: Int =
                (adapter.recyclerView.run { measuredWidth - paddingLeft - paddingRight } - (itemView.paddingLeft + itemView.paddingRight) * 2) / 2
            // Image height keeps the first picture's aspect ratio at that width. For 520 and a
            // 600×400 picture, 520 · 400 / 600 = 346 in integer division.
            ivImage.layoutParams.height =
                itemWidth * (data.guidePics[0]as HomeRecommendEntity.RsDataBean.GuidePicsBean).picHeight / (data.guidePics[0]as HomeRecommendEntity.RsDataBean.GuidePicsBean).picWidth
            tvContent.text = data.title
            RecommandUtil.loadImageWithLandStyle(
                (data.guidePics[0]as HomeRecommendEntity.RsDataBean.GuidePicsBean).picUrl,
                ivImage
            )
            tvCloseAd.visible()
            // The close control gets a removal callback only when the entity has a uniqueADkey. On
            // success, the item is dropped from a copy of the adapter's current list and the copy
            // is resubmitted.
            data.uniqueADkey?.also {
                tvCloseAd.setAdReportCallBack(it, object : AdReportCallback {
                    override fun onShowing() {
                    }

                    override fun onDismiss() {
                    }

                    override fun onRemoveSuccess(uniqueKey: String) {
                        adapter.currentList()?.let { list ->
                            adapter.submitList(list.toMutableList().apply {
                                remove(item)
                            })
                        }
                    }
                })
            }
            // tagPos picks the close tag's corner, with 6dp margins on the two sides that touch
            // it. Any other value leaves the layout params unchanged, so a recycled holder keeps
            // the corner from its previous bind.
            when(data.tagPos){
                "LT" -> {
                    (tvCloseAd.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(6.toDp(), 6.toDp(), 0, 0)
                        gravity = Gravity.LEFT or Gravity.TOP
                    }
                }
                "RT" -> {
                    (tvCloseAd.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(0, 6.toDp(), 6.toDp(), 0)
                        gravity = Gravity.RIGHT or Gravity.TOP
                    }
                }
                "RB" -> {
                    (tvCloseAd.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(0, 0, 6.toDp(), 6.toDp())
                        gravity = Gravity.RIGHT or Gravity.BOTTOM
                    }
                }
                "LB" -> {
                    (tvCloseAd.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(6.toDp(), 0, 0, 6.toDp())
                        gravity = Gravity.LEFT or Gravity.BOTTOM
                    }
                }
            }

        }
    }


    companion object{
        const val id=""
        const val type= R.layout.item_home_recommend_ad
        /**
         * Keys of the query map that onBind passes to setQueries.
         */
        const val CITY_ID="cityId"
        const val MANU_ID="manuId"
        const val SERIAL_ID="serialId"
        const val POSITION="adapterPosition"
        const val FULL_NAME="isFullName"
    }
}
