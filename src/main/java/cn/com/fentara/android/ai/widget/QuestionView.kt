/*
 * Binds one ranked question row. It shows a drawable or a number for the rank, the question text
 * with the selected city filled in, a tag icon, and an arrow when the question has an appUrl. The
 * tag's end margin is derived from the arrow's visibility, so that step must come after the arrow
 * is shown or hidden.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewQuestionBinding
import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

class QuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: ViewQuestionBinding = ViewQuestionBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(questionModel: CategoryModel.QuestionModel, rank: Int) {
        // rank is zero-based: rank 0 shows the first drawable, and rank 3 shows the text 4.
        val realRank = rank + 1
        // Both rank views are cleared first, since only one of them is set below and bindData may
        // run again on this view.
        binding.rankTv.text = ""
        binding.rankIv.setImageDrawable(null)
        when (realRank) {
            1 -> binding.rankIv.setImageResource(R.drawable.img_ai_question_1)
            2 -> binding.rankIv.setImageResource(R.drawable.img_ai_question_2)
            3 -> binding.rankIv.setImageResource(R.drawable.img_ai_question_3)
            else -> binding.rankTv.text = "$realRank"
        }

        // The model itself is rewritten, so after the first bind no {cityName} remains for later
        // binds; a trailing 市 is stripped from the city name.
        questionModel.indexQuestion = (questionModel.indexQuestion ?: "").replace(
            "{cityName}",
            LocationHelper.getSelectedCityName().removeSuffix("市")
        )
        binding.questionTv.text = questionModel.indexQuestion
        // A remote tag icon takes priority over the built-in HOT and NEW tags, and any other tags
        // value hides the icon.
        if (!questionModel.tagIcon.isNullOrBlank()) {
            binding.tagIv.isVisible = true
            GlideUtils.loadImage(
                questionModel.tagIcon,
                binding.tagIv
            )
        } else {
            binding.tagIv.isVisible = !questionModel.tags.isNullOrBlank()
            if (TextUtils.equals(questionModel.tags, "HOT")) {
                binding.tagIv.setImageResource(R.drawable.img_ai_selection_question_hot_tag)
            } else if (TextUtils.equals(questionModel.tags, "NEW")) {
                binding.tagIv.setImageResource(R.drawable.img_ai_selection_question_new_tag)
            } else {
                binding.tagIv.isVisible = false
            }
        }

        binding.rightArrowIv.isVisible = !questionModel.appUrl.isNullOrBlank()

        val tagLp = binding.tagIv.layoutParams as ViewGroup.MarginLayoutParams

        // The margin is 12dp when the arrow is hidden and 0 when it is shown; reassigning
        // layoutParams applies it.
        tagLp.marginEnd = Res.dp2px(if (binding.rightArrowIv.isVisible) 0f else 12f)

        binding.tagIv.layoutParams = tagLp
    }
}
