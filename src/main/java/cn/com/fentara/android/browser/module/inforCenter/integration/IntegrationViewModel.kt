/*
 * Tracks one points task at a time across the pages the user visits for it, and reports completion
 * to the server. onGoTask stores the task and arms requestTaskActivity, and the lifecycle callback
 * registered in init then captures the next created activity. Page, action, share and tab events
 * pass through isInPage, which compares pages and compares the task activity with the current one.
 * Entered pages collect in the ordered counterData set, browse tasks get a counter overlay per
 * page, and cleanTask ends the session. As a Kotlin object, all of this state is process-wide, and
 * init's hooks exist only after the first access.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.browser.module.inforCenter.integration

import cn.com.fentara.android.browser.model.integration.data.IntegrationTask
import cn.com.fentara.android.browser.model.integration.data.IntegrationTaskData
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.integration.data.IntegrationCallBack
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.IntegrationViewDuration
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.model.integration.data.BrowseTaskList as browseTaskList
import cn.com.fentara.android.browser.model.integration.data.PersonalTaskList as personalTaskList
import cn.com.fentara.android.browser.model.integration.data.PUBLISHTaskList
import cn.com.fentara.android.browser.module.home.hotpoint.HotPointDetailActivity
import cn.com.fentara.android.browser.module.inforCenter.integration.view.IntegrationCounterView
import cn.com.fentara.android.browser.module.main.PcActivityLifecycle
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.webview.DSBridgeJsApi
import cn.com.fentara.android.common.webview.util.MergeWebView
import com.google.gson.Gson
import com.velrelin.android.develop.sns.MFSnsShare
import com.velrelin.android.develop.sns.MFSnsShareListener
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity
import com.pc.livelibrary.LiveRoomActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sina.weibo.sdk.share.WbShareTransActivity
import com.tencent.connect.common.AssistActivity
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * Returns the first IntegrationTask, in declaration order, whose type string equals appUrlType. It
 * returns null when appUrlType is null or matches none, so callers treat an unknown type like no
 * task.
 */
fun IntegrationTaskData.getTaskType(): IntegrationTask? {
    return IntegrationTask.values().find {
        this.appUrlType?.equals(it.type)==true
    }
}

object IntegrationViewModel : ViewModel() {
    const val TAG = "taskCenterLog"

    /**
     * Viewed seconds, keyed by user id and then task id. In init it is replaced by the persisted
     * copy only when that copy was saved today, and setTaskDuration writes it back to preferences.
     */
    private var appHasViewTime = IntegrationViewDuration()
    /**
     * Armed by onGoTask and by the list click hooks. It is consumed either by onActivityCreated,
     * which captures the next activity, or by isInPage, which marks a matching list page as
     * inListType.
     */
    private var requestTaskActivity = false
    /**
     * Address of the task center web page, used by the finished counter click to go back when no
     * context or activity is left to raise.
     */
    private var taskCenterUrl: String? = null
    /**
     * Context passed to the last onGoTask that was not a sub-task request. It is held weakly so a
     * closed screen can still be collected.
     */
    private var taskCenterContext: WeakReference<Context?>? = null

    //数据
    private var taskActivity: WeakReference<Activity>? = null
    /**
     * Last resumed activity, leaving out the share screens filtered in onActivityResumed; isInPage
     * compares it with taskActivity.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var taskData: IntegrationTaskData? = null
    /**
     * A LinkedHashSet keeps insertion order, so fistTaskCounterData is the page where the task
     * started and lastTaskCounterData is the newest. Adding an entry equal to one already present
     * changes neither the size nor the order.
     */
    private var counterData = LinkedHashSet<IntegrationCounterData>()
    /**
     * Weak references to every counter overlay added by setCounterView, so cleanAllView and the
     * finish callback can reach them without keeping pages alive.
     */
    internal var counterViews = ArrayList<WeakReference<IntegrationCounterView>>()

    private var shareSuccessTime = 0L
    private var homeTabPos = 0
    private var mainTabPos = 0
    private var taskCenterActionTime = 0L //任务中心动作时间，1秒内的activity不清除


