/*
 * Shows a list of hot-point rows in a LinearLayout and wires their clicks to navigation and
 * analytics. Existing RecommendHotPointItemView children are reused by index, missing ones are
 * created and extra ones are removed from the end. A row click opens HotPointDetailActivity when
 * appUrl is blank, otherwise it dispatches appUrl, and either way it logs through hotPointClick.
 * The more button dispatches a fixed URI, clears the launch count in RecommendHotPointUtils and
 * logs with position -1.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewRecommendHotPointBinding
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.home.hotpoint.HotPointDetailActivity
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.RecommendHotPointUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

class RecommendHotPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewRecommendHotPointBinding.inflate(LayoutInflater.from(context), this)

    private val toHotPointListPageListener = OnClickListener { view ->
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        AppUriJumpUtils.dispatchByUrl(view.context as Activity, null, "pcautobrowser://home-page?tabId=1")
        RecommendHotPointUtils.clearLaunchCount()
        // Position -1 fails the positive check in hotPointClick, so the event records no position.
        hotPointClick("", "", "更多", -1)
    }

    /**
     * 热点被点击
     */
    fun hotPointClick(contentName: String, contentId: String, elementName: String, showPosition: Int) {
        val properties = JSONObject()
        try {
            properties.put("dalbelia_content_name", contentName)
            properties.put("dalbelia_content_id", contentId)
            properties.put("dalbelia_element_name", elementName)
            // Only positive positions are recorded; rows pass i + 1, which is 1-based.
            if (showPosition > 0) properties.put("dalbelia_show_position", showPosition)
            DogCat.track("DalbeLiaHomeRecommendHotspotsClick", properties)
        } catch (e: Exception) {
            // Any failure while building or sending the event is printed and swallowed, so the
            // click's navigation is unaffected.
            e.printStackTrace()
        }
    }

    fun bindData(models: List<HotPointModel>, cardWidth: Int) {
        // The last bound list lives in the root's tag, and == uses List.equals, so a list equal
        // element by element skips rebinding entirely.
        if (binding.root.tag == models) return
        binding.root.tag = models
        models.forEachIndexed { i, model ->
            var hotPointItemView: RecommendHotPointItemView? = binding.recommendHotPointLl.getChildAt(i) as RecommendHotPointItemView?
            if (hotPointItemView == null) {
                hotPointItemView = RecommendHotPointItemView(context)
                // New rows are full width with a 12dp bottom margin.
                binding.recommendHotPointLl.addView(hotPointItemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).also {
                    it.bottomMargin = Res.dp2px(12f)
                })
            }

            hotPointItemView.bindData(model, cardWidth)
            // Replaced on each bind so the listener captures this row's current model and index.
            hotPointItemView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if(model.appUrl.isBlank()) {
                    HotPointDetailActivity.start(it.context, model.id, false, "首页-信息流")
                } else {
                    AppUriJumpUtils.dispatchByUrl(it.context as? Activity, model.appUrl)
                }
                // Logged after navigation starts, with a 1-based position.
                hotPointClick(model.title, model.id.toString(), "热榜列表", i + 1)
            }
        }

        try {
            // With 5 children and 3 models, indices 4 then 3 are removed, leaving exactly 3 rows.
            if(models.size < binding.recommendHotPointLl.childCount) {
                // 从末尾移除多余的子项，避免下标随移除而错位
                for(i in binding.recommendHotPointLl.childCount - 1 downTo models.size) {
                    binding.recommendHotPointLl.removeViewAt(i)
                }
            }
        } catch (e: Throwable) {}

        // Attached on every bind that is not skipped by the tag check.
        binding.recommendHotPointMoreTv.setOnClickListener(toHotPointListPageListener)
    }

}
