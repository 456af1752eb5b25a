/*
 * Shows a comparison of two car models. bind hands the first two pkModels to the left and right
 * items. If either side has advantage options and a non-zero advantageNum, it fills a titled row
 * of colored option tags for each side; otherwise it hides the whole options block. The itemClick
 * setter passes one callback to both items, and the more button uses the stored card data to jump
 * to its moreUrl. The left side uses the blue theme color and the right side the main color.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import cn.com.dalbelia.android.browser.databinding.ViewAiCarModelPkCardBinding
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarModelPkCardData
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.video.R

class AiCarModelPkCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewAiCarModelPkCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One params object with 3dp margins on every side is reused for each option tag added in
     * bind.
     */
    private val layoutParams: MarginLayoutParams = MarginLayoutParams(
        MarginLayoutParams.WRAP_CONTENT,
        MarginLayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(3.dp, 3.dp, 3.dp, 3.dp)
    }

    private var data: CarModelPkCardData? = null
    var itemClick: CardItemClickCallback? = null
        set(value) {
            field = value
            binding.itemLeft.itemClick = value
            binding.itemRight.itemClick = value
        }

    init {
        orientation = VERTICAL

        // Does nothing until bind has stored card data.
        binding.more.setOnClickListener {
            data?.let {
                itemClick?.jumpUrl(it.belongModel, it.model.moreUrl)
            }
        }
    }

    fun bind(cardData: CarModelPkCardData) {
        this.data = cardData
        val pkModels = cardData.model.pkModels
        // bind needs at least two pkModels: first() and [1] throw on a shorter list, and entries
        // past the second are ignored.
        val model1 = pkModels.first()
        val advantageOptions1 = model1.options
        val model2 = pkModels[1]
        val advantageOptions2 = model2.options
        binding.itemLeft.bindCarModelInfo(cardData.belongModel, model1)
        binding.itemRight.bindCarModelInfo(cardData.belongModel, model2)

        val showOptions1 = advantageOptions1.isNotEmpty() && model1.advantageNum != 0
        val showOptions2 = advantageOptions2.isNotEmpty() && model2.advantageNum != 0
        // The block shows when either side qualifies. So one side may still show a title with no
        // tags, for example "0个优势项" when its advantageNum is 0.
        if (!showOptions1 && !showOptions2) {
            binding.options.visibility = GONE
        } else {
            binding.options.visibility = VISIBLE
            binding.pkOptionLeftTitle.text = SpannedString(
                SpannableStringBuilder().apply {
                    val emptyStart = length
                    val size19Span = AbsoluteSizeSpan(19, true)
                    val colorSpan = ForegroundColorSpan(context.getColor(R.color.app_main_blue))
                    // emptyStart and contentStart are both 0 here, so the color and size spans
                    // cover only the number. With an advantageNum of 3 the text is "3个优势项": the
                    // "3" is blue at 19dp and the suffix keeps the default style.
                    val contentStart = length
                    append(model1.advantageNum.toString())
                    setSpan(colorSpan, contentStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(size19Span, emptyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("个优势项")
                }
            )
            binding.pkOptionRightTitle.text = SpannedString(
                SpannableStringBuilder().apply {
                    val emptyStart = length
                    val size19Span = AbsoluteSizeSpan(19, true)
                    // Same layout as the left title, but in the main color.
                    val colorSpan = ForegroundColorSpan(context.getColor(R.color.app_main_color))
                    val contentStart = length
                    append(model2.advantageNum.toString())
                    setSpan(colorSpan, contentStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(size19Span, emptyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("个优势项")
                }
            )
            // 左侧优势点标签
            binding.leftOptions.removeAllViews()
            advantageOptions1.map {
                buildOptionView(
                    value = it,
                    textColor = context.getColor(R.color.app_main_blue),
                    backgroundColor = Color.parseColor("#EFF8FF")
                )
            }.forEach {
                binding.leftOptions.addView(it, layoutParams)
            }
            // 右侧优势点标签
            binding.rightOptions.removeAllViews()
            advantageOptions2.map {
                buildOptionView(
                    value = it,
                    textColor = context.getColor(R.color.app_main_color),
                    backgroundColor = Color.parseColor("#FFF4ED")
                )
            }.forEach {
                binding.rightOptions.addView(it, layoutParams)
            }
        }
    }

    /**
     * Builds one 12sp tag with 6dp side and 2dp top and bottom padding, on a 2dp-rounded fill in
     * the given color.
     */
    private fun buildOptionView(@ColorInt textColor: Int, @ColorInt backgroundColor: Int, value: String): TextView =
        TextView(context).apply {
            text = value
            setTextColor(textColor)
            background = optionBackgroundDrawable(backgroundColor)
            textSize = 12f
            setPadding(6.dp, 2.dp, 6.dp, 2.dp)
        }

    private fun optionBackgroundDrawable(@ColorInt backgroundColor: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = dp2px(2f)
        }
}
