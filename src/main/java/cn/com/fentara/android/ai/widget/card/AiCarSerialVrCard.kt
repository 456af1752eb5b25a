/*
 * Shows a VR preview image for a car series and opens the VR page when the entry row is tapped.
 * bind stores the card data and loads the preview image. The tap handler reads that stored data,
 * so taps before bind are ignored. A handled tap calls the callback if one is set and always
 * records a tracking event.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarVrCardBinding
import cn.com.fentara.android.ai.AiHelper.buildInterceptTouch
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialVrInfoCardData
import cn.com.fentara.android.personal.loadImage

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiCarSerialVrCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflates with attachToParent true, so the layout is added as children of this card.
     */
    private val binding = ViewAiCarVrCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var data: CarSerialVrInfoCardData? = null
    var itemClick: CardItemClickCallback? = null

    init {
        // Two-part title: the first segment uses the main text colour and the second keeps the
        // default.
        binding.tvVrTitle.text = buildSpannedString {
            color(context.getColor(R.color.ai_main_text_color)) {
                append("VR看车")
            }
            append("·身临其境")
        }

        binding.llToVr.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            toVrPage()
        }
        binding.llToVr.buildInterceptTouch()
    }


    /**
     * 跳转VR页
     */
    private fun toVrPage() {
        data?.let {
            // The VR info object goes to the callback, and its serial group id becomes the
            // tracking content id.
            itemClick?.toVrPage(it.belongModel, it.vrIndo)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                it.cardName,
                it.cardName + "_点击",
                it.vrIndo.serialGroupId.toString()
            )
        }
    }

    fun bind(cardData: CarSerialVrInfoCardData) {
        // Kept so that later taps on the VR entry act on this card's data.
        this.data = cardData
        val info  = cardData.vrIndo
        binding.ivVrImage.loadImage(info.sgPhoto4)
    }
}
