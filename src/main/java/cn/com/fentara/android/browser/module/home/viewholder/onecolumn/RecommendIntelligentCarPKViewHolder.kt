/*
 * Binds a recommend-feed item that compares two cars, serialReport and competeReport. It fills the
 * title, a combined heading built from both serial names, two pictures, two names and two scores.
 * The item is removed from the adapter list when either report is null, either serial name is
 * empty, or either report id or picture url is empty. After that, exposure tracking fires at most
 * once per entity through its isHadExposure flag.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendIntelligentCarPkBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus

/**
 * 推荐流智能车PK ViewHolder
 */
class RecommendIntelligentCarPKViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * one_pic_type is the layout resource id that onBind compares against item.type.
     */
    companion object {
        const val id = ""
        @JvmField
        val one_pic_type = R.layout.item_home_recommend_intelligent_car_pk
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val rsDataBean = item.getData<HomeRecommendEntity.RsDataBean>()
        // Views are filled only for this layout type; the exposure block below runs for every
        // item.
        if (item.type == R.layout.item_home_recommend_intelligent_car_pk) {
            val binding = ItemHomeRecommendIntelligentCarPkBinding.bind(itemView)

            // Both reports are required; if either is null, no view is touched and the item is
            // removed.
            if (rsDataBean.serialReport != null && rsDataBean.competeReport != null) {
                if (!TextUtils.isEmpty(rsDataBean.title)) {
                    binding.tvName.text = rsDataBean.title
                }

                // Both serial names fill the two arguments of the heading string resource. If
                // either is empty, the item is removed, yet the rest of this bind still runs.
                if (!TextUtils.isEmpty(rsDataBean.serialReport.serialName)
                    && !TextUtils.isEmpty(rsDataBean.competeReport.serialName)
                ) {
                    binding.recommendCarPkTitle.visible()
                    binding.recommendCarPkTitle.text = getResources().getString(
                        R.string.home_recommend_intelligent_car_title,
                        rsDataBean.serialReport.serialName,
                        rsDataBean.competeReport.serialName
                    )
                } else {
                    removeItem(item)
                }

                // Copied only when non-empty, so an existing dalbelia_recommend_source is not
                // cleared.
                if (!TextUtils.isEmpty(rsDataBean.recommendSource)) {
                    rsDataBean.dalbelia_recommend_source = rsDataBean.recommendSource
                }
                // A non-numeric serialReportId is logged and leaves id unchanged.
                try {
                    if (!TextUtils.isEmpty(rsDataBean.serialReportId)) {
                        rsDataBean.id = rsDataBean.serialReportId.toInt()
                    }
                } catch (ex: Exception) {
                    Log.e("CarPKViewHolder", "Exception happens when parsing serialReportId to id")
                }
                // A load starts only for a non-null picUrl. The transparent drawable then covers
                // loading and failure, and any exception thrown while starting the load falls back
                // to it too.
                if (rsDataBean.serialReport.picUrl != null) {
                    var requestOptions =
                        RequestOptions().placeholder(R.drawable.transparent).fallback(R.drawable.transparent)
                            .error(R.drawable.transparent)
                    try {
                        Glide.with(binding.img1).load(rsDataBean.serialReport.picUrl)
                            .apply(requestOptions).into(binding.img1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.img1.setImageResource(R.drawable.transparent)
                    }
                }
                if (rsDataBean.competeReport.picUrl != null) {
                    var requestOptions =
                        RequestOptions().placeholder(R.drawable.transparent).fallback(R.drawable.transparent)
                            .error(R.drawable.transparent)
                    try {
                        Glide.with(binding.img2).load(rsDataBean.competeReport.picUrl)
                            .apply(requestOptions).into(binding.img2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.img2.setImageResource(R.drawable.transparent)
                    }
                }
                if (rsDataBean.serialReport.serialName != null) {
                    binding.title1.text = rsDataBean.serialReport.serialName
                }
                if (rsDataBean.competeReport.serialName != null) {
                    binding.title2.text = rsDataBean.competeReport.serialName
                }
                // Only a positive total score is shown; for example, 0 hides tvScore1 rather than
                // showing "0".
                if (rsDataBean.serialReport.totalScore > 0) {
                    binding.tvScore1.visible()
                    binding.tvScore1.text = rsDataBean.serialReport.totalScore.toString()
                } else {
                    binding.tvScore1.gone()
                }
                if (rsDataBean.competeReport.totalScore > 0) {
                    binding.tvScore2.visible()
                    binding.tvScore2.text = rsDataBean.competeReport.totalScore.toString()
                } else {
                    binding.tvScore2.gone()
                }
                // This check runs after the views are filled, so a removed item is still bound
                // once. removeItem can run twice in a single bind, and each call copies the
                // adapter's current list.
                if (TextUtils.isEmpty(rsDataBean.serialReportId)
                    || TextUtils.isEmpty(rsDataBean.competReportId)
                    || TextUtils.isEmpty(rsDataBean.serialReport.picUrl)
                    || TextUtils.isEmpty(rsDataBean.competeReport.picUrl)
                ) {
                    removeItem(item)
                }
                // Tapping "more" posts a ChangeHomeTabEvent on the default EventBus.
                binding.tvMore.setOnClickListener {
                    EventBus.getDefault().post(
                        ChangeHomeTabEvent("55")
                    )
                }
            } else {
                removeItem(item)
            }

        }
        // The flag is set before the second tracking call, so rebinding the same entity sends
        // neither event again.
        if (itemView.isVisible() && !rsDataBean.isHadExposure) {
            ViewHolderViewPresenter.exposure(rsDataBean) // 曝光埋点
            rsDataBean.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(rsDataBean, position, itemView) // 神策曝光埋点
        }
    }
    /**
     * Resubmits a copy of the adapter's current list without the item, matched by equality. An
     * absent item leaves the contents unchanged, and an adapter that is not a BaseListAdapter
     * makes the cast throw.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        val currentList = adapter.currentList.toMutableList()
        currentList.remove(item)
        adapter.submitList(currentList)
    }
}
