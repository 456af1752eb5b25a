/*
 * Creates the view holders for a one-column home recommendation list and, when rows are bound,
 * prefetches content for some of them. The five view models and the ImageView reach the adapter
 * through the setter methods, and onCreateHolder hands them to particular holders, so each one
 * must be set before a row of its view type is created. onCreateHolder uses the view type as a
 * layout resource id to choose the holder class. onBindViewHolder lets the base adapter bind
 * first. For RsDataBean items it then logs the row, prefetches through cache on devices that pass
 * the performance check, and tags the row's contentDescription.
 */
package cn.com.fentara.android.browser.module.home

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIconViewModel
import cn.com.fentara.android.browser.module.home.recommend.quicknews.RecommendQuickNewsViewModel
import cn.com.fentara.android.browser.module.home.recommend.serials.RecommendCarSerialsViewModel
import cn.com.fentara.android.browser.module.home.viewholder.OneColumnLoadingViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.RecommendAdOldStyleViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.RecommendTopAdAViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.AdScrollViewOneColumnHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.HotCommunityViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.HotCommunityViewModel
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendActivityViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendAdViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendArticleViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendArticleViewHolderThreePictureStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendBBSViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendCarPKOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendCarSerialsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendCarSerialsViewHolderV2
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendChannelsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendExpressViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendGusLikeCarHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendIntelligentCarEvaluationViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendIntelligentCarPKViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendIntelligentCarRankViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendIntelligentCarVideoHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendLittleVideoHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendLiveViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendPersonsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendPictureViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendQuickNewsViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendTopIconViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendTopicViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendVerticalLittleVideoHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendVideoGroupViewHolder
import cn.com.fentara.android.browser.module.home.viewholder.onecolumn.RecommendVideoViewHolderOneColumnStyle
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.DeviceUtils
import cn.com.fentara.android.common.location.LocationHelper

/**
 * Rows come from BaseListAdapter, and onBindViewHolder reads each row's entity from
 * getItem(position).data.
 */
class HomeRecommendOneColumnAdapter : BaseListAdapter() {
    val tag = HomeRecommendOneColumnAdapter::class.java.simpleName
    /**
     * Nullable, and passed as-is to the ad holders and to the scroll-ad holder. If setViewModel1
     * has not run, those holders receive null.
     */
    var viewModel: DealerViewModel? = null
    /**
     * Like the other lateinit fields here, reading it before its setter runs throws
     * UninitializedPropertyAccessException. onCreateHolder reads this field only for the top-icons
     * layout.
     */
    lateinit var recommendIconViewModel: RecommendIconViewModel
    /**
     * Shared by both the original and the V2 car-serials holders, so both view types need it set
     * first.
     */
    lateinit var recommendCarSerialsViewModel: RecommendCarSerialsViewModel
    lateinit var recommendQuickNewsViewModel: RecommendQuickNewsViewModel
    lateinit var hotCommunityViewModel: HotCommunityViewModel
    /**
     * Handed to AdScrollViewOneColumnHolder together with viewModel. It must be set before a row
     * with the scroll-ad layout is created.
     */
    lateinit var adScrollView: ImageView

    /**
     * Only replaces the field. Holders built earlier keep the reference they were given in their
     * constructor.
     */
    fun setViewModel1(vm: DealerViewModel) {
        this.viewModel = vm
    }

    fun setViewModel2(vm: RecommendIconViewModel) {
        this.recommendIconViewModel = vm
    }

    fun setViewModel3(vm: RecommendCarSerialsViewModel) {
        this.recommendCarSerialsViewModel = vm
    }

    fun setViewModel4(vm: RecommendQuickNewsViewModel) {
        this.recommendQuickNewsViewModel = vm
    }

    fun setViewModel5(vm: HotCommunityViewModel) {
        this.hotCommunityViewModel = vm
    }


    fun setAdScrollView1 (adScrollView: ImageView) {
        this.adScrollView = adScrollView
    }