    /**
     * When true, counters on the home pages use the Top3 offset instead of Top2; it is read only
     * when setCounterView adds a counter.
     */
    var hasMainTabAVView = false
    /**
     * Decides whether an event belongs to the active task. It is not a pure check: it may consume
     * requestTaskActivity and set inListType or inListSubType on data, and those flags stay set
     * even when it returns false. With no active task it always returns false.
     */
    private fun isInPage(data: IntegrationCounterData? = null): Boolean {
        var result = true
        taskData?.let {
            val pageType = it.getTaskType()
            // Matches either by the page of the task's enum type or by the raw page value the task
            // carries.
            var samePage = pageType?.page == data?.page || it.appUrlPage == data?.page?.value
            val inListPage = data?.page == PageType.HOME_HOT_PAGE
                    || data?.page == PageType.HOME_PAGE
                    || data?.page == PageType.COMMUNITY_MAIN
                    || data?.page == PageType.SCENE_CAR
            // Covers a detail page opened from the list page where the task started, e.g. first
            // page COMMUNITY_MAIN and then POST_DETAIL. Such data is marked inListSubType, so
            // onPageOut only drops it from the set.
            val isHotDetailPage =
                (fistTaskCounterData?.page == PageType.HOME_HOT_PAGE && data?.page == PageType.HOT_DETAIL_PAGE)
                        || (fistTaskCounterData?.page == PageType.HOME_PAGE && (data?.page == PageType.VIDEO_PAGE || data?.page == PageType.ARTICLE_PAGE))
                        ||(fistTaskCounterData?.page == PageType.COMMUNITY_MAIN && data?.page == PageType.POST_DETAIL)

            // Example: for a task whose page is HOME_PAGE, onGoTask arms the flag, then onPageIn
            // for HOME_PAGE makes samePage and inListPage true. The data becomes inListType, and
            // the flag is cleared for later pages.
            if (samePage && inListPage && requestTaskActivity) {
                requestTaskActivity = false
                data?.inListType = true
            }

            if (isHotDetailPage && data != null) data.inListSubType = true
        }

        if (taskData != null) {
            val taskAct = taskActivity?.get()
            val currentAct = currentActivity?.get()
            // An event is rejected only when the user is on an activity other than the task
            // activity, the data is not bound to this task, and the page is not a marked list
            // page. Even then, personal-info tasks keep true, and share tasks whose first page is
            // a list page are let through.
            if (taskAct != currentAct
                && taskData != data?.taskData
                && data?.inListType != true
            ) {
                val isPersonInfo = personalTaskList.contains(taskData?.getTaskType())
                if (!isPersonInfo) {
                    if (fistTaskCounterData?.inListType == true) {
                        val isShare = taskData?.appUrlType == IntegrationTask.SHARE_COMMON.type
                        if (!isShare) result = false
                    } else {
                        result = false
                    }
                }
            }
        } else {
            result = false
        }

        taskData?.let {
            Log.d(
                TAG,
                "isInPage: " +
                        "result:$result" +
                        "taskActivity:" + taskActivity?.get() + " " +
                        "currentActivity:" + currentActivity?.get() + " " +
                        "inListType:" + data?.inListType + " " +
                        "inListSubType:" + data?.inListSubType + " " +
                        "taskData:$taskData data.taskData:" + data?.taskData
            )
        }

        return result
    }

    /**
     * First and last pages in entry order; both are null when no page is tracked.
     */
    val fistTaskCounterData
        get() = counterData.firstOrNull()
    val lastTaskCounterData
        get() = counterData.lastOrNull()
    val pageSize
        get() = counterData.size


    /**
     * Starts a task. A normal request resets any previous task and stores the context. A sub-task
     * request, flagged by the counter click, keeps the tracked pages and context so the same
     * session continues.
     */
    fun onGoTask(task: IntegrationTaskData, context: Context? = null, webView: MergeWebView? =null) {
        taskCenterActionTime =  System.currentTimeMillis()
        // The URL is read in a posted runnable, so it is stored after this method returns, and the
        // log line below still shows the previous value. An empty URL keeps the old one.
        webView?.view()?.post {
            webView.url()?.let {
                if (it.isNotEmpty()) {
                    taskCenterUrl =  webView.url()
                }
            }
        }
        Log.d(TAG, "onGoTask: $task $taskCenterUrl")
        if(task.appSubTaskRequest != true)  {
            cleanTask()
            taskCenterContext = WeakReference(context)
        }
        // Cleared so that a later onGoTask with this same object starts a fresh session.
        task.appSubTaskRequest = false
        taskData = task

        // Lets the next created activity, or a matching list page, be claimed for this task.
        requestTaskActivity = true
    }

