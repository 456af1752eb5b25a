/*
 * Shows up to three thumbnail images and a "more" button, and hands their clicks to a strategy
 * object that bind picks from the label's type. The click handlers are set once in init and read
 * data and cardClickListener only when a tap happens, so later bind calls can swap both without
 * re-registering anything. The itemClick and cardClickListener setters copy the callback into each
 * other, so the active listener gets it whichever one is assigned first.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarImagesCardBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiTag
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarImagesCardData
import cn.com.fentara.android.browser.utils.showImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiImageCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    private val binding =
        ViewAiCarImagesCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Setting this pushes the new callback into the current listener, so a listener created
     * earlier by bind still navigates through the latest callback.
     */
    var itemClick: CardItemClickCallback? = null
        set(value) {
            field = value
            cardClickListener?.itemClick = value
        }

    private var data: CarImagesCardData? = null

    abstract class AiImageCardClickListener {
        var itemClick: CardItemClickCallback? = null
        var cardName: String = ""
        abstract fun imageClick(data: CarImagesCardData?, position: Int)
        abstract fun moreClick(data: CarImagesCardData?)
    }

    /**
     * Every listener assigned here gets the current itemClick right away, because bind creates a
     * new listener that starts with no callback.
     */
    private var cardClickListener: AiImageCardClickListener? = null
        set(value) {
            field = value
            value?.itemClick = itemClick
        }

    /**
     * The fixed position (0 to 2) is the slot index that the listener later uses to pick an image
     * from the card's image list.
     */
    private fun buildClickListener(view: View, position: Int) {
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            cardClickListener?.imageClick(data, position)
        }
        AiHelper.buildInterceptTouch(view)
    }

    /**
     * Only the first three URLs are used, one per slot. A missing or blank URL sets its slot to
     * INVISIBLE rather than GONE, so the slot still takes up its space in the row.
     */
    private fun bindImages(images: List<String>) {
        val images = images.take(3)
        val image1 = images.getOrNull(0)
        val image2 = images.getOrNull(1)
        val image3 = images.getOrNull(2)
        binding.ivImg1.visibility = if (image1.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.ivImg2.visibility = if (image2.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.ivImg3.visibility = if (image3.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        image1?.let { binding.ivImg1.showImage(it) }
        image2?.let { binding.ivImg2.showImage(it) }
        image3?.let { binding.ivImg3.showImage(it) }
        // Anchors "more" right after the last filled slot. For example, two images give iv_img2,
        // so the button sits after the second thumbnail. Zero or three images fall to the else
        // branch and give iv_img3.
        val startToEnd = when (images.size) {
            1 -> R.id.iv_img1
            2 -> R.id.iv_img2
            else -> R.id.iv_img3
        }
        (binding.more.layoutParams as ConstraintLayout.LayoutParams).let {
            it.startToEnd = startToEnd
            // The changed params are assigned back so that the view requests a new layout and the
            // new constraint takes effect.
            binding.more.layoutParams = it
        }
    }

    init {
        buildClickListener(binding.ivImg1, 0)
        buildClickListener(binding.ivImg2, 1)
        buildClickListener(binding.ivImg3, 2)
        binding.more.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            cardClickListener?.moreClick(data)
        }
        AiHelper.buildInterceptTouch(binding.more)
    }

    fun bind(data: CarImagesCardData, label: CharSequence) {
        this.data = data
        bindImages(data.model.images)
        val type = AiTag(label.toString()).labelType
        // Any other label type gives a null listener, so image and "more" taps are only tracked
        // and trigger no action.
        cardClickListener = when {
            type.startsWith("车系图片标签") || type.startsWith("车系小图标签") -> {
                SerialImageCardClickListener()
            }
            type.startsWith("车系多维度图片标签") -> {
                MultiDimensionalImageCardClickListener()
            }
            else -> {
                null
            }
        }
        val moreText = when {
            type.startsWith("车系图片标签") || type.startsWith("车系小图标签") -> {
                "去看车"
            }
            type.startsWith("车系多维度图片标签") -> {
                "查看更多"
            }
            else -> {
                "查看更多"
            }
        }
        // This is set after the assignment above, because a new listener starts with an empty
        // cardName.
        cardClickListener?.cardName = data.cardName
        binding.more.setText(moreText)
    }
}
