/*
 * Builds a vertical card with a two-tone title, a horizontal row of parameter items and a more
 * link, filled from the data passed to bind. bind stores that data and submits the converted
 * parameters to the adapter. Both click handlers read the stored data, open the same page through
 * cardClick and log an event whose label differs only in its suffix.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.asAppCarSerialParam
import cn.com.dalbelia.android.browser.databinding.ViewAiCarParamCardBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarParamsCardData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiCarParamsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: ViewAiCarParamCardBinding =
        ViewAiCarParamCardBinding.inflate(LayoutInflater.from(context), this)
    private var data: CarParamsCardData? = null
    /**
     * Every item forwards to onParamClick, so the parameter that was clicked is never read.
     */
    private val paramAdapter = AiCarParamsAdapter { onParamClick(it) }

    var cardClick: CardItemClickCallback? = null

    init {
        orientation = VERTICAL

        binding.rvParams.apply {
            adapter = paramAdapter
            addItemDecoration(LinearSpacingItemDecoration.Builder(context, 16f).build())
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        }

        // The first part is coloured with the main text colour through a span and the second keeps
        // the default colour; SpannedString freezes the result.
        binding.tvVrTitle.text = SpannableStringBuilder().apply {
            val mainColor = context.getColor(R.color.ai_main_text_color)
            append("核心", ForegroundColorSpan(mainColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("配置")
        }.let { SpannedString(it) }

        binding.tvMore.setOnClickListener { onMoreClick(it) }
    }

    private fun onParamClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // Before bind has run, the click is still tracked but nothing else happens.
        val data = this.data ?: return
        // toInt runs only on a non-null serialGroupId, so a missing id passes null to toCpPage.
        cardClick?.toCpPage(data.belongModel, data.model.serialGroupId?.toInt())
        AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(data.cardName, data.cardName + "_点击", data.model.serialGroupId.toString())
    }

    private fun onMoreClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        val data = this.data ?: return
        cardClick?.toCpPage(data.belongModel, data.model.serialGroupId?.toInt())
        AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(data.cardName, data.cardName + "_更多", data.model.serialGroupId.toString())
    }

    fun bind(data: CarParamsCardData) {
        this.data = data
        // A null list becomes empty, so submitList clears earlier rows; mapNotNull drops entries
        // whose conversion returns null, e.g. five entries with one unconvertible show four items.
        val list = data.model.paramInfoList ?: emptyList()
        paramAdapter.submitList(list.mapNotNull { it.asAppCarSerialParam() })
    }
}
