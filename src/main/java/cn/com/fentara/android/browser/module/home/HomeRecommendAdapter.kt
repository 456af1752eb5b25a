/*
 * Adapter for the home recommendation list. It turns each row's view type into a view holder and
 * gives RsDataBean rows a content description. onCreateHolder maps a view type to a holder; the
 * type is either a layout resource id or a type constant declared on a holder class. Some holders
 * also receive one of three view models that the hosting screen hands in through the setter
 * methods. Two of those fields are lateinit, so the matching setter has to run before any row that
 * needs it is created. onBindViewHolder lets the base class bind first and then sets the
 * description.
 */
package cn.com.fentara.android.browser.module.home

import android.view.View
import android.view.ViewGroup

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.viewholder.OneColumnLoadingViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.RecommendAdOldStyleViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.RecommendQuestionsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.RecommendTopAdAViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.style1.RecommendAdViewHolderStyle1
import cn.com.fentara.android.browser.module.home.viewholder.style1.RecommendArticleViewHolderStyle1
import cn.com.fentara.android.browser.module.home.viewholder.style1.RecommendVideoViewHolderStyle1
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendArticleAndVideoViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendCarCommentViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendCarSerialsPKViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendCarSerialsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendComprehensiveViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendEvaluationViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendGusLikeCarViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendGusLikeSingleCarViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendHotPointViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendLiveViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTopIconViewHolderV2
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendVRViewHolder
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel

class HomeRecommendAdapter : BaseListAdapter() {
    /**
     * Read only when a top-icon row is created. Reading it before setViewModel2 has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendIconViewModel: RecommendIconViewModel
    /**
     * Nullable, unlike the other two, so the style1 ad holder gets null if setViewModel1 was never
     * called.
     */
    var viewModel: DealerViewModel? = null
    /**
     * Shared by the car-series and comprehensive holders. It must be set through
     * setRecommendCarSerialsViewModel1 before either holder is created, or reading the lateinit
     * field throws.
     */
    lateinit var recommendCarSerialsViewModel: RecommendCarSerialsViewModelV2

    /**
     * Only stores the reference. Holders built earlier keep the model they were given when they
     * were constructed.
     */
    fun setViewModel1(vm: DealerViewModel) {
        this.viewModel = vm
    }

    fun setViewModel2(vm: RecommendIconViewModel) {
        this.recommendIconViewModel = vm
    }

    fun setRecommendCarSerialsViewModel1(vm: RecommendCarSerialsViewModelV2) {
        this.recommendCarSerialsViewModel = vm
    }
    /**
     * viewType mixes R.layout ids with type constants from holder classes, so a new row kind needs
     * a value that matches neither set, because the first matching branch wins. An unknown type
     * returns null, and what happens then is left to BaseListAdapter.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        return when (viewType) {
            R.layout.item_home_rec_loading_one_column -> OneColumnLoadingViewHolder(itemView)
            R.layout.item_home_recommend_article_style1 -> RecommendArticleViewHolderStyle1(itemView)
            R.layout.item_home_recommend_video_style1 -> RecommendVideoViewHolderStyle1(itemView)
            R.layout.item_home_recommend_ad_old_style -> RecommendAdOldStyleViewHolder(itemView)
            RecommendCarCommentViewHolder.type -> RecommendCarCommentViewHolder(itemView)
            RecommendEvaluationViewHolder.type -> RecommendEvaluationViewHolder(itemView)
            // Passes viewModel as it is, even when it is still null.
            R.layout.item_home_recommend_ad_style1 -> RecommendAdViewHolderStyle1(itemView,viewModel)
            R.layout.item_home_rec_top -> RecommendTopAdAViewHolder(itemView,false)
            // Reads the lateinit recommendIconViewModel, so this branch throws if setViewModel2
            // has not been called.
            R.layout.item_home_recommend_top_icons_two_v2 -> RecommendTopIconViewHolderV2(itemView,recommendIconViewModel)
            // This and the comprehensive branch below both read the lateinit car-series model at
            // holder creation time.
            R.layout.item_recommend_car_serials_view_holder -> RecommendCarSerialsViewHolder(itemView,recommendCarSerialsViewModel)
            //综合
            RecommendComprehensiveViewHolder.type -> RecommendComprehensiveViewHolder(
                itemView,
                recommendCarSerialsViewModel
            )
            R.layout.item_recommend_hot_point_view_holder -> RecommendHotPointViewHolder(itemView)
            //汽车pk争霸赛
            RecommendCarSerialsPKViewHolder.type -> RecommendCarSerialsPKViewHolder(itemView)
            R.layout.item_recommend_vr_view_holder -> RecommendVRViewHolder(itemView)
            R.layout.item_recommend_gus_like_car_view_holder -> RecommendGusLikeCarViewHolder(
                itemView
            )
            RecommendGusLikeSingleCarViewHolder.type -> RecommendGusLikeSingleCarViewHolder(
                itemView
            )
            R.layout.item_recommend_article_and_video_view_holder -> RecommendArticleAndVideoViewHolder(
                itemView
            )

            RecommendQuestionsViewHolder.type -> RecommendQuestionsViewHolder(itemView)
            R.layout.item_home_recommend_live -> RecommendLiveViewHolder(itemView)
            R.layout.item_recommend_today_view_holder -> RecommendTodayViewHolder(itemView)
            else -> null
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base binding runs first, so the description is added after the holder has filled in
        // its views.
        super.onBindViewHolder(holder, position)
        // 用广告标识（或分类）和位置作为 contentDescription
        getItem(position).data.let { data ->
            when {
                data is HomeRecommendEntity.RsDataBean -> {
                    // uniqueADkey is used when it is not null; otherwise classfy is used. For
                    // example, key "ad7" at position 4 gives "ad7#[4]", and a null key with
                    // classfy "news" at position 2 gives "news#[2]". Rows holding other data types
                    // are left untouched here.
                    holder.itemView.contentDescription = "${data.uniqueADkey ?: data.classfy}#[${position}]"
                }
            }
        }
    }
}