    /**
     * The branches compare viewType with R.layout ids, so the view type is a layout id. Several
     * layouts can map to one holder class. Any layout not listed returns null.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        return when (viewType) {
            // All four ad layouts (one-column, video, three-picture, big-picture) share one holder
            // class, which also receives the possibly null viewModel.
            R.layout.item_home_recommend_ad_one_column_style,
            R.layout.item_home_recommend_ad_video_style,
            R.layout.item_home_recommend_ad_three_picture_style,
            R.layout.item_home_recommend_ad_big_picture_style -> {
                RecommendAdViewHolderOneColumnStyle(itemView, viewModel)
            }
            R.layout.item_home_rec_one_column_top -> RecommendTopAdAViewHolder(itemView, true)
            // Reads the lateinit hotCommunityViewModel, so setViewModel5 must have run before this
            // view type appears.
            R.layout.item_hot_community -> {
                HotCommunityViewHolder(itemView, hotCommunityViewModel)
            }
            R.layout.item_home_recommend_article_one_column_style -> RecommendArticleViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_little_video_one_column_style -> RecommendLittleVideoHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_live_one_column_style -> RecommendLiveViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_activity_one_column_style,
            R.layout.item_home_recommend_activity_three_picture_style -> RecommendActivityViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_article_three_picture_style -> RecommendArticleViewHolderThreePictureStyle(itemView)
            R.layout.item_home_recommend_picture_big_small_style,
            R.layout.item_home_recommend_picture_vr_style -> RecommendPictureViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_video_one_column_style -> RecommendVideoViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_special_topic_style -> RecommendTopicViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_car_pk_one_column_style -> RecommendCarPKOneColumnStyle(itemView)
            // All five forum-post layouts (big-small, no-picture, small-picture, three-picture and
            // two-picture) are bound by the same holder class.
            R.layout.item_home_recommend_bbs_big_small_style,
            R.layout.item_home_recommend_bbs_no_picture_style,
            R.layout.item_home_recommend_bbs_small_picture_style,
            R.layout.item_home_recommend_bbs_three_picture_style,
            R.layout.item_home_recommend_bbs_two_picture_style -> RecommendBBSViewHolderOneColumnStyle(itemView)
            R.layout.item_home_recommend_express_news_style -> RecommendExpressViewHolderOneColumnStyle(
                itemView
            )
            // Reads the lateinit recommendIconViewModel, so setViewModel2 must have run before
            // this row is created.
            R.layout.item_home_recommend_top_icons -> RecommendTopIconViewHolder(itemView, recommendIconViewModel)
            R.layout.item_home_recommend_car_serials -> {
                RecommendCarSerialsViewHolder(
                    itemView,
                    recommendCarSerialsViewModel
                )
            }
            R.layout.item_home_recommend_car_serials_v2 -> {
                RecommendCarSerialsViewHolderV2(
                    itemView,
                    recommendCarSerialsViewModel
                )
            }
            // Reads the lateinit recommendQuickNewsViewModel, so setViewModel4 must have run
            // before this row is created.
            R.layout.item_home_recommend_quick_news ->{
                RecommendQuickNewsViewHolder(itemView,recommendQuickNewsViewModel)}
            R.layout.home_recommend_information_channel_guslikeitem -> RecommendGusLikeCarHolder(itemView)
            R.layout.item_home_recommend_persons_style -> RecommendPersonsViewHolder(itemView)
            R.layout.item_home_recommend_channels_style ->RecommendChannelsViewHolder(itemView)
            R.layout.item_home_rec_loading_one_column -> OneColumnLoadingViewHolder(itemView)
            R.layout.item_home_recommend_ad_old_style -> RecommendAdOldStyleViewHolder(itemView)
            // This branch ignores the supplied itemView. It inflates a new copy of the same layout
            // with a null root, and parent is used only for its context. Because the root is null,
            // the layout root's own layout params from the XML are not applied.
            R.layout.ad_scroll_view_one_column_style ->{
                AdScrollViewOneColumnHolder(View.inflate(parent.context,R.layout.ad_scroll_view_one_column_style,null),adScrollView,viewModel)
            }
            R.layout.item_home_recommend_little_video_group -> RecommendVideoGroupViewHolder(itemView)
            R.layout.item_home_recommend_vertical_little_video_style -> RecommendVerticalLittleVideoHolder(itemView)
            R.layout.item_home_recommend_intelligent_car_video -> RecommendIntelligentCarVideoHolder(itemView)
            R.layout.item_home_recommend_intelligent_car_evaluation_report -> RecommendIntelligentCarEvaluationViewHolder(itemView)
            R.layout.item_home_recommend_intelligent_car_ranking -> RecommendIntelligentCarRankViewHolder(itemView)
            R.layout.item_home_recommend_intelligent_car_pk -> RecommendIntelligentCarPKViewHolder(itemView)
            else -> null
        }
    }

    /**
     * The super call runs first, so the base adapter's binding is done before any caching or
     * tagging happens here.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only HomeRecommendEntity.RsDataBean payloads get the extra work below. Any other payload
        // type receives only the base binding.
        val data = getItem(position).data
        if(data is HomeRecommendEntity.RsDataBean) {
            Log.d(
                "数据缓存",
                "onBindViewHolder---> data.classfy:" + data.classfy + "+Title :" + data.showTitle + " :" + data.title
            )
            // Prefetching runs only when DeviceUtils.isHighPerformanceDevice() returns true. On
            // other devices the row is still logged and tagged.
            if (DeviceUtils.isHighPerformanceDevice()) {
                cache(data)
            }
            // Tags the item view with its ad key (or type) and position
            holder.itemView.contentDescription = "${data.uniqueADkey ?: data.classfy}" + "#[" + position + "]"
        }
    }


    /**
     * Starts a DataCache download chosen by data.classfy. It runs on every bind, so scrolling back
     * to a row calls it again. Only classfy 1, 2 and 15 check for an existing copy first, and
     * values with no branch do nothing.
     */
    private fun cache(data:HomeRecommendEntity.RsDataBean) {
        Log.d("数据缓存", "cache: ----> start classfy:${data.classfy} title:${data.title}")
        when (data.classfy) {
            1, 2 -> {
                // The presence check uses the key made of the id, then "cityId=", then the
                // selected city id. For example, id 123 gives "123cityId=" followed by that id.
                // The download call below is passed the bare id string plus the channel id and
                // name.
                if (DataCache.hasArticle(data.id.toString() + "cityId=" + LocationHelper.getSelectedCityId(33))) {
                    Log.d("数据缓存", "cache1-2: ----> start id:${data.id} 已缓存")
                } else {
                    Log.d("数据缓存", "cache1-2: ---->  下载 id:${data.id}")
                    DataCache.cacheArticle(data.classfy, data.id.toString(), data.channelId, data.channelName)
                }
            }
            8 -> { //贴吧
                // No presence check here, so each bind of such a row calls cachePosts again.
                DataCache.cachePosts(data.id.toString(), false)
            }
            15-> {
                // Unlike the classfy 1 and 2 branch, this branch checks presence with the bare id
                // string and passes null for both the channel id and the channel name.
                if (DataCache.hasArticle(data.id.toString())) {
                    Log.d("数据缓存", "cache15: ----> start id:${data.id} 已缓存")
                } else {
                    Log.d("数据缓存", "cache15: ---->  下载 id:${data.id}")
                    DataCache.cacheArticle(data.classfy, data.id.toString(), null, null)
                }
            }
            28 -> {
                // Keyed by data.url rather than the id, and downloaded without a presence check.
                DataCache.cacheArticle(data.classfy, data.url, null, null)
            }
            21 -> { //车型PK
                // Passes both serial ids with the fixed arguments 0, null, null and false, and
                // does not check presence first.
                DataCache.cachePKArticle(0, data.serialAId, data.serialBId, null, null, false)
            }
            22 -> {
                // Uses serialGroupId as the id argument with the fixed channel id "0", and does
                // not check presence first.
                DataCache.cacheArticle(data.classfy, data.serialGroupId, "0", null)
            }
        }
    }
}