    fun onPageIn(data: IntegrationCounterData? = null) {
        onPageIn(data, null)
    }

    fun onPageIn(data: IntegrationCounterData? = null, rootView: View? = null) {
        // Pages that report the legacy protocol type take the active task's page, so the samePage
        // test in isInPage can match.
        if(taskData!= null && data?.page == PageType.LEGACY_COMMON_PROTOCOL) data.page = taskData?.getTaskType()?.page

        // Accepted data is bound to the active task, which later lets onPageOut tell task pages
        // from unrelated ones.
        if (isInPage(data)) {
            Log.d(TAG, "onPageIn: $data")
            data?.taskData = taskData
            rootView?.let { data?.rootView = WeakReference(it) }
            data?.let { counterData.add(it) }
            // Counter overlays exist only for browse tasks and need a live root view to attach to.
            if(browseTaskList.contains(taskData?.getTaskType()) && data?.rootView?.get() != null) setCounterView(data)
        }
    }

    fun onPageOut(data: IntegrationCounterData? = null) {
        onPageOut(data, false)
    }

    /**
     * Example: counterData holds a list page and a detail page. The detail page leaving with
     * pageSize 2 is only removed. The list page then leaving with pageSize 1 reaches cleanTask if
     * isInPage accepts it. Exceptions inside are swallowed by runCatching.
     */
    fun onPageOut(data: IntegrationCounterData? = null, inside: Boolean = false) {
        runCatching {
            // Apart from an internal call with no data, only the last tracked page leaving ends the
            // session; with several pages, a detail sub-page, or a page not bound to a task, the page is just dropped from counterData.
            if (!(inside && data == null) && (pageSize > 1 || data?.inListSubType == true || (data != null && data.taskData == null))) {
                data?.let {  counterData.remove(it) }
            } else {
                // An outside call without data is ignored; because runCatching is inline, this
                // return leaves onPageOut itself.
                if (data == null && !inside) return
                if (inside && data == null || isInPage(data)) {
                    Log.d(TAG, "onPageOut: $data")
                    cleanTask(data)
                }
            }
        }
    }

    /**
     * During a wide-screen change the session survives: with one tracked page, the flag is rearmed
     * and taskActivity is dropped so the recreated activity gets captured again. Otherwise the
     * task, its pages and its overlays are all reset.
     */
    fun cleanTask(data: IntegrationCounterData? = null) {
        val isWideScreenOn = ScreenUtil.isOnChangeWideTime()
        Log.d(TAG, "cleanTask: wideChange:$isWideScreenOn")
        if(isWideScreenOn) {//屏幕翻转
            if(pageSize == 1) {
                requestTaskActivity = true
                taskActivity = null
            }
        }else {
            taskData = null
            taskActivity = null
            counterData.clear()
            cleanAllView()
            data?.let { counterData.remove(it) }
        }
    }

    /**
     * integrationSP start
     */
    fun getTaskDuration(): Int {
        // With no active task, or no stored value for the current user, the result is 0 seconds.
        if (taskData?.taskId == null) return 0

        return appHasViewTime.durationMap[AccountUtils.getUserId()]?.get(taskData?.taskId!!) ?: 0
    }

    fun setTaskDuration(duration: Int) {
        if (taskData?.taskId == null) return
        // An unchanged value returns early so preferences are not rewritten; the per-user map is
        // created on the first write.
        if (appHasViewTime.durationMap[AccountUtils.getUserId()]?.get(taskData?.taskId!!) == duration) return
        Log.d(TAG, "progress: $duration")
        if (appHasViewTime.durationMap[AccountUtils.getUserId()] == null) {
            appHasViewTime.durationMap[AccountUtils.getUserId()] = HashMap()
        }

        appHasViewTime.durationMap[AccountUtils.getUserId()]?.set(taskData?.taskId!!, duration)

        // The whole record is saved as JSON, including the time set in init that the next start
        // checks against today.
        PreferencesUtil.setPreferences(
            ContextHelper.application,
            "integration",
            "duration",
            Gson().toJson(appHasViewTime)
        )
    }

    /**
     * integrationSP over
     */

    fun onAction(type: IntegrationTask, taskDataAnswer: IntegrationTaskData? = null, data: IntegrationCounterData? = null) {
        // Publish actions count for any active task; other actions must match the active task's
        // type. The active taskData is what gets uploaded, and taskDataAnswer only overrides its
        // content and question ids.
        if(isInPage(data)) {
            if (PUBLISHTaskList.contains(type) || type.type == taskData?.appUrlType) {
                Log.d(TAG, "onAction: $type $taskData")
                taskData?.let { uploadTask(it, taskDataAnswer) }
            }
        }
    }

