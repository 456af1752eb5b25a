/*
 * A RecyclerView adapter that shows recommended-question categories as cards. Each card lists a
 * window of up to five questions, starting at the model's startPosition. The change button
 * advances that window by five on the CategoryModel itself, wrapping to 0, and then has the
 * adapter rebind the row. Tapping a question either hands it to CategoryOperateCallbacks or opens
 * its app URL, and every tap is tracked with a 1-based index.
 */
package cn.com.fentara.android.ai.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCategoryBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.min

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * setDataList replaces the whole contents and redraws every row.
     */
    private val dataList = mutableListOf<CategoryModel>()

    var callbacks: CategoryOperateCallbacks? = null

    fun setDataList(list: List<CategoryModel>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Set on every bind, so holders pick up whatever callbacks the adapter has at that moment.
        holder.callbacks = callbacks
        holder.bind(dataList[position]) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            // Rebinds only this row, so the window that was just advanced is drawn.
            notifyItemChanged(position)
        }
    }

    class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var callbacks: CategoryOperateCallbacks? = null

        fun bind(category: CategoryModel, changeListener: View.OnClickListener) {
            //背景图片
            binding.categoryBgIv.setImageResource(
                when (category.categoryId) {
                    "1" -> R.drawable.img_ai_question_category_1
                    "2" -> R.drawable.img_ai_question_category_2
                    "3" -> R.drawable.img_ai_question_category_3
                    "4" -> R.drawable.img_ai_question_category_4
                    else -> R.drawable.img_ai_question_category_1
                }
            )
            //类目名称
            binding.categoryNameTv.text = category.categoryName ?: ""
            //图标
            GlideUtils.loadImage(category.icon ?: "", binding.categoryIconIv)

            //问题列表
            val questionList = category.list?.filterNotNull() ?: emptyList()
            //换一换点击逻辑
            binding.changeTv.visibility = if (questionList.size > 5) View.VISIBLE else View.GONE
            //问题列表
            binding.questionListLl.removeAllViews()
            // Example: with 12 questions and startPosition 10, end is min(14, 11) = 11, so only
            // questions 10 and 11 are shown. If startPosition is past the end, start exceeds end
            // and no rows are added.
            if (questionList.isNotEmpty()) {
                val start = category.startPosition
                val end = min(start + 5 - 1, questionList.size - 1)
                for (i in start..end) {
                    val view = QuestionView(itemView.context)
                    view.bindData(questionList[i], i)
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Res.dp2px(34f)
                    )
                    view.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)


                        // i is the absolute index in the null-filtered list, so the tracking
                        // position is i + 1, not the row's place in the window.
                        val model = questionList[i]
                        if (model.appUrl.isNullOrBlank()) {
                            callbacks?.onQuestionClick(model)
                        } else {
                            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, model.appUrl)

                        }

                        AiSensorHelper.trackDalbeLiaAIExpertRecommendQuestionClick(
                            model.indexQuestion ?: "",
                            category.categoryName ?: "",
                            i + 1
                        )
                    }
                    binding.questionListLl.addView(view)
                }
            }

            binding.changeTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // With 12 questions, the window start goes 0, 5, 10, then 15, which exceeds 11 and
                // resets to 0. The button is visible only when there are more than five questions.
                category.startPosition += 5
                if (category.startPosition > questionList.size - 1) {
                    category.startPosition = 0
                }
                changeListener.onClick(it)
            }
        }
    }
}
