/*
 * Turns home recommendation cards into navigation and analytics. onItemViewClick logs a click and
 * then picks a destination screen or URL dispatch from the card's classfy code, while the report
 * methods open a feedback dialog that drops the card from the adapter. handleHomeData stamps page,
 * channel and load-type fields onto freshly loaded cards, and track later reads those fields, so
 * it has to run on a batch before those cards are tracked. The remaining functions format counts
 * and build Sensors, Mofang and DogCat payloads, all sharing getContentType and the same
 * series-parameter and title rules.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.video.data.VideoExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.fentara.android.activity.NewArticleActivity
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.bean.NewArticleBean
import cn.com.fentara.android.browser.setPostsDalbeliaSource
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.module.information.InformationArticleActivity
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsWebViewActivity
import cn.com.fentara.android.browser.module.recommand.HomeRecommendFeedbackDialog
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.toJSONObject
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.toBundle
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.widget.ExpertVideoViewUi
import cn.com.fentara.android.helper.ArticleHandlerProtocol
import cn.com.fentara.android.helper.ListDataHelper
import cn.com.fentara.android.util.PocketLinkUtils
import cn.com.fentara.android.video.NewVideoActivity
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Copies the author and text fields a video page needs. This bean stores the avatar in logo, which
 * becomes headPic.
 */
fun HomeRecommendEntity.RsDataBean.RecommendListBean.getVideoExtra(): VideoExtra {
    return VideoExtra().also {
        it.title = title
        it.likeNum = likeNum
        it.authorName = authorName
        it.headPic = logo
        it.authorId = authorId
        it.introduct = introduct
    }
}

/**
 * The same copy for a full card, whose avatar field is already headPic. It is used by the classfy
 * 3, 15 and 27 video jumps.
 */
fun HomeRecommendEntity.RsDataBean.getVideoExtra(): VideoExtra {
    return VideoExtra().also {
        it.title = title
        it.likeNum = likeNum
        it.authorName = authorName
        it.headPic = headPic
        it.authorId = authorId
        it.introduct = introduct
    }
}

object ViewHolderViewPresenter {