    fun uploadTask(
        subTaskType: String? = null, taskId: Int? = null, taskType: String? = null, contentId: String? = null
    ) {
        // With a taskId, a standalone task is built and uploaded regardless of the active one.
        // Without one, the active task is uploaded only if its subTaskType equals the given value,
        // so two nulls also match.
        if(taskId!= null) {
            uploadTask(IntegrationTaskData( subTaskType =subTaskType, taskId =taskId, taskType =taskType).apply { appFinishId = contentId } )
        }else if(taskData != null && subTaskType == taskData?.subTaskType){
            taskData?.let { uploadTask(it) }
        }
    }

    fun uploadTask(task: IntegrationTaskData, taskDataAnswer: IntegrationTaskData? = null) {
        // With no page tracked, the task is marked finished before sending. The duration reset
        // below applies to the active taskData, which need not be task.
        if(pageSize == 0) task.setFinish()
        setTaskDuration(0)
        val taskType = task.taskType
        val subTaskId = task.subTaskType
        // Values from the answer take precedence over the task's own content and question ids.
        val contentId = taskDataAnswer?.appFinishId ?: task.appFinishId
        val taskId = task.taskId
        val duration = task.appFinishDuration
        val sourceType = task.sourceType
        val contentType = task.contentType
        val answerId = taskDataAnswer?.questionId ?: task.questionId
        val jsonObject = JSONObject()
        runCatching {
            jsonObject.put("taskType", taskType)
            jsonObject.put("subTaskType", subTaskId)
            // Non-numeric ids become null, and JSONObject.put with a null value removes the key,
            // so the field is left out of the body.
            jsonObject.put("contentId", contentId?.toLongOrNull())
            jsonObject.put("taskId", taskId)
            jsonObject.put("duration", duration)
            jsonObject.put("sourceType", sourceType)
            jsonObject.put("contentType", contentType)
            // Defaults to 1 when the task has no finished count.
            jsonObject.put("finishTaskIndex", task.finishTaskNum ?: 1)
            jsonObject.put("questionId", answerId)
            // The share URL is sent only for SHARE_TARGET tasks.
            jsonObject.put("shareUrl", if(task.appUrlType == IntegrationTask.SHARE_TARGET.type ) task.appUrlString else null)
        }
        val jsonBody = jsonObject.toString()
        val body = RequestBody.create(MediaType.parse("application/json"), jsonBody)
        val url = UrlBuilder.ParamsBuilder(Urls.UPLOAD_TASK).build()
        val request = Request.Builder().url(url).post(body).build()

        Log.d(TAG, "uploadTask before: $jsonBody")

        val okHttpClient = PCHttpManager.okHttpClient

        // Sent asynchronously on the shared client. Failures are only logged and not retried, and
        // both callbacks run off the main thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "uploadTask fail: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val data = response.body()?.string()
                    val json = JSONObject(data)
                    Log.d(TAG, "uploadTask suc: $data")
                    // Only status 1 inside the data object counts as success, which triggers the
                    // tracking event and a page refresh. A null or non-JSON body throws and is
                    // caught below.
                    if (json.optJSONObject("data")?.optInt("status") == 1) {
                        taskMD(task)
                        updatePageDataInWebView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Removes each overlay that is still alive from its parent, then drops all references.
     */
    private fun cleanAllView() {
        Log.d(TAG, "cleanAllView")
        counterViews.forEach {
            (it.get()?.parent as? ViewGroup)?.removeView(it.get())
        }
        counterViews.clear()
    }

    /**
     * Adds a counter overlay for one page and wires up its click and finish behaviour.
     */
    private fun setCounterView(data: IntegrationCounterData) {
        var task = data.taskData ?: return
        val rootView = data.rootView.get()
        // A root that already holds a counter gets no second one, for example when the same page
        // enters again.
        val currentView = rootView?.findViewById<View>(R.id.integrationCounterView)
        if(currentView != null)  {
            return
        }

        // Home list pages move the counter to a different offset when the main tab has the extra
        // view.
        if (data.page == PageType.HOME_PAGE || data.page == PageType.HOME_HOT_PAGE) data.topPercent = if (hasMainTabAVView) IntegrationCounterTopPercent.Top3 else IntegrationCounterTopPercent.Top2

        val view = IntegrationCounterView.addView(data)
        if (view != null) {
            counterViews.add(WeakReference(view))
            view.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Clicks act only once the counter has finished, or when it shows no progress.
                if (view.finish || !data.showProgress) {
                    // While sub-tasks remain, the web bridge is asked to open the next item, with
                    // appSubTaskRequest set so onGoTask keeps the session. For example,
                    // appFinishTaskNum 2 is sent as 3, and the completion callbacks are ignored.
                    if (!task.isFinishNum) {
                        task.appSubTaskRequest = true
                        val json = Gson().toJson(task)
                        val jsonObject = JSONObject(json).apply {
                            put("appFinishTaskNum", task.appFinishTaskNum + 1)
                        }
                        val context = taskCenterContext?.get() ?: view.context

                        // A new WebView serves as host for the bridge API; the task center context
                        // is preferred over the view's own.
                        DSBridgeJsApi(WebView(context))
                            .navigateTo(jsonObject, object : CompletionHandler<String?> {
                                override fun complete(retValue: String?) {}

                                override fun complete() {}

                                override fun setProgressData(value: String?) {}
                            })
                    } else {
                        // When all sub-tasks are done, the counter is removed and the session
                        // ends. The task center is then reached through its activity, or through
                        // the bridge web page for taskCenterUrl when there is no context or
                        // PcActivityLifecycle.setToTop returns false.
                        val parent = (view.parent as ViewGroup)
                        parent.removeView(view)
                        // Ends the session through cleanTask, which clears taskData and the
                        // counters unless a wide-screen change is in progress.
                        IntegrationViewModel.onPageOut(inside = true)
                        val context = taskCenterContext?.get()
                        if(context == null) {
                            cleanAllView()
                            taskCenterUrl?.let {  //点击直接跳转
                                AppUriJumpUtils.dispatchByUrl(view.context, "pcautobrowser://common-bridge-web?uri=${it}")
                            }
                        } else if (!PcActivityLifecycle.setToTop(context.getActivity())) { //点击直接跳转
                            cleanAllView()
                            taskCenterUrl?.let {  //点击直接跳转
                                AppUriJumpUtils.dispatchByUrl(view.context, "pcautobrowser://common-bridge-web?uri=${it}")
                            }
                        }
                    }
                }
            }

            // On finish, every live counter's task is marked finished and relabelled. The finish
            // is then reported as an action of this task's type, with data serving as both the
            // answer source and the page.
            data.finishCallback = { isFinish ->
                if (isFinish)  {
                    setTaskDuration(0)
                    counterViews.forEach {
                        it.get()?.let { item ->
                            item.counterData?.taskData?.setFinish()
                            setCounterViewStatus(item)
                        }
                    }

                    task.getTaskType()?.let {
                        onAction(it, data.taskData, data)
                    }
                }
            }

            setCounterViewStatus(view)
            // Progress starts at once unless the page uses the placeholder text that waits for the
            // user to pick content.
            if(view.counterData?.customerText != "选择内容开始") view.startProgress(task.viewDuration ?: 0, true, data.taskData?.isFinishNum)
        }
    }

    /**
     * Picks the counter label in priority order: custom text, then car series, staged video, feed
     * video and the default browse label. Each finished case shows the same finished label.
     */
    internal fun setCounterViewStatus(view: IntegrationCounterView) {
        val taskData = view.counterData?.taskData ?: return
        val showProgress = view.counterData?.showProgress ?: true
        val customText = view.counterData?.customerText
        if(customText!= null)  {
            if(taskData.isFinishNum) {
                view.setText(taskData.point ?: 0,"完成返回", showProgress)
            }else {
                view.setText(taskData.point ?: 0, customText, showProgress)
            }
        }else if (taskData.getTaskType() == IntegrationTask.RECOMMEND_CAR_SERIES) {
            if(!taskData.isFinishNum) {
                if (view.finish) {
                    view.setText(
                        taskData.point ?: 0,
                        "浏览下一个\n${taskData.finishTaskNum}/${taskData.taskNum}",
                        showProgress
                    )
                } else {
                    view.setText(
                        taskData.point ?: 0,
                        "浏览${taskData.viewDuration ?: 0}s\n${taskData.finishTaskNum}/${taskData.taskNum}",
                        showProgress
                    )
                }
            }else {
                view.setText(taskData.point ?: 0,"完成返回\n${taskData.finishTaskNum}/${taskData.taskNum}", showProgress)
            }
        } else if (taskData.getTaskType() == IntegrationTask.BROWSE_RECOMMENDED_VIDEOS && taskData.viewVideoStages != null) {
            if (taskData.isFinishNum) {
                view.setText(taskData.point ?: 0, "完成返回", showProgress)
            } else if(taskData.finishTaskNum == null || taskData.finishTaskNum != 0){
                view.setText(
                    taskData.point ?: 0, "已赚${taskData.videoFinishCoin()}积分\n" + "浏览" + "${taskData.viewDuration ?: 0}s", showProgress
                )
                view.startProgress(taskData.viewDuration ?: 0, true)
            }  else {
                view.setText(taskData.point ?: 0, "浏览" + "${taskData.viewDuration ?: 0}s", showProgress)
            }
        }else if (taskData.getTaskType() == IntegrationTask.FEED_VIDEO) {
            if (taskData.isFinishNum) {
                // Finished feed video tasks pass a null point.
                view.setText(null,"完成返回", showProgress)
            } else {
                view.setText(taskData.point ?: 0, "浏览" + "${taskData.viewDuration ?: 0}s", showProgress)
            }
        } else {
            if (taskData.isFinishNum) {
                view.setText(taskData.point ?: 0, "完成返回", showProgress)
            } else {
                view.setText(taskData.point ?: 0, "浏览" + "${taskData.viewDuration ?: 0}s", showProgress)
            }
        }
    }

    /**
     * Asks the top web page to refresh by calling its updatePageData script, and does nothing
     * unless that page is a live CommonDSBridgeWebViewActivity. runOnUiThread is needed because
     * upload responses arrive off the main thread.
     */
    internal fun updatePageDataInWebView() {
        val currentActivity = PcActivityLifecycle.getTopActivity() as? CommonDSBridgeWebViewActivity ?: return
        if (currentActivity.isFinishing || currentActivity.isDestroyed) return
        currentActivity.runOnUiThread {
            currentActivity.id_web_view.evaluateJavascript("javascript:updatePageData()", ValueCallback<String> {})
        }
    }

    /**
     * Sends a tracking event with the task's type name and its taskName, or its showName when
     * taskName is null. Errors are printed and never thrown.
     */
    fun taskMD(task: IntegrationTaskData) {
        try {
            val taskMdMap = JSONObject()
            taskMdMap.put("dalbelia_task_type", task.getTaskTypeName()) //任务类型
            taskMdMap.put("dalbelia_task_theme", task.taskName?: task.showName) //任务文案
            DogCat.track("DalbeLiaTaskCenter", taskMdMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun onHomeTabChange(index: Int) {
        homeTabPos = index
        if(taskData == null) return
        // A session that started on a list page ends when the tab changes, except within 1000 ms
        // of onGoTask. A change 400 ms after it keeps the task; one 1500 ms after it ends the
        // task.
        if(fistTaskCounterData?.inListType == true && System.currentTimeMillis() - taskCenterActionTime > 1000){
            cleanTask()
        }
    }

    fun onMainTabChange(index: Int) {
        mainTabPos = index
        if(taskData == null) return
        if(fistTaskCounterData?.inListType == true && System.currentTimeMillis() - taskCenterActionTime > 1000){
            cleanTask()
        }
    }

    fun onHomeHotTabListItemClick() {
        // Rearms capture so the detail screen opened from the list is claimed as the task
        // activity. Ignored unless the session started on a list page.
        if(fistTaskCounterData?.inListType == true){
            Log.d(TAG, "onHomeHotTabListItemClick")
            requestTaskActivity = true
        }
    }

    fun onHomeRecommendedFocusClick() {
        if(fistTaskCounterData?.inListType == true){
            Log.d(TAG, "onHomeRecommendedFocusClick")
            requestTaskActivity = true
        }
    }

    fun onHomeRecommendedListClick() {
        if(fistTaskCounterData?.inListType == true){
            Log.d(TAG, "onHomeRecommendedListClick")
            requestTaskActivity = true
        }
    }

    fun onCommunityListClick() {
        if(fistTaskCounterData?.inListType == true){
            Log.d(TAG, "onCommunityListClick")
            requestTaskActivity = true
        }
    }

    fun onShareSuccess(context: Context? = null) {
        Log.d(TAG, "onShareSuccess $context before: ${System.currentTimeMillis() - shareSuccessTime} ${isInPage()}")
        // Shares of a SHARE_COMMON task that started on COMMUNITY_MAIN pass even when isInPage
        // rejects them.
        val isCommentShare = taskData?.getTaskType()?.type == IntegrationTask.SHARE_COMMON.type && fistTaskCounterData?.page == PageType.COMMUNITY_MAIN
        if(isInPage()|| isCommentShare ) {
            Log.d(TAG, "onShareSuccess $context")
            // A call within 200 ms of the previous accepted call is ignored. The timestamp below
            // is refreshed on every accepted call, ignored ones included.
            if(System.currentTimeMillis() - shareSuccessTime > 200) { //防止重复
                val  taskType  = taskData?.getTaskType()
                if(taskType != null && taskType.type == IntegrationTask.SHARE_TARGET.type) {
                    onAction(taskType)
                }else if(taskType != null && taskType.type == IntegrationTask.SHARE_COMMON.type) {
                    // Common shares count only from a detail sub-page or in the community case.
                    if(lastTaskCounterData?.inListSubType == true || isCommentShare) onAction(taskType)
                }
            }
            shareSuccessTime = System.currentTimeMillis()
        }
    }

    /**
     * Restores today's durations; a record from another day, or unreadable JSON, clears the stored
     * value.
     */
    init {
        val json = PreferencesUtil.getPreference(ContextHelper.application, "integration", "duration", null)
        if(json != null)  {
            try {
                val time = Gson().fromJson(json, IntegrationViewDuration::class.java)
                if(time != null) {
                    if( TimeUtils.isToday(time.time)) {
                        appHasViewTime = time
                    }else {
                        PreferencesUtil.setPreferences(ContextHelper.application, "integration", "duration", null)
                    }
                }
            }catch (e: Exception) {
                PreferencesUtil.setPreferences(ContextHelper.application, "integration", "duration", null)
            }
        }

        // Stamped with the current time so that the next save is dated today.
        appHasViewTime.time = System.currentTimeMillis()
        Log.d(TAG, "IntegrationViewModel init: duration: $appHasViewTime")

        PcActivityLifecycle.addCallback(object : PcActivityLifecycle.Companion.Callback(){
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // A hot point detail screen opened from the hot list is claimed even when the flag
                // is not armed.
                val taskPageMatch = (fistTaskCounterData?.page == PageType.HOME_HOT_PAGE && activity is  HotPointDetailActivity)

                if ( requestTaskActivity || taskPageMatch) {
                    // Live tasks wait for the live room screen; any other screen returns early and
                    // leaves the flag armed.
                    if(taskData?.appUrlPage == PageType.LIVE_DETAIL.value && activity !is LiveRoomActivity)  return
                    Log.d(TAG, "onActivityCreated: $activity")
                    requestTaskActivity = false
                    taskActivity = WeakReference(activity)
                    currentActivity = taskActivity
                }
            }
            
            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Destruction of the task activity ends the session as an internal page-out.
                if(taskData != null && taskActivity?.get() == activity) {
                    Log.d(TAG, "onActivityDestroyed: $activity")
                    onPageOut(inside = true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                // Share channel screens are skipped, so opening a share sheet does not count as
                // leaving the task page.
                if(activity !is MFSnsSelectPlatformNewActivity && activity !is WbShareTransActivity && activity !is AssistActivity) {
                    currentActivity = WeakReference(activity)
                }
            }
        })

        MFSnsShare.addShareListener(object : MFSnsShareListener() {
            override fun onFailed(context: Context?, errorMessage: String?) {}
            // A tap on a share channel is treated as a successful share.
            override fun shareClickJump(channelTag: Int) { onShareSuccess() }
            override fun onTencentFailed(context: Context?, obj: Any?) {}
        })

        // Routes page and action events reported elsewhere into this object; the single-argument
        // page-out passes inside = false.
        IntegrationCallBack.callBack = (object : IntegrationCallBack {
            override fun onPageIn(data: IntegrationCounterData?) { IntegrationViewModel.onPageIn(data)}
            override fun onPageOut(data: IntegrationCounterData?) { IntegrationViewModel.onPageOut(data )}
            override fun onAction(type: IntegrationTask, taskDataAnswer: IntegrationTaskData?) =  IntegrationViewModel.onAction(type, taskDataAnswer)
        })
    }
}
