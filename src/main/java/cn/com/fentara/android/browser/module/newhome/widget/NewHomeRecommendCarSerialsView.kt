/*
 * Shows a rounded card with a clickable header and a horizontal list of recommended car series.
 * Item width is worked out from the screen width, so about 3.5 items show on normal screens and
 * 5.5 on wide ones. Tapping an item opens that series by URI and sends a click event. Tapping the
 * header opens the model library tab. updateItemWidth repeats the width math and rebinds only when
 * the width changed.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewNewHomeRecommendCarSerialsBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.home.isWideScreen
import cn.com.fentara.android.browser.module.newhome.model.HomeRecommendSerialsModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class NewHomeRecommendCarSerialsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewNewHomeRecommendCarSerialsBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    private val adapter: RecommendCarSerialsAdapter
    /**
     * Only a starting value; init replaces it with the computed width before the adapter is built.
     */
    private var itemWidth = Res.dp2px(88f)

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_8dp)
        binding.carSerialsRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val marginLayoutParams = binding.headerCl.layoutParams as ViewGroup.MarginLayoutParams

        // Subtracts 65dp, this view's padding and the header's padding and margins from the screen
        // width, then divides. E.g. a 1080px screen at density 3 with all of those at zero gives
        // (1080 − 195) / 3.5 = 252px.
        val lWidth: Int = ((Res.getScreenWidth() -
                (Res.dp2px(50 + 15f) + this.paddingStart + this.paddingEnd) -
                binding.headerCl.paddingStart - binding.headerCl.paddingEnd
                - marginLayoutParams.marginStart - marginLayoutParams.marginEnd
                ) / if (isWideScreen()) {
            5.5f
        } else {
            3.5f
        }).toInt()
        itemWidth = lWidth

        adapter = RecommendCarSerialsAdapter(itemWidth)
        binding.carSerialsRv.adapter = adapter
        // Guards against stale positions before reading the item.
        adapter.setOnItemClickListener { _, view, position ->
            if (position in 0 until adapter.data.size) {
                // The cast throws if the adapter data holds any other type.
                val item = adapter.data[position] as HomeRecommendSerialsModel
                val url = "pcautobrowser://serial/${item.id}"
                AppUriJumpUtils.dispatchByUrl(view.context as Activity, null, url)
                homeHotCarClick(item.id, position + 1, item.name)
            }
        }
        binding.headerCl.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity,
                null,
                "pcautobrowser://chexingku/?tabIndex=0", 0)
            // Index -1 keeps the position key out of the header click event.
            homeHotCarClick("", -1, "更多")
        }
    }

    fun bindData(data: List<HomeRecommendSerialsModel>) {
        adapter.setNewData(data)
    }

    /**
     * dalbelia_position_number 区域内容模块坐标
     * dalbelia_series_id 车系id
     */
    fun homeHotCarClick(carSerialId: String, index: Int = -1, elementName: String) {
        try {
            val event = JSONObject()
            event.put("dalbelia_series_id", carSerialId)
            // Positions are one-based, so the default -1 and any index below 1 leave the key out.
            if (index >= 1) {
                event.put("dalbelia_position_number", index)
            }
            event.put("dalbelia_element_name", elementName)
            SensorsDataAPI.sharedInstance().track("DalbeLiaHomeHotCarClick", event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must repeat the init formula exactly; the full notifyDataSetChanged runs only when the width
     * changed, so an unchanged width costs no rebind.
     */
    fun updateItemWidth() {
        val marginLayoutParams = binding.headerCl.layoutParams as ViewGroup.MarginLayoutParams
        val lWidth: Int = ((Res.getScreenWidth() -
                (Res.dp2px(50 + 15f) + this.paddingStart + this.paddingEnd) -
                binding.headerCl.paddingStart - binding.headerCl.paddingEnd
                - marginLayoutParams.marginStart - marginLayoutParams.marginEnd
                ) / if (isWideScreen()) {
            5.5f
        } else {
            3.5f
        }).toInt()
        if (lWidth != itemWidth) {
            itemWidth = lWidth
            adapter.itemWidth = itemWidth
            adapter.notifyDataSetChanged()
        }
    }

}
