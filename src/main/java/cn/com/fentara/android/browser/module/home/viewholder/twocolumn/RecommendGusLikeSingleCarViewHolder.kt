/*
 * Shows one recommended car series card in the home feed and reports its exposure and label clicks
 * to tracking. onBind casts the item data to HomeRecommendEntity.RsDataBean and fills the card
 * through view binding. It rebuilds one clickable label row per sgLabelList entry. The image, name
 * and price open CarSerialActivity, while the button and the labels dispatch a URL. Exposure is
 * sent once per data object, guarded by its isHadExposure flag and the shared
 * HomeRecommendFragment.cacheDataShowing flag. clickPostSensor sends click events with the same
 * position offset used for exposure.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendGusSingleCarAdapterBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.library.caroverview.PriceOrDriveUtils
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 热门车系
 */
class RecommendGusLikeSingleCarViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The layout resource id doubles as the view type, so the adapter can match this holder to
     * item_recommend_gus_single_car_adapter.
     */
    companion object {
        val type: Int = R.layout.item_recommend_gus_single_car_adapter
    }

    /**
     * Runs on every bind, including when a recycled holder gets a different item, so every view
     * and listener is reset here.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)

        val data = item.data as HomeRecommendEntity.RsDataBean

        // bind only wraps the existing itemView, so calling it on each bind creates no new views.
        val binding = ItemRecommendGusSingleCarAdapterBinding.bind(itemView)
        Glide.with(itemView.context)
                .load(data.touPic)
                .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
                .into(binding.gusCarImageIv)

        // Missing name or brand shows as empty text, and a missing price range shows the "暂无报价"
        // placeholder.
        binding.gusCarNameTv.text = data.carSerialTitle ?: ""
        binding.gusCarPriceTv.text = data.priceRange ?: "暂无报价"
        binding.gusCarBrandTv.text = data.brandName ?: ""
        GlideUtils.loadImage(data.brandLogo ?: "", binding.gusCarBrandLogoIv)
        binding.gusCarBtn.text = data.buttonName

        // Clears labels left by the previous bind; otherwise a recycled holder would stack old
        // labels above the new ones.
        binding.rankListLl.removeAllViews()
        // A null sgLabelList leaves the row empty, and each entry adds one single-line,
        // end-ellipsized label.
        data.sgLabelList?.forEach { labelListBean ->
            val textView = TextView(itemView.context)
            // The label text is parsed as HTML, so markup in text is rendered rather than shown
            // literally.
            textView.text = Html.fromHtml(labelListBean.text)
            textView.setTextSize(11f)
            textView.setTextColor(Color.parseColor("#2D313E"))
            textView.setPadding(Res.dp2px(5f), Res.dp2px(1.5f), Res.dp2px(5f), Res.dp2px(1.5f))

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = Res.dp2px(6f)
            textView.layoutParams = layoutParams

            textView.setBackground(DrawableUtil.getGradientDrawable(0xFFFFFF, Res.dp2px(4f), Res.dp2px(0.5f), Color.parseColor("#EBEBEB")))
            val drawableRight = Res.getDrawable(R.drawable.img_recommend_car_rank_arrow)
            // setCompoundDrawables draws using the drawable's own bounds, so the arrow needs
            // explicit 4dp by 5.5dp bounds to appear at the right.
            drawableRight.setBounds(0, 0, Res.dp2px(4f), Res.dp2px(5.5f))
            textView.setCompoundDrawables(null, null, drawableRight, null)
            textView.compoundDrawablePadding = Res.dp2px(3f)

            textView.setMaxLines(1)
            textView.setEllipsize(TextUtils.TruncateAt.END)

            textView.setOnClickListener {
                val touri = labelListBean.appUrl ?: ""
                AppUriJumpUtils.dispatchByUrl(it.context as? Activity, touri)
                // 销量榜的链接也包含热度榜的前缀，需先判断
                val jumpType = if (touri.contains("pcautobrowser://serial-Photo-more/")) {
                    "热门车系-图库"
                } else if (touri.contains("pcautobrowser://findCar-hot-sell/?rankType=1")) {
                    "热门车系-销量榜"
                } else if (touri.contains("pcautobrowser://findCar-hot-sell/")) {
                    "热门车系-热度榜"
                } else {
                    ""
                }
                // A label URL matching none of the three prefixes still navigates but reports an
                // empty content type.
                clickPostSensor(position, data.carSerialId.toString(), jumpType)
            }
            binding.rankListLl.addView(textView)
        }

        // Image, name and price share this behavior: open the series page with the series id as a
        // string and a fixed pageFrom value.
        binding.gusCarImageIv.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("id", data.carSerialId.toString())
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(binding.root.context, CarSerialActivity::class.java, bundle)
        })


        binding.gusCarNameTv.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("id", data.carSerialId.toString())
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(binding.root.context, CarSerialActivity::class.java, bundle)
        })

        binding.gusCarPriceTv.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("id", data.carSerialId.toString())
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(binding.root.context, CarSerialActivity::class.java, bundle)
        })

        // The button follows the item-level touri, not a label's appUrl, and posts no click event.
        binding.gusCarBtn.setOnClickListener(View.OnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context as? Activity, data.touri)
        })

        // An invisible item skips exposure tracking and leaves isHadExposure unset, so a later
        // visible bind can still report it.
        if (itemView.visibility == View.VISIBLE) {
            // 每条数据只上报一次曝光
            if (HomeRecommendFragment.cacheDataShowing || data.isHadExposure) {
                return
            }
            data.isHadExposure = true

            val jsonObject = mapOf(
                    "dalbelia_content_type" to "热门车系",
                    "dalbelia_content_name" to "热门车系",
                    "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
                    "dalbelia_is_follow" to false,
                    "dalbelia_params" to "{series:[${data.carSerialId}]}",
                    "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM).toJSONObject()
            // The show position drops the feed's top items: adapter position 5 with
            // recommendTopItemCount 2 is reported as 2.
            DogCat.track("DalbeLiaHomeRecommendContentExposure", jsonObject)
        }
    }

    /**
     * Copies the adapter's current list, drops the item and submits the copy, so the list adapter
     * diffs the old and new lists.
     */
    private fun removeItem(item: RecyclerItem) {
        val mAdapter = adapter as BaseListAdapter
        val list = mAdapter.currentList.toMutableList()
        list.remove(item)
        mAdapter.submitList(list)
    }


    /**
     * Sell status 1 or 3 starts the price query flow with sensor flag true, and status 4 opens
     * test-drive booking with flag false; any other status does nothing.
     */
    private fun askPrice(item: CarNew, view: View) {
        when (item.sellStatus) {
            1 ->
            {
                PriceOrDriveUtils.sensorData(true, 2)
                PriceOrDriveUtils.queryPriceFlow(item, view)
            }
            3 ->
            {
                PriceOrDriveUtils.sensorData(true, 2)
                PriceOrDriveUtils.queryPriceFlow(item, view)
            }

            4 ->//预约试驾
            {
                PriceOrDriveUtils.sensorData(false, 2)
                PriceOrDriveUtils.toCarModelReserveDriveActivity(item, view)
            }
        }
    }

    /**
     * The map carries its event name under "eventName" and is sent through toSensorPost; the
     * content id and series params both use carSerialId.
     */
    fun clickPostSensor(position: Int, carSerialId: String, contentType: String) {
        mapOf("eventName" to "DalbeLiaHomeRecommendContentClick",
                "dalbelia_content_id" to carSerialId,
                "dalbelia_content_type" to contentType,
                "dalbelia_content_name" to "热门车系",
                "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
                "dalbelia_is_follow" to false,
                "dalbelia_params" to "{series:[$carSerialId]}",
                "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM).toSensorPost()
    }

}
