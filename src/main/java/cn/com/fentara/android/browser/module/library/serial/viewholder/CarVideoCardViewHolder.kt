/*
 * Shows a card with a horizontal strip of a car serial's videos, and opens the full video screen
 * when the header text is tapped. The constructor sets up the list and the header click once per
 * holder. setData then shows or hides the card and refills one shared adapter for each bound item.
 * The adapter is created with the holder and reused across binds.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarVideoGroupBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.module.library.serial.CarSerialVideoActivity
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialVideoGroupAdapter
import cn.com.fentara.android.browser.module.library.serial.model.CarSerialVideoBean
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.gone
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarVideoCardViewHolder(itemView: View) : ViewHolder(itemView) {

    /**
     * Last item passed to setData; it stays null until the first bind.
     */
    private var carSerialVideoBean: CarSerialVideoBean? = null
    /**
     * One adapter per holder, reattached and refilled on every setData, so rebinding replaces the
     * previous list without allocating a new adapter.
     */
    private var carSerialVideoGroupAdapter: CarSerialVideoGroupAdapter = CarSerialVideoGroupAdapter()
    private val recyclerView: RecyclerView ///// 视频列表控件
    private val textLayout: View/// 点更多布局

    init {
        recyclerView = itemView.findViewById(R.id.car_serial_video_group_recycler)
        // Returning false from canScrollVertically means this nested horizontal strip never claims
        // vertical scrolling.
        val lm = object : LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = lm
        // Adds 8f of spacing between video items.
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.Builder(itemView.context, 8f).build())

        textLayout = itemView.findViewById(R.id.tvName)
        // carSerialId is read when the tap happens, so the launched screen gets the id current at
        // click time, not at construction.
        textLayout.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            val context = v.context
            val bundle = Bundle()
            bundle.putString("id", carSerialId)
            IntentUtils.startActivity(context, CarSerialVideoActivity::class.java, bundle)
        }
    }

    override fun setData(data: Any?) {
        // A cast to a nullable type lets null through, but a non-null value of another type throws
        // ClassCastException.
        carSerialVideoBean = data as CarSerialVideoBean?
        val binding = ItemCarVideoGroupBinding.bind(itemView)

        // A missing bean or a null list hides the whole group and returns before the adapter is
        // touched, so the adapter keeps its previous contents while hidden.
        if (carSerialVideoBean == null || carSerialVideoBean!!.data == null) {
            binding.carSerialVideoGroup.gone()
            return
        }
        binding.carSerialVideoGroup.visibility = View.VISIBLE
        // The serial id is handed to the adapter before the new list is set.
        carSerialVideoGroupAdapter.setSerialId(carSerialId)
        binding.carSerialVideoGroupRecycler.adapter = carSerialVideoGroupAdapter
        carSerialVideoGroupAdapter.setNewData(carSerialVideoBean!!.data)
    }


}
