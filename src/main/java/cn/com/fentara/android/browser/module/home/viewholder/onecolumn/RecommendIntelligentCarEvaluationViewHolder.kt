/*
 * Binds a recommend-feed item that carries a car evaluation report. It reads the entity from the
 * item and fills the view binding: a score arc, the car picture, an optional rank, the name and
 * three module score rows. When the serial name is empty or fewer than three modules are present,
 * it removes the item from the adapter's list. Exposure tracking then fires at most once per
 * entity, guarded by the entity's isHadExposure flag. setScoreStyle renders each module score as
 * "score/fullScore" with the score part styled.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendIntelligentCarEvaluationReportBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus

/**
 * 推荐流智能车评测报告View
 *
 */
class RecommendIntelligentCarEvaluationViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * type is the layout resource id that onBind compares against item.type before filling any
     * views.
     */
    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_intelligent_car_evaluation_report
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val rsDataBean = item.getData<HomeRecommendEntity.RsDataBean>()
        // Views are filled only for items of this layout type, but the exposure block at the end
        // runs for every item.
        if (item.type == R.layout.item_home_recommend_intelligent_car_evaluation_report) {
            val binding = ItemHomeRecommendIntelligentCarEvaluationReportBinding.bind(itemView)
            // The "/300" suffix matches the 300 passed to setProgress below, so totalScore is
            // shown against 300.
            binding.carRankScoreOne.setScore("/300")
            binding.carRankScoreOne.setViewSize(39f, 51f, 30f)
            binding.carRankScoreOne
                    .setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_white_FFFFFF))
            binding.carRankScoreOne
                    .setArcBgColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_gray_323E4A))
            binding.carRankScoreOne
                    .setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_blue_0094E7))
            binding.carRankScoreOne.setProgress(300, rsDataBean.totalScore)
            // The transparent drawable covers three cases: while loading, when picUrl is null
            // (fallback) and when loading fails (error), so no broken-image icon appears.
            var requestOptions =
                    RequestOptions().placeholder(R.drawable.transparent).fallback(R.drawable.transparent)
                            .error(R.drawable.transparent)

            // Exceptions thrown while starting the Glide request are caught, and the view is reset
            // to the transparent drawable.
            try {
                Glide.with(binding.carPicture).load(rsDataBean.picUrl).apply(requestOptions).into(binding.carPicture)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.carPicture.setImageResource(R.drawable.transparent)
            }
            // A rank of 0 or below hides the whole rank layout, so a recycled view does not keep a
            // rank from an earlier binding.
            if (rsDataBean.rank > 0) {
                binding.intelligentCarRankLayout.visible()
                binding.rankNo.setText(
                        context.getString(
                                R.string.home_recommend_intelligent_car_evaluation_rank,
                                rsDataBean.rank.toString()
                        )
                )
            } else {
                binding.intelligentCarRankLayout.gone()
            }
            // Removal only resubmits the adapter list; binding still continues for this pass with
            // the empty name.
            if (TextUtils.isEmpty(rsDataBean.serialName)) {
                removeItem(item)
            }
            if (!TextUtils.isEmpty(rsDataBean.title)) {
                binding.tvName.setText(rsDataBean.title)
            }
            // A non-numeric evaluationId is logged and leaves id at its previous value; an empty
            // one skips parsing.
            try {
                if (!TextUtils.isEmpty(rsDataBean.evaluationId)) {
                    rsDataBean.id = rsDataBean.evaluationId.toInt()
                }
            } catch (ex: Exception) {
                Log.e("CarEvaluationViewHolder", "Exception happens when parsing evaluationId to id")
            }
            binding.carName.text = rsDataBean.serialName
            // Tapping "more" posts a ChangeHomeTabEvent on the default EventBus.
            binding.tvMore.setOnClickListener {
                EventBus.getDefault().post(
                    ChangeHomeTabEvent("55")
                )
            }
            when {
                // Only indexes 0 to 2 are read, so any extra modules are ignored; a null list or
                // fewer than three entries removes the item instead.
                rsDataBean.moduleList != null && rsDataBean.moduleList.size >= 3 -> {

                    // A module with an empty name leaves its row's text and score blank.
                    if (!TextUtils.isEmpty(rsDataBean.moduleList[0].name)) {
                        binding.autopilotRankText.text = rsDataBean.moduleList[0].name
                        setScoreStyle(
                            rsDataBean.moduleList[0].score.toString(),
                            rsDataBean.moduleList[0].fullScore.toString(),
                            binding.autopilotRank
                        )
                    } else {
                        binding.autopilotRankText.text = ""
                        binding.autopilotRank.text = ""
                    }
                    if (!TextUtils.isEmpty(rsDataBean.moduleList[1].name)) {
                        binding.intelligentSeatText.text = rsDataBean.moduleList[1].name
                        setScoreStyle(
                            rsDataBean.moduleList[1].score.toString(),
                            rsDataBean.moduleList[1].fullScore.toString(),
                            binding.intelligentSeat
                        )
                    } else {
                        binding.intelligentSeatText.text = ""
                        binding.intelligentSeat.text = ""
                    }
                    if (!TextUtils.isEmpty(rsDataBean.moduleList[2].name)) {
                        binding.performanceTestText.text = rsDataBean.moduleList[2].name
                        setScoreStyle(
                            rsDataBean.moduleList[2].score.toString(),
                            rsDataBean.moduleList[2].fullScore.toString(),
                            binding.performanceTest
                        )
                    } else {
                        binding.performanceTestText.text = ""
                        binding.performanceTest.text = ""
                    }
                }
                else -> {
                    removeItem(item)
                }
            }
        }
        // isHadExposure is set between the two tracking calls, so a later rebind of the same
        // entity skips both of them.
        if (itemView.isVisible() && !rsDataBean.isHadExposure) {
            ViewHolderViewPresenter.exposure(rsDataBean) // 曝光埋点
            rsDataBean.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(rsDataBean, position, itemView) // 神策曝光埋点
        }
    }

    /**
     * Copies the adapter's current list, drops the item by equality and submits the copy. If the
     * item is absent, the same contents are resubmitted. The adapter must be a BaseListAdapter, or
     * the cast throws.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        val currentList = adapter.currentList.toMutableList()
        currentList.remove(item)
        adapter.submitList(currentList)
    }
    /**
     * Builds "score/fullScore" and gives only the first score.length characters a 16dp size, blue
     * colour and bold; the "/fullScore" part keeps the TextView's own style. For example, "85" and
     * "100" give "85/100" with spans over "85" only.
     */
    fun setScoreStyle(score: String, fullScore: String, textView: TextView) {
        val span = SpannableStringBuilder("$score/$fullScore")
        val mContext = textView.context
        span.setSpan(
            AbsoluteSizeSpan(16, true),
            0,
            score.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_blue_0094E7
                )
            ), 0,
            score.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            score.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = span
    }
}