    /**
     * Both click events are sent before any branch runs, so they fire even when a branch finds no
     * activity or URL and opens nothing. Classfy codes without a branch produce only these events.
     * needPause is set to true for every click, and only the 3/15 video branch turns it back off.
     */
    fun onItemViewClick(data: HomeRecommendEntity.RsDataBean, position: Int) {
        data.clickPostSensor(position)
        data.click()
        ExpertVideoViewUi.needPause = true
        log("首页点击---->${data.classfy}")
        when (data.classfy) {
            //                            原创文章
            1 -> {
                Mofang.onExtEvent(getCurrentActivity(), 14619, "event", null, 0, null, null, null)
                // The flag chooses between two article screens. The newer screen gets
                // consultationUrl as jumpUrl plus likeNum; the older one gets url and
                // Config.HOME_DETAIL.
                if (ArticleHandlerProtocol.isOpenNewActivity) {
                    getCurrentActivity()?.startActivityByShare(
                        NewArticleActivity::class.java,
                        "type" to "cms",
                        "id" to data.id.toString(),
                        "jumpUrl" to data.consultationUrl,
                        "likeNum" to data.likeNum,
                        "article_source" to "首页_推荐TAB页"
                    )
                } else {

                    getCurrentActivity()?.startActivityByShare(
                        InformationArticleActivity::class.java,
                        "fromCount" to Config.HOME_DETAIL,
                        "id" to data.id.toString(),
                        "jumpUrl" to data.url,
                        "article_source" to "首页_推荐TAB页"
                    )
                }
            }
            //                            行家文章
            2 -> {
                Mofang.onExtEvent(getCurrentActivity(), 14621, "event", null, 0, null, null, null)

                // 行家点评，调用行家作者文章内容展示页
                if (ArticleHandlerProtocol.isOpenNewActivity) {
                    // Expert articles pass only the id and the source label; likeNum goes only to
                    // the newer screen.
                    getCurrentActivity()?.startActivityByShare(
                        NewArticleActivity::class.java,
                        "type" to "hj",
                        "id" to data.id.toString(),
                        "likeNum" to data.likeNum,
                        "article_source" to "首页_推荐TAB页"
                    )
                } else {
                    getCurrentActivity()?.startActivityByShare(
                        ArticleActivity::class.java,
                        "id" to data.id.toString(),
                        "article_source" to "首页_推荐TAB页"
                    )
                }
            }
            //                            讨论帖
            8 -> {
                Mofang.onExtEvent(getCurrentActivity(), 14623, "event", null, 0, null, null, null)
                // The source label is stored through setPostsDalbeliaSource before the posts
                // screen opens, instead of being sent as an extra.
                setPostsDalbeliaSource("首页_推荐TAB页")
                getCurrentActivity()?.startActivityByShare(
                    PostsActivity::class.java,
                    "id" to data.id.toString(),
                    "jumpUrl" to data.url
                )
            }
            //                            原创视频 / 行家视频
            3, 15 -> {//视频
                // Both video types clear needPause; they differ only in the Mofang event they
                // send.
                if (data.classfy == 3) {
                    Mofang.onExtEvent(getCurrentActivity(), 14620, "event", null, 0, null, null, null)
                    ExpertVideoViewUi.needPause = false
                } else {
                    ExpertVideoViewUi.needPause = false
                    Mofang.onExtEvent(getCurrentActivity(), 14622, "event", null, 0, null, null, null)
                }

                // The quality list holds three copies of mediaId, one per slot. It stays empty
                // when there is no mediaId, and then null is sent as qxds. Classfy 27 below fills
                // the same three slots with three different URLs.
                val qxds: ArrayList<String?> = ArrayList()
                if (!TextUtils.isEmpty(data.mediaId)) {
                    qxds.add(data.mediaId)
                    qxds.add(data.mediaId)
                    qxds.add(data.mediaId)
                }
                // Classfy 3 sends its id under vid and adds the series, the play count, url and
                // the card extra. Classfy 15 sends it under id with fewer extras. Both read
                // guidePics[0].
                if (data.classfy == 3) {
                    getCurrentActivity()?.startActivityByShare(
                        NewVideoActivity::class.java,
                        "vid" to data.id.toString(),
                        "mediaId" to data.dalbelia_play_num.toString(),
                        "mediaUrl" to data.mediaId,
                        "cover" to data.guidePics[0].picUrl,
                        "recommendArticleSerialId" to data.relateSerialId,
                        "consultationUrl" to data.consultationUrl,
                        "qxds" to if (qxds.size > 0) qxds else null,
                        "maintainPlayPos" to true,//记录视频播放位置
                        "jumpUrl" to data.url,
                        "video_source" to "首页_推荐TAB页",
                        "extra" to data.getVideoExtra()
                    )
                } else {
                    getCurrentActivity()?.startActivityByShare(
                        NewVideoActivity::class.java,
                        "id" to data.id.toString(),
                        "cover" to data.guidePics[0].picUrl,
                        "mediaUrl" to data.mediaId,
                        "consultationUrl" to data.consultationUrl,
                        "qxds" to if (qxds.size > 0) qxds else null,
                        "maintainPlayPos" to true,//记录视频播放位置
                        "video_source" to "首页_推荐TAB页",
                        "extra" to data.getVideoExtra()
                    )
                }
            }
            //   vr看车
            28 -> {
                // Opens the 3D web page directly rather than through startActivityByShare, so no
                // NEW_TASK flag is added. A null url or no current activity opens nothing.
                data.url?.let {
                    getCurrentActivity()?.let { activity ->
                        val intent = Intent(
                            activity,
                            FullScreenWebView3DActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putString("url", it)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                }
            }
            //车系PK
            21 -> {
                // Needs serialAId non-null and serialBId non-empty. A non-empty appUrl takes
                // priority. Otherwise the two ids and the two names go to the comparison page as
                // parallel lists, A first and then B.
                if (data.serialAId != null) {
                    if (!TextUtils.isEmpty(data.serialBId)) {
                        val activity = getCurrentActivity() ?: return
                        if (!TextUtils.isEmpty(data.appUrl)) {
                            AppUriJumpUtils.dispatchByUrl(activity, null, data.appUrl)
                        } else {
                            val list: MutableList<String?> = ArrayList()
                            list.add(data.serialAId)
                            list.add(data.serialBId)
                            val list1: MutableList<String?> = ArrayList()
                            list1.add(data.serialAName)
                            list1.add(data.serialBName)
                            val outIntent = Intent(activity, CarVsWebViewActivity::class.java)
                            outIntent.putExtra("IDS_KEY", list as Serializable)
                            outIntent.putExtra("NAMES_KEY", list1 as Serializable)
                            outIntent.putExtra("TYPE_KEY", 2222)
                            IntentUtils.startActivity(activity, outIntent)
                        }
                    }
                }
            }
            //图库
            22 -> {
                // Runs only with a serialGroupId, which is passed as carSerialId together with
                // fixed where and typeId extras.
                data.serialGroupId?.let { serialGroupId ->
                    getCurrentActivity()?.let { activity ->
                        val intent = Intent(activity, CarAtlasActivity::class.java)
                        intent.putExtra("carSerialId", serialGroupId)
                        intent.putExtra("where", "CarSerialActivity")
                        intent.putExtra("typeId", "1")
                        activity.startActivity(intent)
                    }
                }
            }
            //行家短视频组
            23 -> {
                // Opens the group's own short video, using its articleId and hdUrl rather than the
                // card's id.
                val shortVideo: HomeRecommendEntity.RsDataBean.RecommendListBean = data.shortVideo
                getCurrentActivity()?.startActivityByShare(
                    NewVideoActivity::class.java,
                    "id" to shortVideo.articleId.toString(),
                    "mediaUrl" to shortVideo.hdUrl,
                    "video_source" to "首页_推荐TAB页",
                    "extra" to shortVideo.getVideoExtra()
                )
            }
            //栏目
            27 -> {
                // Only the first entry of articleList is used. Nothing happens when the list is
                // null or empty, or when that entry has no appUrl.
                if (!data.articleList.isNullOrEmpty()) {
                    val articles = data.articleList[0] as HomeRecommendEntity.RsDataBean.ArticleListBean
                    if (!TextUtils.isEmpty(articles.appUrl)) {
                        // A video link opens the player directly only when all three quality URLs
                        // are present. Any other appUrl, including a video link missing one of
                        // them, goes to URL dispatch.
                        if (articles.appUrl.startsWith("pcautobrowser://information-vedio/") && !TextUtils.isEmpty(
                                articles.fhdUrl
                            ) && !TextUtils.isEmpty(articles.hdUrl) && !TextUtils.isEmpty(articles.bdUrl)
                        ) {
                            val bundle = Bundle()
                            var vid = articles.appUrl.substring(34)
                            if (!TextUtils.isEmpty(vid)) {
                                if (vid.contains("?")) {
                                    vid = vid.substring(0, vid.indexOf("?"))
                                }
                            } else {
                                vid = ""
                            }
                            bundle.putString("vid", "$vid")
                            bundle.putString("mediaUrl", articles.hdUrl)
                            bundle.putString("cover", articles.pic)
                            bundle.putBoolean("maintainPlayPos", true)
                            // The quality list is in fhd, hd, bd order. The extra comes from the
                            // column card, not from the article.
                            val qxds: ArrayList<String?> = ArrayList<String?>()
                            qxds.add(articles.fhdUrl)
                            qxds.add(articles.hdUrl)
                            qxds.add(articles.bdUrl)
                            bundle.putStringArrayList("qxds", qxds)
                            bundle.putString("video_source", "首页_推荐TAB页")
                            bundle.putSerializable("extra", data.getVideoExtra() as Serializable)
                            // Unlike the other video jumps, this one starts through IntentUtils
                            // with a prebuilt bundle, so startActivityByShare and its NEW_TASK
                            // flag are not used.
                            IntentUtils.startActivity(getCurrentActivity(),
                                NewVideoActivity::class.java, bundle
                            )
                        } else {
                            AppUriJumpUtils.dispatchByUrl(
                                PcAcManager.getInstance().currentActivity,
                                null,
                                articles.appUrl,
                                0
                            )
                        }
                    }
                }
            }
            //热点内容、车主点评、专业评测
            55, 58, 59 -> {
                // These three types dispatch appUrl through the two-argument overload, with no
                // classfy or source label. A null appUrl does nothing.
                if (data.appUrl != null) AppUriJumpUtils.dispatchByUrl(
                    getCurrentActivity(), data.appUrl
                )
            }
            //社区动态、专题、活动
            38, 9, 10 -> {
                // Checked in order. store-click links go to the gold coin mall, and task links
                // (two schemes plus Urls.TASK_AGGREGATION_PAGE_URL) go to the gold task page, both
                // behind a login check. Anything else is dispatched with classfy and the feed
                // source label. A null url does nothing.
                if (data.url != null) if (data.url.startsWith("pcautobrowser://store-click/")) CreditActivity.gotoGoldCoinMallWithLoginCheck(
                    data.url
                )
                else if (data.url.startsWith("pcautobrowser://task-aggregation") ||
                    data.url.startsWith(Urls.TASK_AGGREGATION_PAGE_URL) ||
                    data.url.startsWith("pcautobrowser://gold-task")
                ) CreditActivity.gotoGoldCoinTaskWithLoginCheck(
                    data.url
                )
                else AppUriJumpUtils.dispatchByUrl(
                    getCurrentActivity(),
                    null,
                    data.url,
                    data.classfy,
                    "首页_信息流配置位"
                )
            }
            //极智+排行榜
            34 -> {
                // Uses wapUrl rather than url or appUrl; a null wapUrl skips the jump.
                data.wapUrl?.let {
                    AppUriJumpUtils.dispatchByUrl(
                        getCurrentActivity(),
                        null,
                        it,
                        data.classfy
                    )
                }
            }
            24 -> {
                // Builds the URL by plain string append, and only when appUrl is non-null. With
                // appUrl x?a=1 and a logged-in user 42, the result is
                // x?a=1&source='alertinfo'&userId=42. Without a user id, only the source part is
                // added. The suffix always starts with &, whatever appUrl holds.
                var userId = ""
                if (data.appUrl != null) {
                    val userData =
                        AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
                    if (userData?.userId != null) {
                        userId = userData.userId
                    }
                    var urls: String = data.appUrl
                    if (TextUtils.isEmpty(userId)) {
                        urls += "&source=\'alertinfo\'"
                    } else {
                        urls += "&source=\'alertinfo\'&userId=$userId"
                    }
                    AppUriJumpUtils.dispatchByUrl(
                        getCurrentActivity(),
                        null,
                        urls,
                        data.classfy
                    )
                }
            }
            //快速专题
            25 -> {
                // Uses appDetailUrl with the feed source label; a null value skips the jump.
                data.appDetailUrl?.let {
                    AppUriJumpUtils.dispatchByUrl(
                        getCurrentActivity(),
                        null,
                        it,
                        data.classfy,
                        "首页_信息流配置位"
                    )
                }
            }
            //车系 PK 对比报告
            31 -> {
                // Both report ids must be non-empty. Ids 100 and 200 give the PK base URL followed
                // by 100_200 and the fixed query.
                if (!TextUtils.isEmpty(data.serialReportId) && !TextUtils.isEmpty(data.competReportId)) {
                    val urlCar =
                        Urls.ICT_300_INTELLIGENT_CAR_PK_URL + data.serialReportId + "_" + data.competReportId + "?isHideTopBar=1&ad=14438"
                    AppUriJumpUtils.dispatchByUrl(
                        getCurrentActivity(),
                        null,
                        urlCar,
                        data.classfy
                    )
                }
            }
            // 车系 评测报告
            32 -> {
                // Unlike classfy 31, there is no emptiness check here, so the report URL is always
                // built and dispatched.
                val urlCar =
                    Urls.ICT_300_EVALUATION_TEST_REPORT + data.evaluationId + "?isHideTopBar=1&ad=14438"
                AppUriJumpUtils.dispatchByUrl(
                    getCurrentActivity(),
                    null,
                    urlCar,
                    data.classfy
                )
            }
            //广告
            99 -> {
                // Both counter URLs are passed to incCounterAsyn before the jump, even when touri
                // is null. The jump passes 12 where other branches pass data.classfy.
                AdUtils.incCounterAsyn(data.ccuri)
                AdUtils.incCounterAsyn(data.cc3duri)
                if (data.touri != null) {
                    AppUriJumpUtils.dispatchByUrl(
                        getCurrentActivity(),
                        null,
                        data.touri,
                        12
                    )
                }
            }
            //            直播
            30 -> AppUriJumpUtils.dispatchByUrl(
                getCurrentActivity(),
                null,
                data.url,
                data.classfy
            )
            //行家小视频
            16 -> {
                // Without a mediaId, the card opens in the article screen as a single
                // NextListBean. With a mediaId, it opens the recorder video detail list holding
                // just this bean at index 0. Both paths read guidePics[0].
                if (TextUtils.isEmpty(data.mediaId)) {
                    val bean = LittleArticleListData.NextListBean()
                    bean.setArticleBrandSerialList(data.articleBrandSerialList)
                    bean.articleId = (data.id)
                    bean.authorId = (data.authorId)
                    bean.cover = data.guidePics[0].picUrl
                    bean.firstFrameImg = data.guidePics[0].picUrl
                    bean.authorName = (data.authorName)
                    bean.hdUrl = (data.mediaId)
                    bean.durationSimple = (data.duration)
                    bean.logo = (data.headPic)
                    bean.cmtNum = (data.cmtNum)
                    bean.pubDate = (data.pubDate)
                    bean.isFollowed = (data.isFollow)
                    // The bean itself travels as article_data, alongside the fixed SENE and
                    // Video_form_Recommend values and the card's likeNum.
                    getCurrentActivity()?.startActivityByShare(
                        NewArticleActivity::class.java,
                        "article_data" to bean,
                        "SENE" to 1,
                        "Video_form_Recommend" to true,
                        "likeNum" to data.likeNum
                    )
                } else {
                    // Here mediaId feeds hdUrl, sdUrl and mediaId alike, and title is set as well.
                    val nextListBeans: ArrayList<LittleArticleListData.NextListBean> =
                        ArrayList<LittleArticleListData.NextListBean>()
                    val bean = LittleArticleListData.NextListBean()
                        bean.setArticleBrandSerialList(data.articleBrandSerialList)
                        bean.articleId = (data.id)
                        bean.authorId = (data.authorId)//视频作者id
                        bean.firstFrameImg = data.guidePics[0].picUrl//视频封面
                        bean.cover = data.guidePics[0].picUrl
                        bean.authorName = (data.authorName)
                        bean.hdUrl = (data.mediaId)
                        bean.sdUrl = (data.mediaId)//视频播放路径
                        bean.durationSimple = (data.duration)
                        bean.logo = (data.headPic)
                        bean.cmtNum = (data.cmtNum)
                        bean.pubDate = (data.pubDate)
                        bean.isFollowed = (data.isFollow)
                        bean.mediaId = (data.mediaId)
                        bean.title = (data.title)
                        bean.durationSimple = (data.duration)
                        nextListBeans.add(bean)
                        if (getCurrentActivity() == null) return
                        PocketLinkUtils.appToRecorderVideoDetailActivityFromRecommend(
                            getCurrentActivity(),
                            data.id.toString(),
                            nextListBeans,
                            0,
                            "首页_推荐TAB页", true
                        )
                }
            }
            //                            其他
            else -> {
            }
        }
    }

    /**
     * 以分享跳转方式打开页面，参数打包为 Bundle 传入
     */
    private fun Activity.startActivityByShare(clazz: Class<out Activity>, vararg pairs: Pair<String, Any?>) {
        // Shared launcher for most branches. It adds NEW_TASK, packs the pairs into extras through
        // toBundle (whose result is asserted non-null) and hands the intent to
        // AppShareViewJumpUtils instead of starting it directly.
        val intent = Intent(this, clazz)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = pairs.toBundle()!!
        intent.putExtras(bundle)
        AppShareViewJumpUtils.startActivityByShare(this, intent)
    }

    /**
     * 举报对话框
     */
    fun pcReport(
        data: HomeRecommendEntity.RsDataBean,
        adapter: BaseListAdapter,
        tvAuthor: View,
        item: RecyclerItem
    ) {
        // Every report variant follows the same steps. It builds the dialog on the anchor view's
        // context, gives it the card and its dislike data, and shows it at the anchor. On
        // callback, it submits a copy of the adapter's list without item and shows msg as a toast.
        // lifecycleOwner must be a HomeRecommendFragment or the cast throws; a null owner skips
        // the toast. This variant passes false and an empty type and sets no adapterPosition.
        val feedbackDialog = HomeRecommendFeedbackDialog(tvAuthor.context, false, "")
        val array = data.dislike
        feedbackDialog.setData(data, array)
        feedbackDialog.showWindow(tvAuthor)
        feedbackDialog.setCallback { msg ->
            val ml = adapter.currentList.toMutableList()
            // MutableList.remove drops the first element equal to item. If the item is already
            // gone, the same contents are submitted again.
            ml.remove(item)
            adapter.submitList(ml)
            adapter.lifecycleOwner?.let { (it as HomeRecommendFragment).showRecommendToast(msg) }
        }
    }

    fun pcReportCMS(
        data: HomeRecommendEntity.RsDataBean,
        adapter: BaseListAdapter,
        tvAuthor: View,
        item: RecyclerItem,
        position: Int
    ) {
        // Differs from pcReport only in passing true to the dialog and recording the adapter
        // position.
        val feedbackDialog = HomeRecommendFeedbackDialog(tvAuthor.context, true, "")
        val array = data.dislike
        feedbackDialog.setData(data, array)
        feedbackDialog.showWindow(tvAuthor)
        feedbackDialog.setCallback { msg ->
            val ml = adapter.currentList.toMutableList()
            ml.remove(item)
            adapter.submitList(ml)
            adapter.lifecycleOwner?.let { (it as HomeRecommendFragment).showRecommendToast(msg) }
        }
        feedbackDialog.adapterPosition = position
    }

    fun pcReport1(
        data: HomeRecommendEntity.RsDataBean,
        adapter: BaseListAdapter,
        tvAuthor: View,
        item: RecyclerItem,
        type: String,
        position: Int
    ) {
        // Passes the caller's type string instead of an empty one, and records the adapter
        // position.
        val feedbackDialog = HomeRecommendFeedbackDialog(tvAuthor.context, false, type)
        val array = data.dislike
        feedbackDialog.setData(data, array)
        feedbackDialog.showWindow(tvAuthor)
        feedbackDialog.setCallback { msg ->
            val ml = adapter.currentList.toMutableList()
            ml.remove(item)
            adapter.submitList(ml)
            adapter.lifecycleOwner?.let { (it as HomeRecommendFragment).showRecommendToast(msg) }
        }
        feedbackDialog.adapterPosition = position
    }

    fun pcReportTagDefault(
        data: HomeRecommendEntity.RsDataBean,
        adapter: BaseListAdapter,
        tvAuthor: View,
        item: RecyclerItem,
        type: String,
        position: Int
    ) {
        // Same arguments and steps as pcReport1.
        val feedbackDialog = HomeRecommendFeedbackDialog(tvAuthor.context, false, type)
        val array = data.dislike
        feedbackDialog.setData(data, array)
        feedbackDialog.showWindow(tvAuthor)
        feedbackDialog.setCallback { msg ->
            val ml = adapter.currentList.toMutableList()
            ml.remove(item)
            adapter.submitList(ml)
            adapter.lifecycleOwner?.let { (it as HomeRecommendFragment).showRecommendToast(msg) }
        }
        feedbackDialog.adapterPosition = position
    }

    fun pcReportOneColumn(
        data: HomeRecommendEntity.RsDataBean,
        adapter: BaseListAdapter,
        tvAuthor: View,
        item: RecyclerItem,
        position: Int
    ) {
        // Same as pcReport, apart from recording the adapter position.
        val feedbackDialog = HomeRecommendFeedbackDialog(tvAuthor.context, false, "")
        val array = data.dislike
        feedbackDialog.setData(data, array)
        feedbackDialog.showWindow(tvAuthor)
        feedbackDialog.setCallback { msg ->
            val ml = adapter.currentList.toMutableList()
            ml.remove(item)
            adapter.submitList(ml)
            adapter.lifecycleOwner?.let { (it as HomeRecommendFragment).showRecommendToast(msg) }
        }
        feedbackDialog.adapterPosition = position
    }

    /** Form with the count as argument: getSeeCounts(n) is n.getSeeCounts(). */
    @JvmName("seeCountsOf")
    fun getSeeCounts(count: Int): String = count.getSeeCounts()

    /**
     * Counts above 10000 are divided by 10000, rounded half up to one decimal and given the 万
     * suffix. For example, 12345 gives 1.2万, 15500 gives 1.6万 and 20000 gives 2.0万. 10000 itself
     * and anything smaller, negatives included, print as plain integers.
     */
    fun Int.getSeeCounts(): String {
        return if (this > 10000) {
            (BigDecimal(this).divide(BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP)).toPlainString() + "万"
        } else {
            "$this"
        }
    }

    // Forms that take the card as first argument, as the view holders call them.
    @JvmName("trackBean")
    fun track(data: HomeRecommendEntity.RsDataBean, event: String) = data.track(event)

    /**
     * Inside this object, the member extension data.exposure() and a plain exposure(data) would
     * compile to the same JVM method. The same holds for track, the sensor forms and getSeeCounts,
     * which is why each forwarding form has its own JvmName. Callers outside the object use these
     * two-argument forms.
     */
    @JvmName("exposureBean")
    fun exposure(data: HomeRecommendEntity.RsDataBean) = data.exposure()

    /**
     * With the default position of 0, the reported show position is 0 minus
     * HomeRecommendOneColumnFragment.recommendTopItemCount.
     */
    @JvmName("clickPostSensorBean")
    fun clickPostSensor(data: HomeRecommendEntity.RsDataBean, position: Int = 0) = data.clickPostSensor(position)

    @JvmName("exposurePostSensorBean")
    fun exposurePostSensor(data: HomeRecommendEntity.RsDataBean, position: Int = 0, itemView: View) =
        data.exposurePostSensor(position, itemView)

    @JvmName("contentFeedbackPostSensorBean")
    fun contentFeedbackPostSensor(data: HomeRecommendEntity.RsDataBean, position: Int = 0, optionsName: String) =
        data.contentFeedbackPostSensor(position, optionsName)

    /**
     * Sends one Sensors event built from this card's fields. Type, both categories and source are
     * added only when non-empty; the rest are always put. Those include the page, channel and
     * preseat values written by handleHomeData, so a card tracked before stamping sends whatever
     * those fields held. Any Exception raised while building or sending is caught and printed, so
     * it does not reach the view holder.
     */
    fun HomeRecommendEntity.RsDataBean.track(event: String) {
        try {
            val properties = JSONObject()
            properties.put("dalbelia_content_id", id.toString())
            properties.put("dalbelia_content_name", title)
            if (!TextUtils.isEmpty(dalbelia_content_type)) {
                properties.put("dalbelia_content_type", dalbelia_content_type)
            }
            if (!TextUtils.isEmpty(dalbelia_content_category1)) {
                properties.put("dalbelia_content_category1", dalbelia_content_category1)
            }
            if (!TextUtils.isEmpty(dalbelia_content_category2)) {
                properties.put("dalbelia_content_category2", dalbelia_content_category2)
            }
            if (!TextUtils.isEmpty(dalbelia_content_source)) {
                properties.put("dalbelia_content_source", dalbelia_content_source)
            }
            properties.put("dalbelia_card_form", picType)
            properties.put("dalbelia_series_id", relateSerialId)
            properties.put("dalbelia_series_name", relateSerialName)
            properties.put("dalbelia_publish_time", mtime)
            properties.put("dalbelia_author_Id", dalbelia_author_Id)
            properties.put("dalbelia_author_name", dalbelia_author_name)
            properties.put("dalbelia_page_name", dalbelia_page_name)
            properties.put("dalbelia_content_channel", dalbelia_content_channel)
            properties.put("dalbelia_exposure_preseat", dalbelia_exposure_preseat)
            properties.put("dalbelia_belong_module", "信息流")
            SensorsDataAPI.sharedInstance().track(event, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleHomeData(
        data: List<HomeRecommendEntity.RsDataBean>,
        isRefresh: Boolean,
        isFirstLoad: Boolean,
        pageName: String,
        channel: String,
        simpleArticle: Map<String, NewArticleBean.ArticleDataBean>?
    ) {
        // Load-type label: a refresh on first load is the default display, a later refresh is a
        // pull-down refresh, and anything else is a pull-up load.
        var showType = ""
        if (isRefresh) {
            //下拉刷新
            if (isFirstLoad) {
                showType = "默认展示"
            } else {
                showType = "下拉刷新"
            }
        } else {
            showType = "上拉刷新"
        }
        //埋点事件参数值的统一处理
        for (bean in data) {
            // Mutates each bean in place. The channel joins page and channel with a dash, so page
            // home and channel rec give home-rec.
            bean.dalbelia_exposure_preseat = showType
            bean.dalbelia_page_name = pageName
            bean.dalbelia_content_channel = pageName + "-" + channel
        }
        // Only simpleArticle and isRefresh are handed on after stamping; the data list itself is
        // not passed.
        ListDataHelper.handlerData(simpleArticle, isRefresh)
    }


    /**
     * Sends a Mofang exposure event with the card url and an extra string of device id, card id
     * and classfy, such as uid=<device>;content_id=5;content_type=1. Any exception is swallowed
     * without logging.
     */
    fun HomeRecommendEntity.RsDataBean.exposure() {
        try {
            Mofang.onExtEvent(
                getCurrentActivity(),
                8586,
                "event",
                this.url,
                0,
                null,
                null,
                "uid=" + Env.deviceId + ";content_id=" + this.id + ";content_type=" + this.classfy
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The same Mofang call as exposure, but with the click event and no device id in the extra
     * string. Failures are swallowed.
     */
    fun HomeRecommendEntity.RsDataBean.click() {
        try {
            Mofang.onExtEvent(
                getCurrentActivity(),
                8582,
                "event",
                this.url,
                0,
                null,
                null,
                "content_id=" + this.id + ";content_type=" + this.classfy
            )
        } catch (e: Exception) {
        }
    }


    /**
     * 神策埋点的内容类型
     */
    fun HomeRecommendEntity.RsDataBean.getContentType(): String {
        // Maps classfy to the content type label used in every Sensors payload; unlisted codes
        // give an empty string. Two labels depend on more than classfy. Forum posts (8) are
        // ordinary when the bean's position is above 0 and featured otherwise. Community updates
        // (38) end in video when isVideo is 1 and image-text for any other value.
        val type = when (this.classfy) {
            1 -> "原创文章"
            2 -> "行家文章"
            15 -> "行家视频"
            16 -> "行家小视频"
            3 -> "原创视频"
            26 -> "智能汽车·人物"
            21 -> "车系PK"
            37 -> "热榜"
            9 -> "专题"
            28 -> "vr看车"
            55 -> "热点内容"
            99 -> "广告"
            8 -> {
                if (this.position > 0) {
                    "论坛普通帖"
                } else {
                    "论坛精选帖"
                }
            }
            10 -> "活动"
            34 -> "极智+排行榜"
            22 -> "图库"
            33 -> "极智+单个车系的评测视频"
            38 -> "社区动态--${if (this.isVideo == 1) "视频" else "图文"}"
            30 -> "直播"
            40 -> "热门车系"
            35 -> "社区热议"
            23 -> "行家短视频组"
            27 -> "栏目"
            60 -> "AI词条"
            31 -> "智能汽车·对比"
            32 -> "智能汽车·评测"
            58 -> "车主点评"
            59 -> "专业评测"
            24->"快讯"
            25->"快速专题"
            else -> ""
        }
        return type
    }

    /**
     * 神策数仓埋点 点击事件
     * DalbeLiaHomeRecommendContentClick
     */
    fun HomeRecommendEntity.RsDataBean.clickPostSensor(position: Int = 0) {
        val type = getContentType()
        var param = ""
        // A two-series card (serialAId non-empty) reports both ids, for example {series:[1, 2]}.
        // Otherwise the first non-empty of serialId, relateSerialId and serialGroup.serialId is
        // used alone, and with none of them the parameter is empty. The exposure and feedback
        // forms below repeat this rule.
        param = if (TextUtils.isEmpty(this.serialAId)) {
            if (!TextUtils.isEmpty(this.serialId)) {
                "{series:[" + this.serialId + "]}"
            } else if (!TextUtils.isEmpty(this.relateSerialId)) {
                "{series:[" + this.relateSerialId + "]}"
            } else if (this.serialGroup != null) {
                "{series:[" + this.serialGroup.serialId + "]}"
            } else {
                ""
            }
        } else {
            "{series:[" + this.serialAId + ", " + this.serialBId + "]}"
        }

        // For classfy 26, the fixed 智能汽车·人物 label replaces the title. Short video groups (23)
        // report the group video's title, which is null when shortVideo is null.
        val titleStr = if (TextUtils.equals("智能汽车·人物", type)) {
            "智能汽车·人物"
        } else {
            if (this.classfy == 23) {
                this.shortVideo?.title
            } else {
                this.title
            }
        }
        // Community updates (38) are identified by globalId; every other card uses its numeric id
        // as a string.
        val contentId = if (this.classfy == 38) {
            this.globalId
        } else {
            this.id.toString()
        }
        // The show position subtracts the fixed top items, so list position 5 with
        // recommendTopItemCount 2 is reported as 3. The event name travels inside the map to
        // toSensorPost.
        val eventDataMap = mapOf(
            "eventName" to "DalbeLiaHomeRecommendContentClick",
            "dalbelia_content_type" to type,
            "dalbelia_content_form" to this.dalbelia_content_form,
            "dalbelia_content_name" to titleStr,
            "dalbelia_content_id" to contentId,
            "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
            "dalbelia_is_follow" to isFollow,
            "dalbelia_params" to param,//车系信息
            "dalbelia_recommend_source" to this.dalbelia_recommend_source,
            "dalbelia_content_exposure_source" to this.dalbelia_content_exposure_source
        )
        eventDataMap.toSensorPost()
    }

    /**
     * 首页推荐内容曝光(神策事件)
     */
    fun HomeRecommendEntity.RsDataBean.exposurePostSensor(position: Int = 0, itemView: View) {
        // Builds the same payload as clickPostSensor minus the eventName key; the name is passed
        // to DogCat.track instead. The video view holder calls this on every bind.
        val type = getContentType()
        var param = ""
        param =
            if (TextUtils.isEmpty(this.serialAId)) {
                if (!TextUtils.isEmpty(this.serialId)) {
                    "{series:[" + this.serialId + "]}"
                } else if (!TextUtils.isEmpty(this.relateSerialId)) {
                    "{series:[" + this.relateSerialId + "]}"
                } else if (this.serialGroup != null) {
                    "{series:[" + this.serialGroup.serialId + "]}"
                } else {
                    ""
                }
            } else {
                "{series:[" + this.serialAId + ", " + this.serialBId + "]}"
            }
        val titleStr = if (TextUtils.equals("智能汽车·人物", type)) "智能汽车·人物" else {
            if (this.classfy == 23) {
                this.shortVideo?.title
            } else {
                this.title
            }
        }
        val contentId = if (this.classfy == 38) {
            this.globalId
        } else {
            this.id.toString()
        }
        val eventDataMap = mapOf(
            "dalbelia_content_type" to type,
            "dalbelia_content_form" to this.dalbelia_content_form,
            "dalbelia_content_name" to titleStr,
            "dalbelia_content_id" to contentId,
            "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
            "dalbelia_is_follow" to isFollow,
            "dalbelia_params" to param,
            "dalbelia_recommend_source" to this.dalbelia_recommend_source,
            "dalbelia_content_exposure_source" to this.dalbelia_content_exposure_source
        )
        DogCat.track("DalbeLiaHomeRecommendContentExposure", eventDataMap.toJSONObject())
    }


    /**
     * 内容反馈(神策事件)
     */
    fun HomeRecommendEntity.RsDataBean.contentFeedbackPostSensor(
        position: Int = 0,
        optionsName: String
    ) {
        // Feedback event carrying the chosen option name. The series parameter and title follow
        // clickPostSensor, but the content id is always id, classfy 38 included.
        val type = getContentType()
        var param = ""
        param =
            if (TextUtils.isEmpty(this.serialAId)) {
                if (!TextUtils.isEmpty(this.serialId)) {
                    "{series:[" + this.serialId + "]}"
                } else if (!TextUtils.isEmpty(this.relateSerialId)) {
                    "{series:[" + this.relateSerialId + "]}"
                } else if (this.serialGroup != null) {
                    "{series:[" + this.serialGroup.serialId + "]}"
                } else {
                    ""
                }
            } else {
                "{series:[" + this.serialAId + ", " + this.serialBId + "]}"
            }
        val titleStr = if (TextUtils.equals("智能汽车·人物", type)) "智能汽车·人物" else {
            if (this.classfy == 23) {
                this.shortVideo?.title
            } else {
                this.title
            }
        }

        val eventDataMap = mapOf(
            "eventName" to "DalbeLiaRecommendContentFeedback",
            "dalbelia_options_name" to optionsName,
            "dalbelia_content_type" to type,
            "dalbelia_content_form" to this.dalbelia_content_form,
            "dalbelia_content_name" to titleStr,
            "dalbelia_content_id" to this.id.toString(),
            "dalbelia_show_position" to (position - HomeRecommendOneColumnFragment.recommendTopItemCount),
            "dalbelia_is_follow" to isFollow,
            "dalbelia_params" to param,
            "dalbelia_recommend_source" to this.dalbelia_recommend_source,
            "dalbelia_content_exposure_source" to this.dalbelia_content_exposure_source
        )
        eventDataMap.toSensorPost()
    }

}
