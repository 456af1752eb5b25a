/*
 * Fills one side of a model comparison from an AiCarModelPkItemEntry. The price text, model name
 * and cover image come straight from the entry. Each bind replaces the stored answer model and
 * entry. itemClick is set by the parent card.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.data.entity.CarModelSaleState
import cn.com.dalbelia.android.browser.databinding.ViewAiCarModelPkItemBinding
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.model.AiCarModelPkItemEntry
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.video.R

class AiCarModelPkItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewAiCarModelPkItemBinding.inflate(LayoutInflater.from(context), this)
    private var carModel: AiCarModelPkItemEntry? = null
    private var answerModel: AiSelectionAnswerModel? = null

    var itemClick: CardItemClickCallback? = null

    fun bindCarModelInfo(
        answerModel: AiSelectionAnswerModel?,
        model: AiCarModelPkItemEntry
    ) {
        this.answerModel = answerModel
        this.carModel = model

        // A STOP_SALE model shows its price in the secondary text color. Every other sale state
        // uses the main AI text color from the browser module's resources.
        val tintColorRes: Int = if (model.carModelSaleState == CarModelSaleState.STOP_SALE) {
            R.color.secondly_text_color
        } else {
            cn.com.dalbelia.android.browser.R.color.ai_main_text_color
        }
        binding.tvPriceRange.setTextColor(context.getColor(tintColorRes))
        binding.tvPriceRange.text = model.price
        binding.tvName.text = model.modelName
        binding.ivCarCover.loadImage(model.touPic)
    }
}
