/*
 * Shows two car series side by side for comparison, each rendered by an AiCarSerialPkItem. Setting
 * itemClick on this card pushes the same callback down to both items. bind then gives the first
 * compared model to the left item and the last to the right.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialPkCardBinding
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialPKModelCardData
import cn.com.fentara.android.browser.utils.DisplayUtils

/**
 * 车系PK
 */
class AiCarSerialPkCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewAiCarSerialPkCardBinding.inflate(LayoutInflater.from(context), this)

    var itemClick: CardItemClickCallback? = null
        set(value) {
            field = value
            binding.itemLeft.itemClick = value
            binding.itemRight.itemClick = value
        }

    private var data: CarSerialPKModelCardData? = null

    init {
        // Insets the children by 0.5dp on every side within the background drawable.
        val padding = DisplayUtils.dp2px(0.5f)
        setPadding(padding,padding,padding,padding)
        setBackgroundResource(R.drawable.shape_ai_car_pk_bg)
    }

    fun bind(cardData: CarSerialPKModelCardData) {
        this.data = cardData
        // first() and last() throw on an empty list; a single model appears on both sides, and any
        // models between the first and last are not shown.
        val models = cardData.pkModel.pkModels
        binding.itemLeft.bindCarSerialInfo(cardData.belongModel, models.first(), cardData.cardName)
        binding.itemRight.bindCarSerialInfo(cardData.belongModel, models.last(), cardData.cardName)
    }
}
