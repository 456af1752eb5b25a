/*
 * Registered as the app's activity lifecycle callbacks, this class does four things on each
 * transition: it forwards the event to extra listeners, keeps app-wide records of live activities,
 * sends page-view analytics, and logs page details for debugging. Creation adds the activity to
 * `acTaskList`, the weak `activitys` stack and the `topActivity` holder, and destruction removes
 * it from the first two. Start and stop pair up twice: they move `RongImManager.activityCount` up
 * and down, and they send matching appear and disappear events keyed by `getPageName`. The
 * companion lets other code subscribe through `Callback` and close activities above a given one
 * with `setToTop`.
 */
package cn.com.fentara.android.browser.module.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.bbs.browser.module.postedit.PostPublishActivity
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelEditActivity
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity
import cn.com.fentara.android.browser.arch.NavigationActivity
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.http.LogInterceptor
import cn.com.fentara.android.browser.module.askprice.newestPrice.NewestPriceActivity
import cn.com.fentara.android.browser.module.brand.BrandListFragment
import cn.com.fentara.android.browser.module.home.bbs.PostsDetailActivity
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.module.inforCenter.MineWebViewActivity
import cn.com.fentara.android.browser.module.information.InformationArticleActivity
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity
import cn.com.fentara.android.browser.module.library.CarModelWebViewActivity
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcNewActivity
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity
import cn.com.fentara.android.browser.module.library.comparison.ComparisonActivity
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity
import cn.com.fentara.android.browser.module.library.model.CarModelActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.serial.comment.CommentSuccessActivity
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsTableActivity
import cn.com.fentara.android.browser.module.library.vs.NewCarVsAddActivity
import cn.com.fentara.android.browser.module.photo.term.PhotoTermActivity
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity1
import cn.com.fentara.android.common.androidktx.acTaskList
import cn.com.fentara.android.common.rongyun.RongImManager
import cn.com.fentara.android.video.NewVideoActivity

import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.CarSeriesLittleVideoListActivity

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

/**
 * Every override does its own work after forwarding to the registered `callbacks`, so listeners
 * see each event before this class changes its records.
 */
class PcActivityLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Iterating a `CopyOnWriteArrayList` walks a snapshot, so a listener that adds or removes
        // a callback here does not change the current pass.
        callbacks.forEach { it.onActivityStarted(activity) }
        trackPageAppear(activity)
        // This is incremented on every start and decremented on every stop, so it counts
        // started-but-not-stopped activities; e.g. A started, B started, A stopped gives 1.
        RongImManager.activityCount++

        Log.i("PcActivityLifecycle", "onActivityStarted activityCount ${RongImManager.activityCount}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
        // `acTaskList` holds simple class names, not instances, so two live instances of one class
        // share an entry name.
        acTaskList.remove(activity.javaClass.simpleName)

        // Only the first entry whose referent equals the destroyed activity is removed, and the
        // loop breaks right after `remove`, so iteration never continues over the changed list.
        for (wa in activitys) {
            if (wa.get() == activity) {
                activitys.remove(wa)
                break
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
        trackPageDisAppear(activity)

        RongImManager.activityCount--

        Log.i("PcActivityLifecycle", "onActivityStopped activityCount ${RongImManager.activityCount}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        // Both creation and resume set the current activity, so returning to an older activity
        // updates it even though no create event fires.
        PcAcManager.getInstance().setCurrentActivity(activity)
        val cn = activity.javaClass.simpleName
        acTaskList.add(cn)
        // `topActivity` follows the most recently created activity, not the resumed one, and is
        // not cleared on destroy; the weak reference keeps it from holding the activity alive.
        topActivity.value = WeakReference(activity)
        // Entries are appended in creation order, which `setToTop` relies on to treat later
        // indices as activities above earlier ones.
        activitys.add(WeakReference(activity))
        if (LogInterceptor.enable) {
            // Activities whose class name contains "chuck.internal" call `commit(null)` instead of
            // being logged as a page.
            if (activity.javaClass.name.contains("chuck.internal")) {
                LogInterceptor.commit(null)
            } else {
                // Builds "Activity: Name" followed by one "key = value" line per intent extra,
                // then the saved-state keys; either part is printed as the text "null" when the
                // bundle is null, e.g. "Activity: Foo\nid = 5 null".
                LogInterceptor.log(
                    LogInterceptor.TYPE.PAGE.name,
                    "Activity: $cn\n${activity.intent?.extras?.keySet()?.joinToString("\n") {
                        "$it = ${activity.intent.extras?.get(it)}"
                    }} ${savedInstanceState?.keySet()?.joinToString("\n") {
                        "$it = ${savedInstanceState.get(it)}"
                    }}"
                )
            }
        }

    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
        // Resume only refreshes the current activity for `PcAcManager`; it does not touch the
        // stack or analytics.
        PcAcManager.getInstance().setCurrentActivity(activity)
    }


    /**
     * 页面打点，进入页面
     */
    private fun trackPageAppear(activity: Activity) {
        try {
            val pageSourceName = getPageName(activity)
            // The main tab activity, empty names and the catch-all "其它" name are all skipped, so
            // only pages with a specific name are tracked; the same test guards the disappear
            // event.
            if (activity !is DalbeliaMainTabActivity && !TextUtils.isEmpty(pageSourceName) && pageSourceName != "其它") {
                // The event key is "SimpleName_pageName" under the name "DalbeLiaPageView", built
                // the same way in `trackPageDisAppear` so the appear and disappear events pair up.
                activity::class.simpleName?.let { simpleName ->
                    DogCat.pageAppearInMillisByPageName(
                        "DalbeLiaPageView",
                        "${simpleName}_${pageSourceName}",
                        true
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from reading page data or sending the event is logged and swallowed,
            // so tracking never breaks the lifecycle dispatch.
            Log.e("PcActivityLifecycle", "Exception happens $e")
        }
    }

    /**
     * 页面打点，离开页面
     */
    private fun trackPageDisAppear(activity: Activity) {
        try {
            val pageSourceName = getPageName(activity)
            if (activity !is DalbeliaMainTabActivity && !TextUtils.isEmpty(pageSourceName) && pageSourceName != "其它") {
                // Only the disappear event carries extra data: the page name always, plus a series
                // id and a source when a supported activity type provides non-empty ones.
                val data = JSONObject()
                var dalbelia_series_id = ""
                var dalbelia_source = ""
                // Lists exactly the types handled below; other page types keep both values empty
                // and send only the page name.
                if (activity is CommonDSBridgeWebViewActivity
                    || activity is PublishCommentActivity
                    || activity is CommentSuccessActivity
                    || activity is CarSerialActivity
                    || activity is NewestPriceActivity
                    || activity is PullScreenWebViewActivity
                    || activity is PullScreenWebViewActivity1
                    || activity is SearchAppActivity) {
                    when {
                        activity is CommonDSBridgeWebViewActivity -> {
                            dalbelia_series_id = activity.carSerialId
                        }
                        activity is PublishCommentActivity -> {
                            dalbelia_series_id = activity.carSerialId
                        }
                        activity is CommentSuccessActivity -> {
                            dalbelia_series_id = activity.carSerialId
                        }
                        activity is CarSerialActivity -> {
                            // `CarSerialActivity` and `NewestPriceActivity` expose a series id
                            // that is turned into text; e.g. id 123 sends
                            // {"dalbelia_series_id":"123","dalbelia_page_name":"车型库-车系页"}.
                            dalbelia_series_id = activity.carSerialId.toString()
                        }
                        activity is NewestPriceActivity -> {
                            dalbelia_series_id = activity.getCarSerialId().toString()
                        }
                        activity is PullScreenWebViewActivity -> {
                            dalbelia_series_id = activity.carSerialId
                            dalbelia_source = activity.dalbeliaSource
                        }
                        activity is PullScreenWebViewActivity1 -> {
                            dalbelia_source = activity.dalbeliaSource
                        }
                        activity is SearchAppActivity -> {
                            dalbelia_source = activity.dalbeliaSource
                        }
                    }
                }
                // Empty values are left out of the JSON entirely rather than sent as empty
                // strings.
                if (!TextUtils.isEmpty(dalbelia_series_id)) {
                    data.put("dalbelia_series_id", dalbelia_series_id)
                }
                data.put("dalbelia_page_name", pageSourceName)
                if (!TextUtils.isEmpty(dalbelia_source)) {
                    data.put("dalbelia_source", dalbelia_source)
                }
                activity::class.simpleName?.let { simpleName ->
                    DogCat.pageDisAppearInMillisByPageName(
                        "DalbeLiaPageView",
                        "${simpleName}_${pageSourceName}",
                        true,
                        data)
                }
            }
        } catch (e: Exception) {
            Log.e("PcActivityLifecycle", "Exception happens $e")
        }
    }

    companion object {

        /**
         * No-op defaults let a subscriber override just the events it needs; instances receive
         * events only after `addCallback`.
         */
        open class Callback : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}
        }

        /**
         * Shared by every `PcActivityLifecycle` instance because it lives in the companion; the
         * copy-on-write list lets callbacks be added or removed while an event is being
         * dispatched.
         */
        private val callbacks: CopyOnWriteArrayList<Callback> = CopyOnWriteArrayList()
        fun addCallback(callback: Callback): Boolean {
            return callbacks.add(callback)
        }

        fun removeCallback(callback: Callback): Boolean {
            return callbacks.remove(callback)
        }

        /**
         * Held in `MutableLiveData` but read only through `value` here, so `getTopActivity`
         * returns null before the first creation or after the activity is garbage-collected.
         */
        private val topActivity: MutableLiveData<WeakReference<Activity>> = MutableLiveData()
        fun getTopActivity(): Activity? {
            return topActivity.value?.get()
        }

        /**
         * Finishes every tracked activity created after the given one, newest first, and returns
         * true only if at least one `finish` call was made; a null argument returns false. E.g.
         * stack [Main, A, B, C] with A gives finish C, finish B, true.
         */
        fun setToTop(activity: Activity?): Boolean {
            var finishedNum = 0
            activity?.let { top ->
                val backList = ArrayList<WeakReference<Activity>>()
                // last position of the given activity, -1 when not tracked
                var topIndex = -1
                // The whole list is scanned without breaking, so if the activity appears more than
                // once its last position wins.
                activitys.forEachIndexed { index, wa ->
                    if (wa.get() == top) {
                        topIndex = index
                    }
                }
                // When the activity is untracked, `topIndex` stays -1 and the whole stack is
                // copied, so the walk can reach the main tab activity; e.g. [Main, A, B] finishes
                // B and A, then returns false.
                if (topIndex + 1 < activitys.size) {
                    // The entries are copied because `finish` leads to `onActivityDestroyed`
                    // removing entries from `activitys`.
                    backList.addAll(activitys.subList(topIndex + 1, activitys.size))
                }
                for (wa in backList.reversed()) {
                    // Reaching DalbeliaMainTabActivity stops the walk and returns false, even if
                    // activities above it were already finished in this call.
                    if (wa.get() is DalbeliaMainTabActivity) {
                        return false
                    }
                    // Collected references and activities already finishing are skipped and do not
                    // count toward the result.
                    if (wa.get()?.isFinishing == false) {
                        wa.get()?.finish()
                        finishedNum++
                    }
                }
            }
            return finishedNum > 0
        }

        /**
         * A weak stack in creation order, appended on create and pruned on destroy; entries whose
         * activity was collected stay until a matching destroy removes them.
         */
        private val activitys = ArrayList<WeakReference<Activity>>()
    }

    /**
     * 获取当前Activity对应的页面名字
     */
    private fun getPageName(activity: Activity): String {
        // The first matching branch wins, so a type must come before any broader type that would
        // also match it; unmatched activities get "其它", which both trackers ignore.
        return when {
            activity is PullScreenWebViewActivity1 -> {
                activity.dalbeliaPageName
            }
            activity is PullScreenWebViewActivity -> {
                activity.dalbeliaPageName
            }
            activity is MineWebViewActivity -> {
                activity.dalbeliaPageName
            }
            activity is CommonDSBridgeWebViewActivity -> {
                activity.dalbeliaPageName
            }
            activity is SearchAppActivity -> {
                activity.dalbeliaPageName
            }
            activity is PublishCommentActivity -> {
                "车型库-车主说-车主说发布页"
            }
            activity is CommentSuccessActivity -> {
                "车型库-车主说-车主说发布成功页"
            }
            activity is CarSerialActivity -> {
                "车型库-车系页"
            }
            activity is CarModelActivity -> {
                "车型库-车型页"
            }
            activity is FullScreenWebView3DActivity -> {
                "车型库-图库-VR"
            }
            activity is CarAtlasActivity -> {
                activity.dalbeliaPageName
            }
            activity is PhotoTermActivity -> {
                "车型库-图库-图片详情页"
            }
            activity is ComparisonActivity -> {
                "车型库-图库-差异对比页"
            }
            activity is CarParameterOverActivity -> {
                "车型库-参配"
            }
            activity is NewCarHeaderActivity -> {
                "车型库-新车上市"
            }
            activity is CarModelWebViewActivity -> {
                activity.dalbeliaPageName
            }
            activity is NewCarVsAddActivity||activity is CarVsTableActivity-> {
                "车型库-对比"
            }
            activity is InsuranceCalcNewActivity -> {
                "车型库-购车计算"
            }
            activity is GreenPlayVideoActivity -> {
                "车型库-秒懂选车-秒懂选车播放页"
            }
            activity is NavigationActivity -> {
                // `NavigationActivity` gets a name only while its current fragment is a
                // `BrandListFragment`; with any other fragment or none, it falls back to "其它" and
                // is not tracked.
                if (activity.currentFragment != null && activity.currentFragment is BrandListFragment) {
                    "车型库-品牌车系页"
                } else {
                    "其它"
                }
            }
            activity is InformationArticleActivity -> {
                "资讯-原创文章详情页"
            }
            activity is ArticleActivity -> {
                "资讯-太平洋号文章详情页"
            }
            activity is NewVideoActivity -> {
                "资讯-原创长视频详情页"
            }
            activity is ExpertVideoActivity -> {
                "资讯-太平洋号长视频详情页"
            }
            activity is NewVideoActivity -> {
                "资讯-太平洋号短视频播放页"
            }
            activity is CarSeriesLittleVideoListActivity -> {
                "资讯-车系短视频合集页"
            }
            activity is SearchAppActivity -> {
                "搜索"
            }
            activity is PostsDetailActivity -> {
                "车友圈-车友圈详情页"
            }
            activity is PostsActivity -> {
                "车友圈-帖子详情页"
            }
            activity is PostPublishActivity||activity is TravelEditActivity -> {
                "车友圈-发帖页"
            }
            activity is CreditActivity -> {
                "积分商城"
            }
            activity is NewestPriceActivity -> {
                "车型库-车系页-车主成交价查询页"
            }
            else -> {
                "其它"
            }
        }
    }
}
