/*
 * Binds a feed card that lists recommended car series in a three-column grid. If the entry carries
 * no cars, the card removes itself from the owning adapter. Otherwise it tracks an exposure event
 * listing every series id, sets the title and fills a fresh GusLikeFlowAdapter. Tapping a car's
 * button starts the price-or-drive flow, and tapping the car opens its series page; both then post
 * a click event. Every reported position is the adapter position minus
 * HomeRecommendOneColumnFragment.recommendTopItemCount.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.library.caroverview.PriceOrDriveUtils
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.recommand.GusLikeFlowAdapter
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.toSensorPost

class RecommendGusLikeCarHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * The layout id also serves as this holder's item type.
         */
        @JvmField
        @LayoutRes
        val type = R.layout.home_recommend_information_channel_guslikeitem
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as HomeRecommendEntity.RsDataBean
        val list = data.data
        // A null or empty car list removes this item from the adapter's list, so no empty card is
        // shown.
        if (list.isNullOrEmpty()) {
            removeItem(item)
            return
        }

        // Builds an unquoted id list; series ids 12 and 34 give "{series:[12,34]}".
        val params = StringBuilder("{")
        params.append("series:[")
        for (i in 0..(data.data.size - 1)) {
            if (i == data.data.size - 1) {
                params.append(data.data[i].carSerialId)
            } else {
                params.append(data.data[i].carSerialId).append(",")
            }
        }
        params.append("]").append("}")
        // The show position excludes the top items; adapter position 5 with a top count of 2 is
        // reported as 3.
        val contentMap = mapOf(
            "dalbelia_content_type" to "热门车系",
            "dalbelia_content_name" to "热门车系",
            "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
            "dalbelia_is_follow" to false,
            "dalbelia_params" to params.toString(),
            "dalbelia_recommend_source" to "algorithm",
            "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
        ).toJSONObject()
        // The exposure is keyed as "feed-" plus the adapter position.
        DogCat.trackExposure(itemView, "DalbeLiaHomeRecommendContentExposure", "feed-$position", contentMap)
        val recy = itemView.findViewById<RecyclerView>(R.id.gus_like_recy)
        // A new adapter is made on each bind, so its click listener captures this bind's position
        // and list.
        val adapter = GusLikeFlowAdapter()
        val titleView = itemView.findViewById<TextView>(R.id.tv_serial_group_title)
        if (data.title?.isNotEmpty() == true) {
            titleView.text = data.title
        }
        if (list.isNullOrEmpty()) return
        adapter.setNewData(data.data)
        recy.adapter = adapter
        // Clicks are routed by the clicked view's id, and the car is looked up in the adapter's
        // current data by index.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val car = baseQuickAdapter.data[i] as CarNew
            when (view.id) {
                R.id.gus_btn -> {
                    askPrice(car, view)
                    clickPostSensor(position, car.carSerialId)
                }
                R.id.item_car_layout -> {
                    val bundle = Bundle()
                    bundle.putString("id", car.carSerialId)
                    bundle.putString("pageFrom",  "首页_推荐信息流")
                    IntentUtils.startActivity(
                        view.context,
                        CarSerialActivity::class.java,
                        bundle
                    )
                    clickPostSensor(position, car.carSerialId)
                }

            }
        }
        // The layout manager is replaced on every bind, after the adapter has been set.
        recy.layoutManager = GridLayoutManager(itemView.context, 3)
    }

    /**
     * Posts a click event for a single series, so dalbelia_params holds only that series id.
     */
    fun clickPostSensor(position: Int, carSerialId: String) {
        mapOf(
            "eventName" to "DalbeLiaHomeRecommendContentClick",
            "dalbelia_content_id"  to carSerialId,
            "dalbelia_content_type" to "热门车系",
            "dalbelia_content_name" to "热门车系",
            "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
            "dalbelia_is_follow" to false,
            "dalbelia_params" to "{series:[${carSerialId}]}",
            "dalbelia_recommend_source" to "algorithm",
            "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
        ).toSensorPost()
    }

    private fun askPrice(mCarNew: CarNew, view: View) {
        // sellStatus 4 opens the drive-reservation flow and 1 or 3 open the price query, each
        // after its sensor call; any other status does nothing.
        when (mCarNew.sellStatus) {
            4 -> {
                PriceOrDriveUtils.sensorData(false, 2)
                PriceOrDriveUtils.toCarModelReserveDriveActivity(
                    mCarNew, view
                )
            }
            1,
            3
            -> {
                PriceOrDriveUtils.sensorData(true, 2)
                PriceOrDriveUtils.queryPriceFlow(
                    mCarNew, view
                )
            }
            else -> {
            }
        }
    }

    private fun removeItem(item: RecyclerItem) {
        // Copies the current list, drops this item and submits the copy, leaving the other items
        // in their order.
        val listAdapter = adapter as BaseListAdapter
        val list = listAdapter.currentList.toMutableList()
        list.remove(item)
        listAdapter.submitList(list)
    }
}
