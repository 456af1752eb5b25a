/*
 * Shows a titled card with up to three car photos and a "more" entry, and turns each tap into a
 * call on the CardItemClickCallback plus a tracking event. The layout is inflated and every click
 * listener is wired once in init, while bind only stores the data and loads the photos. The tap
 * handlers read the stored data at click time, so taps before bind do nothing. Tracking fires
 * whenever data is present, even if no itemClick has been set.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.text.buildSpannedString
import androidx.core.text.color

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarImagesCardBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialGalleryCardBinding
import cn.com.fentara.android.ai.AiHelper.buildInterceptTouch
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarGalleryInfoCardData
import cn.com.fentara.android.browser.utils.loadUrlAfterVisible

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiCarSerialGalleryCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = ViewAiCarSerialGalleryCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Binds the included imageCard view so its three image views and the "more" view can be
     * reached directly.
     */
    private val imageBinging = ViewAiCarImagesCardBinding.bind(binding.imageCard)
    private var data: CarGalleryInfoCardData? = null
    var itemClick: CardItemClickCallback? = null

    init {
        orientation = VERTICAL

        // The title's first segment uses the main text colour and the second keeps the view's
        // default colour.
        binding.title.text = buildSpannedString {
            color(context.getColor(R.color.ai_main_text_color)) {
                append("图片看车")
            }
            append("·高清实拍")
        }

        imageBinging.apply {
            // The index given here is the position passed to the preview: ivImg1 to ivImg3 map to
            // 0 to 2 in the three-item list built on tap.
            ivImg1.buildClickListener(0)
            ivImg2.buildClickListener(1)
            ivImg3.buildClickListener(2)

            more.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                toCarAtlasPage()
            }
            more.buildInterceptTouch()
        }
    }

    /**
     * 去图集页面
     */
    private fun toCarAtlasPage() {
        data?.apply {
            // The atlas page gets the answer model and the serial group id, and the tracking label
            // is the card name plus a "view more" suffix.
            itemClick?.toCarAtlasPage(this.belongModel, this.model.serialGroupId)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                this.cardName,
                this.cardName + "_查看更多",
                this.model.serialGroupId.toString()
            )
        }
    }

    /**
     * @param position [ViewAiCarImagesCardBinding]中绑定的图片1-3， 对应下标为0-2
     */
    private fun View.buildClickListener(position: Int) {
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            data?.apply {
                // Only the first three images go to the preview so the list matches the
                // thumbnails; with five images, tapping ivImg2 previews that list at position 1.
                val temp = this.images.take(3)
                itemClick?.toImagePreview(this.belongModel, temp, position)
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    this.cardName,
                    this.cardName + "_图片",
                    this.model.serialGroupId.toString()
                )
            }
        }
        buildInterceptTouch()
    }

    fun bind(data: CarGalleryInfoCardData) {
        // Stored before loading so the click handlers, which read this field, see the current
        // card.
        this.data = data
        bindImages(data.images)
    }
    private fun bindImages(images: List<String?>) {
        // getOrNull fills missing slots with null; with two images, the third view receives null.
        val temp = images.take(3)
        val reduceLevel1 = temp.getOrNull(0)
        val reduceLevel2 = temp.getOrNull(1)
        val reduceLevel3 = temp.getOrNull(2)


        imageBinging.ivImg1.loadUrlAfterVisible(reduceLevel1)
        imageBinging.ivImg2.loadUrlAfterVisible(reduceLevel2)
        imageBinging.ivImg3.loadUrlAfterVisible(reduceLevel3)

    }
}
