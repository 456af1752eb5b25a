/*
 * Shows a card of AI question entries. Each bind rebuilds one styled TextView per
 * AIQuestionEntryItem in the bean's aiQuestionList and stacks them in ll_questions. Tapping an
 * entry dispatches its appUrl and posts a click event with the entry's text and 1-based position.
 * exposure and exposurePostSensor are both sent only on the first visible bind of a bean, because
 * isHadExposure is kept on the bean.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.android.browser.utils.sp
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.community.util.UiUtils
import kotlin.math.roundToInt

class RecommendQuestionsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    init {
        // The 8-value corner rounding is applied once, when the holder is created, not on each
        // bind.
        UiUtils.allCorner(itemView, 8)
    }

    companion object {
        val type = R.layout.item_home_recommend_questions
        /**
         * Every entry except the first gets an 8 dp top margin, so gaps appear only between
         * entries and not above the first one.
         */
        private fun getItemLayoutParams(double: Boolean): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (double) 8.dp() else 0
            }
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        val questionEnries: List<TextView> = buildList {
            // A null list is treated as empty, which leaves the container with no entries.
            val questions: List<AIQuestionEntryItem> = data.aiQuestionList.orEmpty()
            questions.forEachIndexed { index, item ->
                add(buildQuestion(index, item))
            }
        }
        val llQuestions = itemView.findViewById<LinearLayout>(R.id.ll_questions)
        // Clearing first is needed because holders are recycled; without it, entries from an
        // earlier bean would stay above the new ones.
        llQuestions.removeAllViews()
        questionEnries.forEachIndexed { index, view ->
            llQuestions.addView(
                view,
                getItemLayoutParams(index != 0)
            )
        }

        // Unlike the article card, exposurePostSensor is also inside this guard, so it fires at
        // most once per bean.
        if (itemView.isVisible && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            ViewHolderViewPresenter.exposurePostSensor(data,position,itemView)
            data.isHadExposure = true
        }
    }

    /**
     * index is captured by the click listener so the posted event can carry the entry's position.
     */
    private fun buildQuestion(index: Int, item: AIQuestionEntryItem): TextView {
        return TextView(context).apply {
            val vPadding = 5.dp()
            val hPadding = 8.dp()
            setPadding(hPadding, vPadding, hPadding, vPadding)
            val bg = GradientDrawable().apply {
                // The background is a 3 dp rounded rectangle filled with background_color.
                cornerRadius = 3.dp2px()
                setColor(
                    context.getColor(R.color.background_color)
                )
            }
            textSize = 13f
            setTextColor(
                context.getColor(
                    R.color.main_text_color
                )
            )
            background = bg
            text = item.text
            // The line height is fixed at 18 sp, converted and rounded to whole pixels.
            TextViewCompat.setLineHeight(
                this,
                18.sp().roundToInt()
            )
            setOnClickListener {
                // If the context is not an Activity, the cast yields null and null is passed to
                // dispatchByUrl.
                AppUriJumpUtils.dispatchByUrl(
                    context as? Activity, null, item.appUrl,
                    0, "首页_词条组"
                )
                clickPostSensor(index, item)
            }
        }
    }

    // AI 问答精简栏被点击的神策
    fun clickPostSensor(index: Int, question: AIQuestionEntryItem) {
        // The content name joins the text and the 1-based index, so text "X" at index 0 gives
        // "X-1"; dalbelia_is_follow is always false here.
        mapOf(
            "eventName" to "DalbeLiaHomeRecommendContentClick",
            "dalbelia_content_type" to "AI词条",
            "dalbelia_content_name" to "${question.text}-${index + 1}",
            "dalbelia_is_follow" to false,
            "dalbelia_recommend_source" to "algorithm",
            "dalbelia_content_exposure_source" to DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM
        ).toSensorPost()
    }
}
