/*
 * Holds a "guess you like" block whose nested RecyclerView shows a GusLikeFlowModel's cars in
 * three columns. setData builds a fresh GusLikeFlowAdapter and routes child clicks: the card opens
 * CarSerialActivity with the series id, and the button goes to askPrice. askPrice picks a price
 * query or a test-drive booking by sellStatus and records analytics tagged with the sourceFrom
 * value given at construction.
 */
package cn.com.fentara.android.browser.module.recommand

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.model.GusLikeFlowModel
import cn.com.fentara.android.browser.model.result.CarNew
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder
import cn.com.fentara.android.browser.module.library.caroverview.PriceOrDriveUtils
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils

/**
 * @description 猜你喜欢ViewHolder
 */
class GusLkeViewHolder(itemView: View, private val sourceFrom: Int) : BaseViewHolder(itemView) {

    /**
     * Kept nullable because the lookup can fail, and every use goes through a safe call.
     */
    private var gusLikeRecyclerView: RecyclerView? = null

    init {
        gusLikeRecyclerView = itemView.findViewById(R.id.gus_like_recy)
    }


    /**
     * The unchecked cast throws on any other type. A null or empty list returns without touching
     * the RecyclerView, so an earlier adapter stays in place.
     */
    override fun setData(data: Any?) {
        val model = data as GusLikeFlowModel
        if (!model.carNewList.isNullOrEmpty()) {
            // A new adapter and layout manager are created on every call with data.
            val adapter = GusLikeFlowAdapter()
            gusLikeRecyclerView?.let {
                adapter.setNewData(model.carNewList)
                adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                    val item = baseQuickAdapter.data[position] as CarNew
                    when (view.id) {
                        R.id.item_car_layout -> {
                            val bundle = Bundle()
                            // The series activity receives the series id under the key "id".
                            bundle.putString("id", item.carSerialId)
                            IntentUtils.startActivity(view.context, CarSerialActivity::class.java, bundle)
                        }
                        R.id.gus_btn -> {
                            askPrice(item, view)
                        }
                    }
                }
                it.adapter = adapter
                it.layoutManager = GridLayoutManager(itemView.context, 3)
            }

        }
    }

    /**
     * These statuses match those for which GusLikeFlowAdapter registers the button. The sensorData
     * flag is true for a price query and false for a test drive.
     */
    private fun askPrice(item: CarNew, view: View) {
        when (item.sellStatus) {
            1,3 -> {
                PriceOrDriveUtils.queryPriceFlow(item,view)
                PriceOrDriveUtils.sensorData(true,sourceFrom)
            }
            4 -> {
                PriceOrDriveUtils.toCarModelReserveDriveActivity(item,view)
                PriceOrDriveUtils.sensorData(false,sourceFrom)
            }
        }

    }

}
