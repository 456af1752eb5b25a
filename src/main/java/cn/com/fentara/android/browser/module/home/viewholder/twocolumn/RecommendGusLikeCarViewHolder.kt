/*
 * Renders one home feed row holding a horizontal, page-snapping carousel of cars backed by
 * RecommendGusCarAdapter. A dot indicator follows the first fully visible card whenever scrolling
 * stops. Child clicks from the adapter either open the series page or start the price or
 * test-drive flow, each followed by a click event. The first visible bind of a row also sends a
 * one-time exposure event listing every series id. Rows with no cars are removed from the outer
 * list instead of drawn.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendGusLikeCarViewHolderBinding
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
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.toSensorPost

class RecommendGusLikeCarViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        @JvmField
        val type = R.layout.item_recommend_gus_like_car_view_holder
    }

    /**
     * Kept per holder, so a rebind attaches to the same RecyclerView again, which the androidx
     * SnapHelper treats as a no-op rather than registering a second fling listener.
     */
    val snapHelper = PagerSnapHelper()

    /**
     * Remembered so the next bind can remove it before adding a new one. Otherwise listeners from
     * earlier binds would pile up, each holding an old layout manager and binding.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as HomeRecommendEntity.RsDataBean
        // A null or empty car list drops this row through removeItem and returns before any view
        // is touched.
        if (data.data.isNullOrEmpty()) {
            removeItem(item)
            return
        }

        val binding = ItemRecommendGusLikeCarViewHolderBinding.bind(itemView)
        binding.gusLikeCarTitleTv.text = data.title ?: ""

        // A new layout manager and adapter are built on every bind, and the scroll listener below
        // captures this layoutManager.
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.gusLikeCarRv.layoutManager = layoutManager

        val adapter = RecommendGusCarAdapter()
        adapter.setNewData(data.data)

        binding.gusLikeCarIndicator.setPaintColor("#4D2D313E", "#2D313E")
        binding.gusLikeCarIndicator.setPointWidth(Res.dp2px(3f),
                Res.dp2px(8f), 0, Res.dp2px(2f), true)
        binding.gusLikeCarIndicator.setCount(data.data.size)
        // The count is still set for a single car, but the indicator is hidden then.
        binding.gusLikeCarIndicator.visibility = if (data.data.size > 1) View.VISIBLE else View.GONE
        // The new layout manager starts at the first card, so the indicator is reset to match.
        binding.gusLikeCarIndicator.setSelectIndex(0)
        binding.gusLikeCarRv.adapter = adapter
        snapHelper.attachToRecyclerView(binding.gusLikeCarRv)
        scrollListener?.let { binding.gusLikeCarRv.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After snapping to the third card this returns 2, so dot 2 is selected. The
                    // check skips a negative result when no card is fully visible.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position >= 0) {
                        binding.gusLikeCarIndicator.setSelectIndex(position)
                    }
                }
            }
        }.also { binding.gusLikeCarRv.addOnScrollListener(it) }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, index ->
            AppShareViewJumpUtils.setJumpSharedView(view.parent!!.parent!!.parent as View,16F)
            val carNew = baseQuickAdapter.data[index] as CarNew
            when (view.id) {
                R.id.gusCarImageIv, R.id.gusCarNameTv, R.id.gusCarPriceTv -> { //进详情页
                    val bundle = Bundle()
                    bundle.putString("id", carNew.carSerialId)
                    bundle.putString("pageFrom", "首页_推荐信息流")
                    IntentUtils.startActivity(view.context, CarSerialActivity::class.java, bundle)
                    // `position` is the outer row position captured from onBind, not the card
                    // index, so the event reports the row's place in the feed.
                    clickPostSensor(position, carNew.carSerialId)
                }
                R.id.gusCarBtn -> { //询底价&&预约试驾
                    askPrice(carNew, view)
                    clickPostSensor(position, carNew.carSerialId)
                }
            }
        }
        if (itemView.visibility == View.VISIBLE) {
            // The flag lives on the data entity and is set before sending, so rebinds and recycled
            // holders skip the event. Nothing is sent while cached data is showing.
            if (!HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
                data.isHadExposure = true
                // Ids are joined with commas only between entries: ids 11 and 12 give
                // "{series:[11,12]}".
                val params = StringBuilder("{series:[")
                for (i in 0 until data.data.size) {
                    if (i == data.data.size - 1) {
                        params.append(data.data.get(i).carSerialId)
                    } else {
                        params.append(data.data.get(i).carSerialId)
                        params.append(",")
                    }
                }
                params.append("]}")
                val propertyName = "热门车系"
                // The show position is the row position minus recommendTopItemCount. Row 5 with 2
                // top items reports 3.
                val propertyObj = mapOf(
                    "dalbelia_content_type" to propertyName,
                    "dalbelia_content_name" to propertyName,
                    "dalbelia_show_position" to HomeRecommendOneColumnFragment.let { position - it.recommendTopItemCount },
                    "dalbelia_is_follow" to false,
                    "dalbelia_params" to params.toString(),
                    "dalbelia_recommend_source" to "algorithm",
                    "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
                )
                DogCat.track("DalbeLiaHomeRecommendContentExposure", propertyObj.toJSONObject())
            }
        }
    }

    /**
     * Builds a copy of the owning adapter's current list without this item and submits it. The
     * `as` cast throws if the holder belongs to an adapter of another type.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        val list = adapter.currentList.toMutableList()
        list.remove(item)
        adapter.submitList(list)
    }

    private fun askPrice(item: CarNew, view: View) {
        // Mirrors the status cases in RecommendGusCarAdapter: 1 and 3 start the price query, 4
        // starts the test-drive booking, and any other status does nothing.
        when (item.sellStatus) {
            1, 3 -> {
                PriceOrDriveUtils.sensorData(true, 2)
                PriceOrDriveUtils.queryPriceFlow(item, view)
            }
            4 -> {
                PriceOrDriveUtils.sensorData(false, 2)
                PriceOrDriveUtils.toCarModelReserveDriveActivity(item, view)
            }
            else -> {
            }
        }
    }

    /**
     * This sends a click for one series only, so `dalbelia_params` holds just that id, such as
     * "{series:[11]}".
     */
    fun clickPostSensor(position: Int, carSerialId: String) {
        val propertyName = "热门车系"
        // Unlike the exposure event, the event name travels inside the map under "eventName". The
        // map is handed to toSensorPost rather than DogCat.track.
        val propertyObj = mapOf(
                "eventName" to "DalbeLiaHomeRecommendContentClick",
                "dalbelia_content_id" to carSerialId,
                "dalbelia_content_type" to propertyName,
                "dalbelia_content_name" to propertyName,
                "dalbelia_show_position" to HomeRecommendOneColumnFragment.let { position - it.recommendTopItemCount },
                "dalbelia_is_follow" to false,
                "dalbelia_params" to "{series:[${carSerialId}]}",
                "dalbelia_recommend_source" to "algorithm",
                "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
        )
        toSensorPost(propertyObj)
    }
}
