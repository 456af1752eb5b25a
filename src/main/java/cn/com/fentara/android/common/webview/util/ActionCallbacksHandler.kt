/*
 * Lets a web page reach native features through dsbridge calls: calendar reminders, a comment
 * input dialog, car model pickers, login, sharing, address selection, real-name and creator
 * authentication, and page exposure tracking. Each reply goes back through a CompletionHandler as
 * the JSON form of a DSBridgeCommonModel. Most asynchronous calls park their handler in the single
 * mHandler slot, and an activity result callback, an EventBus event or the calendar permission
 * dialog answers it later; login uses its own slot. The instance must be added as a lifecycle
 * observer of its host, because ON_CREATE registers it on EventBus and creates the activity result
 * launchers, and ON_DESTROY tears both down. Share content received from the page is kept in
 * mfSnsShareContent and rendered through a lazily created ShareModule.
 */
package cn.com.fentara.android.common.webview.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.even.UserEvent
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.common.calendar.CalendarBean
import cn.com.fentara.android.common.calendar.CalendarUtils
import cn.com.fentara.android.common.model.js.DSBridgeCommonModel
import cn.com.fentara.android.common.webview.ActionCallbacks
import cn.com.fentara.android.common.webview.BaseWebView
import cn.com.fentara.android.common.webview.combine.CombineWebView
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog
import cn.com.fentara.android.community.share.ShareBottomCallbacks
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.personal.address.MyAddressActivity
import cn.com.fentara.android.personal.address.entity.Address
import cn.com.fentara.android.personal.kol.ApplyKolActivity
import cn.com.fentara.android.personal.kol.data.CreatorAuthResult
import cn.com.fentara.android.personal.realname.RealNameVerificationActivity
import cn.com.fentara.android.personal.realname.data.RealNameAuthResult

import com.velrelin.android.develop.sns.MFSnsShareContent
import com.pc.livelibrary.dialog.LiveCommonDialog
import com.pc.utils.json.JsonUtil
import com.pc.utils.permission.Permissions
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

/**
 * T is used only as the type parameter of ActionHolder. The host is read from actionHolder.holder,
 * which is checked as FragmentActivity, Fragment or WebViewInfo.
 */
class ActionCallbacksHandler<T> : ActionCallbacks, LifecycleEventObserver {

    /**
     * Supplies context, which can be null and is checked before most UI work, and holder, the host
     * whose type decides launcher registration and page tracking.
     */
    val actionHolder: ActionHolder<T>
    /**
     * When both web views are set, getContext and loadUrl prefer this one over webView2.
     */
    var webView: CombineWebView? = null
    var webView2: BaseWebView? = null

    /**
     * Created at most once by initShareModule, with the context actionHolder held at that moment,
     * and then reused for every share sheet.
     */
    var shareModule: ShareModule? = null

    /**
     * Holds the reminder requested while calendar permission is missing. Its uri is empty until
     * the event is inserted in the permission grant callback.
     */
    private var mCalendarBean: CalendarBean? = null

    /**
     * All three launchers stay null until ON_CREATE registers them. The bridge methods call them
     * with ?.launch, so a call made earlier opens nothing and never replies.
     */
    private var getRealNameAuth: ActivityResultLauncher<Unit>? = null
    private var creatorAuth: ActivityResultLauncher<ApplyKolActivity.CreatorAuth.Option>? = null
    private var getAddress: ActivityResultLauncher<MyAddressActivity.SelectAddress.Option>? = null

    /**
     * Receives each share call after this class has handled it, on the UI thread. It is set to
     * null on ON_DESTROY.
     */
    var shareCallbacks: ShareCallbacks? = null

    var baseInfoCallbacks: BaseInfoCallbacks? = null

    private var mCommentBottomDialog: NormalCommentBottomDialog? = null

    /**
     * One shared slot for the pending bridge reply. Calendar, car model, address and auth
     * calls all overwrite it, so only the latest caller gets an answer. The activity result
     * callbacks and the car model EventBus handlers clear it after replying.
     */
    private var mHandler: CompletionHandler<String>? = null

    // Pending reply for a login call, answered once by onEvent(UserEvent).
    private var mLoginHandler: CompletionHandler<String>? = null

    /**
     * The latest share content from the page. setShareCardData changes its poster fields in place,
     * and the share click callback reads it at click time.
     */
    var mfSnsShareContent: MFSnsShareContent? = null

    /**
     * Both values are set only by setPageExposureData. ON_START reads the name, and ON_STOP needs
     * both before it reports.
     */
    protected var mEventName: String? = null
    protected var mExposureProperty: JSONObject? = null

    /**
     * The share module is built here, so it uses actionHolder.context as it is at construction
     * time.
     */
    constructor(
        actionHolder: ActionHolder<T>,
        webView: CombineWebView? = null,
        webView2: BaseWebView? = null
    ) {
        this.actionHolder = actionHolder
        this.webView = webView
        this.webView2 = webView2

        initShareModule()
    }

    /**
     * Lets the host react to share calls after this class has stored the content and, for
     * startShareContent, shown the share sheet.
     */
    interface ShareCallbacks {
        fun startShareContent(snsShareContent: MFSnsShareContent?)
        fun setShareContent(snsShareContent: MFSnsShareContent?)
        fun setShareCardData(cardData: JSONObject?)
    }

    interface BaseInfoCallbacks {
        fun setPageParams(pageParams: JSONObject?)
    }

    override fun changeDisableSliding(b: Boolean) {

    }

    override fun setNavigationStyle(
        title: String?,
        titleColor: String?,
        hidden: Int,
        transit: Int,
        showRightButton: Boolean,
        buttonType: Int
    ) {

    }

    /**
     * Only one comment dialog exists at a time, because any previous one is dismissed first. With
     * no context the method returns without ever completing the handler. The dialog callback
     * replies with the entered value as data and then dismisses the dialog.
     */
    private fun showCommentPop(
        handler: CompletionHandler<String>,
        placeHolder: String,
        maxCount: Int,
        minCount: Int
    ) {

        if (mCommentBottomDialog != null) {
            mCommentBottomDialog?.dismiss()
        }
        if (actionHolder.context == null) {
            return
        }

        mCommentBottomDialog =
            NormalCommentBottomDialog.Builder(actionHolder.context!!)
                .placeholder(placeHolder)
                .maxCount(maxCount)
                .minCount(minCount)
                .callback {
                    Log.d(
                        "前端交互",
                        "handlerValue:---> " + it
                    )
                    // Only data is set, so code and msg keep the model's defaults for a normal
                    // reply.
                    val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                        data = it
                    }
                    handler.complete(JsonUtil.toJson(dsBridgeCommonModel))

                    mCommentBottomDialog?.dismiss()

                }
                .build()

        mCommentBottomDialog?.show()

    }

    /**
     * Takes one of two paths. If either calendar permission is missing, it stores the handler and
     * the request in shared fields, and the permission dialog flow replies later. Otherwise it
     * inserts the event now, caches it under key and replies with the event uri. When the insert
     * returns an empty uri, the handler is left uncompleted.
     */
    override fun setCalendar(
        key: String?,
        title: String?,
        notes: String?,
        startDate: Long,
        endDate: Long,
        allDay: Boolean,
        handler: CompletionHandler<String>?
    ) {

        val context = actionHolder.context ?: return

        // Both read and write permission are required. Lacking either one sends the call through
        // the dialog.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
        ) {
            mHandler = handler
            // The uri is empty here because the event does not exist yet. The grant callback fills
            // it in before caching.
            mCalendarBean = CalendarBean("", key, title, notes, startDate, endDate, allDay)
            showCreateReminderDialog()
        } else {
            val uri = CalendarUtils.addCalender(
                context,
                title,
                startDate,
                endDate,
                allDay,
                notes
            )
            if (TextUtils.isEmpty(uri)) {
                return
            }
            // The bean is cached under the page's key so getCalendarList can find it later by the
            // same key.
            SerializeUtils.cacheBean(
                key, CalendarBean(
                    uri,
                    key,
                    title,
                    notes,
                    startDate,
                    endDate,
                    allDay
                )
            )
            val baseBean = DSBridgeCommonModel<Any>().apply {
                data = uri
            }
            handler?.complete(JsonUtil.toJson(baseBean))
        }
    }

    /**
     * Replies with data set to an empty string when keys is null or empty. Otherwise it replies
     * with the cached beans for the keys and silently skips keys with nothing cached. Example:
     * keys [a, b] where only a was cached gives a one-element list.
     */
    override fun getCalendarList(keys: MutableList<String>?, handler: CompletionHandler<String>?) {
        if (keys == null || keys.size <= 0) {
            val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                data = ""
            }
            handler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
            return
        }

        val dsBridgeCommonModel = DSBridgeCommonModel<Any>()
        val list = mutableListOf<CalendarBean>()
        keys.forEach { key ->
            val calendarBean = SerializeUtils.getBean(key, CalendarBean::class.java)
            if (calendarBean != null) list.add(calendarBean)
        }
        dsBridgeCommonModel.data = list
        handler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
    }

    override fun showCommentPopup(
        placeholder: String?,
        title: String?,
        text: String?,
        maxCount: Int,
        minCount: Int
    ) {
    }

    /**
     * Needs both a handler and a placeholder. If either is null, no dialog is shown and no reply
     * is made. title and text are not passed to the dialog.
     */
    override fun showCommentPopup(
        placeholder: String?,
        title: String?,
        text: String?,
        maxCount: Int,
        minCount: Int,
        handler: CompletionHandler<String>?
    ) {
        if (handler == null || placeholder == null) {
            return
        }
        showCommentPop(handler, placeholder, maxCount, minCount)
    }

    /**
     * Starts the picker activity and parks the handler in mHandler. One of the EventBus onEvent
     * handlers answers it when the picker posts its choice. With no context, nothing starts and
     * the handler is not kept.
     */
    override fun startSelectCarModel(bundle: Bundle?, handler: CompletionHandler<String>?) {
        getContext()?.apply {
            val it = Intent(this, CarVsAddItemHaveUnSaleActivity::class.java)
            bundle?.apply {
                it.putExtras(this)
            }
            startActivity(it, bundle)
            mHandler = handler
        }
    }

    /**
     * Works like startSelectCarModel but opens the brand selection screen. The reply also comes
     * from the EventBus handlers through mHandler.
     */
    override fun startAddCarModel(bundle: Bundle?, handler: CompletionHandler<String>?) {
        getContext()?.apply {
            val it = Intent(this, CarVsSelectBrandActivity::class.java)
            bundle?.apply {
                it.putExtras(this)
            }
            startActivity(it, bundle)
            mHandler = handler
        }
    }

    /**
     * The handler is kept only when a context exists. onEvent(UserEvent) completes it after a
     * login-success event, so a login the user abandons never replies.
     */
    override fun login(handler: CompletionHandler<String>?) {
        if (actionHolder.context != null) {
            mLoginHandler = handler
            IntentUtils.startLoginActivity(actionHolder.context, null, null)
        }
    }

    /**
     * Shown only when the context is an Activity, since the permission calls below need one. Every
     * outcome replies through mHandler, which setCalendar stored. A code 500 marks a refusal or a
     * redirect to settings.
     */
    private fun showCreateReminderDialog() {
        actionHolder.context?.let { context ->
            if (context is Activity) {
                LiveCommonDialog.showCommonDialog(
                    context,
                    "开启日历提醒",
                    "该功能需要开启手机日历权限，请前往开启",
                    "取消", "去开启"
                )
                    .setListener(object : LiveCommonDialog.DialogClickListener {
                        // Cancel replies with code 500 and the same text in data and msg.
                        override fun onClickLeftBtn(view: View?, dialog: LiveCommonDialog) {
                            dialog.dismiss()
                            val dsBridgeCommonModel = DSBridgeCommonModel<Any>()
                            dsBridgeCommonModel.apply {
                                code = 500
                                data = "用户未授予权限"
                                msg = "用户未授予权限"
                            }
                            mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                        }

                        override fun onClickRightBtn(view: View?, dialog: LiveCommonDialog) {
                            dialog.isDismissCallBack = false
                            // When Permissions reports flag 5 and the activity says no rationale
                            // should be shown for that permission, the code replies 500 at once
                            // and then opens the system settings page. The reply does not wait for
                            // what the user does there.
                            if (Permissions.getPermissionFlag(5) &&
                                !context.shouldShowRequestPermissionRationale(Permissions.getPermission(5))
                            ) {
                                val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                                    code = 500
                                    data = "跳转设置界面去授予权限"
                                    msg = "跳转设置界面去授予权限"
                                }
                                mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                                Permissions.toSystemSettingPage(
                                    context,
                                    5
                                )
                            } else {
                                // Otherwise it requests permission group 6 and, only after that is
                                // granted, group 5. The event is written only when both are
                                // granted, and a denial at either step replies 500.
                                Permissions.checkPermissionAndRequest(
                                    context,
                                    6,
                                    object : Permissions.OnPermissionHandler {
                                        override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                                            Permissions.checkPermissionAndRequest(
                                                context,
                                                5,
                                                object : Permissions.OnPermissionHandler {
                                                    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                                                        // Either field may have been replaced or cleared by
                                                        // another bridge call or reply while the permission
                                                        // prompts were open, so nothing is done without
                                                        // both.
                                                        if (mCalendarBean == null || mHandler == null) {
                                                            return
                                                        }
                                                        val title = mCalendarBean!!.title
                                                        val startAt = mCalendarBean!!.startDate
                                                        val endAt = mCalendarBean!!.endDate
                                                        val allDay = mCalendarBean!!.isAllDay
                                                        val note = mCalendarBean!!.notes
                                                        val uri = CalendarUtils.addCalender(
                                                            context,
                                                            title,
                                                            startAt,
                                                            endAt,
                                                            allDay,
                                                            note
                                                        )
                                                        if (TextUtils.isEmpty(uri)) {
                                                            return
                                                        }
                                                        // The new uri is stored on the bean before caching,
                                                        // so getCalendarList later returns it.
                                                        mCalendarBean!!.uri = uri
                                                        SerializeUtils.cacheBean(
                                                            mCalendarBean!!.key,
                                                            mCalendarBean
                                                        )
                                                        val baseBean = DSBridgeCommonModel<Any>().apply {
                                                            data = uri
                                                        }
                                                        mHandler!!.complete(JsonUtil.toJson(baseBean))
                                                    }

                                                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                                                        val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                                                            code = 500
                                                            data = "跳转设置界面去授予权限"
                                                            msg = "跳转设置界面去授予权限"
                                                        }
                                                        if (mHandler != null) {
                                                            mHandler!!.complete(JsonUtil.toJson(dsBridgeCommonModel))
                                                        }
                                                    }
                                                }
                                            )
                                        }

                                        override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                                            val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                                                code = 500
                                                data = "跳转设置界面去授予权限"
                                                msg = "跳转设置界面去授予权限"
                                            }
                                            mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                                        }
                                    }
                                )
                            }
                        }
                    })
                    .setDismissRunnable {
                        val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                            code = 500
                            data = "用户未授予权限"
                            msg = "用户未授予权限"
                        }
                        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                    }
                    .show()
            }
        }
    }

    /**
     * Runs on the UI thread and stores the content first. For a share card that has no poster yet,
     * it asks the page to run getSharePoster(). It still shows the sheet at once, and
     * setShareCardData shows it again once a poster arrives.
     */
    override fun startShareContent(snsShareContent: MFSnsShareContent?) {
        ContextHelper.runOnUiThread {
            mfSnsShareContent = snsShareContent
            snsShareContent?.apply {
                if (snsShareContent.isShareCard) {
                    //分享图片但海报为空时，先让网页生成海报
                    if (mfSnsShareContent!!.posterBase64.isNullOrEmpty()) {
                        loadUrl("javascript:getSharePoster()")
                    }
                }
                showShareModule(mfSnsShareContent)
            }
            shareCallbacks?.startShareContent(snsShareContent)
        }

    }

    /**
     * Only stores the content and forwards it. The sheet is not shown until startShareContent or
     * setShareCardData.
     */
    override fun setShareContent(snsShareContent: MFSnsShareContent?) {
        ContextHelper.runOnUiThread {
            mfSnsShareContent = snsShareContent
            shareCallbacks?.setShareContent(snsShareContent)
        }
    }

    /**
     * optString yields an empty string when posterBase64 is missing, which clears any earlier
     * poster. Only a non-empty poster turns the content into a card and re-shows the sheet. The
     * call is still forwarded when no content is stored or cardData is null.
     */
    override fun setShareCardData(cardData: JSONObject?) {
        ContextHelper.runOnUiThread {
            if (mfSnsShareContent != null && cardData != null) {
                mfSnsShareContent!!.posterBase64 = cardData.optString("posterBase64")
                if (!TextUtils.isEmpty(mfSnsShareContent!!.posterBase64)) {
                    mfSnsShareContent!!.isShareCard = true
                    showShareModule(mfSnsShareContent)
                }

            }
            shareCallbacks?.setShareCardData(cardData)
        }


    }

    /**
     * Runs the interface's default handling first, then passes the params to the host.
     */
    override fun setPageParams(pageParams: JSONObject?) {
        super.setPageParams(pageParams)
        baseInfoCallbacks?.setPageParams(pageParams)
    }

    /**
     * Takes the context from a web view, not from actionHolder. It prefers webView when that view
     * has a context and falls back to webView2. It returns null when neither view is set.
     */
    private fun getContext(): Context? {
        if (webView != null && webView!!.context != null) {
            return webView!!.context
        }
        if (webView2 != null) {
            return webView2!!.context
        }
        return null
    }

    /**
     * The default argument is the stored content, so a call with no argument shows the latest
     * share data. A card shows the picture share list (type 1) and then sets a bitmap decoded from
     * the poster. Other content shows the community share lists (type 0) with a ShareBean built
     * from the content.
     */
    fun showShareModule(snsShareContent: MFSnsShareContent? = mfSnsShareContent) {
        if (snsShareContent == null) {
            return
        }
        initShareModule()

        // At click time it tracks DalbeLiaContentShare with the page's sensorParams JSON plus the
        // chosen target name. When sensorParams is empty nothing is tracked, and unparsable JSON
        // is caught and logged.
        val shareCallback = ShareBottomCallbacks {
            mfSnsShareContent?.apply {
                val sensorParams = this.sensorParams
                if (!TextUtils.isEmpty(sensorParams)) {
                    try {
                        val json = JSONObject(sensorParams)
                        json.put("dalbelia_share_type", it.targetName)
                        DogCat.track("DalbeLiaContentShare", json)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (snsShareContent.isShareCard) {
            if (shareModule != null) {
                shareModule!!.showShareView(
                    1, ShareBean(),
                    ShareListFinal.TopPostPicShareList,
                    mutableListOf(), shareCallback
                )
            }
            // Strips a JPEG or PNG data URI prefix, so "data:image/png;base64,XYZ" becomes "XYZ".
            // Any other string is decoded as it is.
            val posterBase64 = snsShareContent.posterBase64.let {
                if (it.contains("data:image/jpeg;base64,")) {
                    it.replace("data:image/jpeg;base64,".toRegex(), "")
                } else if (it.contains("data:image/png;base64,")) {
                    it.replace("data:image/png;base64,".toRegex(), "")
                } else {
                    it
                }
            }
            // The bitmap is set after showShareView, on the module that is already showing the
            // sheet.
            val bitmap =
                ShareBase64Layout.base64ToBitmap(posterBase64)
            if (shareModule != null) {
                shareModule!!.setBitmap(bitmap)
            }
        } else {
            // Copies the content's link, title, text, image and app path into the bean used by the
            // normal share sheet.
            snsShareContent?.apply {
                val shareBean = ShareBean()
                shareBean.url = url
                shareBean.wapUrl = wapUrl
                shareBean.title = title
                shareBean.content = content
                this.description = description
                shareBean.firstPic = image
                shareBean.path = appPath
                if (shareModule != null) {
                    shareModule!!.showShareView(
                        0,
                        shareBean,
                        ShareListFinal.TopCommunityShareList,
                        ShareListFinal.SecondCommunityShareList,
                        shareCallback
                    )
                }
            }
        }
    }

    /**
     * Acts only when the holder is a FragmentActivity. It dispatches the uri and then finishes the
     * current activity, so the new page replaces it. A Fragment holder or an empty uri does
     * nothing.
     */
    override fun requestNewWebView(uri: String?) {
        if (TextUtils.isEmpty(uri)) return
        if (actionHolder.holder is FragmentActivity) {
            AppUriJumpUtils.dispatchByUrl(actionHolder.holder as Activity, null, uri)
            (actionHolder.holder as FragmentActivity).finish()
        }
    }

    /**
     * Both JSHookAop.loadUrl and the view's own loadUrl are called, hook first, on the first web
     * view that is set. With no web view the call does nothing.
     */
    private fun loadUrl(url: String) {
        if (webView != null) {
            JSHookAop.loadUrl(webView, url)
            webView!!.loadUrl(url)
        } else if (webView2 != null) {
            JSHookAop.loadUrl(webView2, url)
            webView2!!.loadUrl(url)
        }
    }

    /**
     * Does nothing after the first call. After a successful share it calls the page's appShare()
     * function through loadUrl.
     */
    private fun initShareModule() {
        if (shareModule == null) {
            shareModule = ShareModule(actionHolder.context)
            shareModule?.apply {
                this.setShareSuccessCallback {
                    loadUrl("javascript: appShare()")
                }
            }
        }

    }

    /**
     * 选择地址
     */
    override fun selectAddress(addressIdStr: String?, handler: CompletionHandler<String>?) {
        // The handler is stored before parsing, so it waits for the address result even when the
        // id is unusable. Example: "12" gives 12L, while null or "abc" throws inside the try and
        // leaves addressId null.
        mHandler = handler
        var addressId: Long? = null
        try {
            addressId = addressIdStr!!.toLong()
        } catch (e: Exception) {

        }
        getAddress?.launch(
            MyAddressActivity.SelectAddress.Option(
                addressId = addressId
            )
        )
    }

    /**
     * 实名认证
     */
    override fun realNameAuth(handler: CompletionHandler<String>?) {
        // Stores the handler and launches verification. The ON_CREATE result callback replies and
        // clears mHandler, but only for a non-null result.
        mHandler = handler
        getRealNameAuth?.launch(Unit)
    }

    /**
     * 创作者认证
     */
    override fun creatorAuth(creatorTypeStr: String?, handler: CompletionHandler<String>?) {
        // A null string gives a null type without an exception, and a non-numeric one is caught
        // and also leaves the type null.
        mHandler = handler
        var creatorType: Int? = null
        try {
            creatorType = creatorTypeStr?.toInt()
        } catch (e: Exception) {

        }
        creatorAuth?.launch(
            ApplyKolActivity.CreatorAuth.Option(
                type = creatorType
            )
        )
    }

    /**
     * 设置页面曝光数据
     */
    override fun setPageExposureData(eventName: String?, properties: JSONObject?) {
        // Only stores the values. ON_START and ON_STOP report them through DogCat.
        mEventName = eventName
        mExposureProperty = properties
    }


    /**
     * Answers the pending mHandler with a CarModelChooseEvent built from the selected model's id
     * and an empty second value. Because mHandler is shared, whatever call parked its handler last
     * receives this reply. The slot is then cleared so a later event cannot answer twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddCarModelV2Event?) {
        if (mHandler == null) {
            return
        }
        if (event == null || event.selectModel == null) {
            return
        }
        val dsBridgeCommonModel = DSBridgeCommonModel<Any>()
        val choose = CarModelChooseEvent(event.selectModel.carModelId, "")
        dsBridgeCommonModel.data = choose
        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
        mHandler = null
    }

    /**
     * Forwards the event as the reply data unchanged, so a null event replies with null data. It
     * clears the slot afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(carModelChooseEvent: CarModelChooseEvent?) {
        if (mHandler == null) {
            return
        }
        val dsBridgeCommonModel = DSBridgeCommonModel<Any>()
        dsBridgeCommonModel.data = carModelChooseEvent
        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
        mHandler = null
    }

    /**
     * The login reply is sent once, and only after cookies are synced into the web views, so the
     * page's next request carries the login. webView syncs its own url, while webView2 is also
     * given the context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEvent) {
        Log.d(TAG, "onEvent: ----> event:$event")
        // 111: 登录成功
        if (event.type == 111) {
            Log.d(TAG, "onEvent: ----> 登录")
            if (mLoginHandler != null) {
                val dsBridgeCommonModel = DSBridgeCommonModel<Any>()
                dsBridgeCommonModel.apply {
                    data = "登录成功"
                }
                if (webView != null && actionHolder.context != null) {
                    webView?.syncCookie(webView?.url)
                }
                if (webView2 != null && actionHolder.context != null) {
                    webView2?.syncCookie(actionHolder.context, webView2?.url)
                }
                mLoginHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                mLoginHandler = null
            }
        }
    }

    /**
     * Drives setup and teardown from the host's lifecycle. Registration must happen at ON_CREATE,
     * because activity result launchers have to be registered before the host is started.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The three result callbacks share one pattern. A null result, such as a cancelled
            // screen, is ignored and leaves mHandler set. Any other result is sent, and mHandler
            // is cleared in finally even if complete throws.
            Lifecycle.Event.ON_CREATE -> {
                Log.d(TAG, "onCreate .... ")
                EventBus.getDefault().register(this)
                val onGetAddress = ActivityResultCallback<Address?> {
                    if (it == null) return@ActivityResultCallback
                    if (mHandler == null) return@ActivityResultCallback
                    val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                        data = it
                    }
                    try {
                        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        mHandler = null
                    }
                }
                val onGetRealNameAuth = ActivityResultCallback<RealNameAuthResult?> {
                    if (it == null) return@ActivityResultCallback
                    if (mHandler == null) return@ActivityResultCallback
                    val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                        data = it
                    }
                    try {
                        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        mHandler = null
                    }
                }
                val onGetCreatorAuth = ActivityResultCallback<CreatorAuthResult?> {
                    if (it == null) return@ActivityResultCallback
                    if (mHandler == null) return@ActivityResultCallback
                    val dsBridgeCommonModel = DSBridgeCommonModel<Any>().apply {
                        data = it
                    }
                    try {
                        mHandler?.complete(JsonUtil.toJson(dsBridgeCommonModel))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        mHandler = null
                    }
                }
                // Only a FragmentActivity or Fragment holder gets launchers. Any other holder
                // leaves all three null, so address and auth calls do nothing.
                when (actionHolder.holder) {
                    is FragmentActivity -> {
                        getAddress = (actionHolder.holder as FragmentActivity)
                            .registerForActivityResult(
                                MyAddressActivity.SelectAddress(),
                                onGetAddress
                            )
                        getRealNameAuth =
                            (actionHolder.holder as FragmentActivity).registerForActivityResult(
                                RealNameVerificationActivity.RealNameVerification(),
                                onGetRealNameAuth
                            )
                        creatorAuth =
                            (actionHolder.holder as FragmentActivity).registerForActivityResult(
                                ApplyKolActivity.CreatorAuth(),
                                onGetCreatorAuth
                            )
                    }
                    is Fragment -> {
                        getAddress = (actionHolder.holder as Fragment)
                            .registerForActivityResult(
                                MyAddressActivity.SelectAddress(),
                                onGetAddress
                            )
                        getRealNameAuth =
                            (actionHolder.holder as Fragment).registerForActivityResult(
                                RealNameVerificationActivity.RealNameVerification(),
                                onGetRealNameAuth
                            )
                        creatorAuth =
                            (actionHolder.holder as Fragment).registerForActivityResult(
                                ApplyKolActivity.CreatorAuth(),
                                onGetCreatorAuth
                            )
                    }
                }

            }
            // Starts page timing for a WebViewInfo holder, even before the page has set an event
            // name; a null name is passed as an empty string.
            Lifecycle.Event.ON_START -> {
                if (actionHolder.holder is WebViewInfo) {
                    DogCat.pageAppearInMillisByPageName(
                        mEventName.orEmpty(),
                        (actionHolder.holder as WebViewInfo).pageName ?: "",
                        true
                    )
                }
            }
            Lifecycle.Event.ON_STOP -> {
                // Reports only when the page has set both an event name and properties and the
                // holder is a WebViewInfo.
                if (!TextUtils.isEmpty(mEventName) && mExposureProperty != null && actionHolder.holder is WebViewInfo) {
                    val pageName = (actionHolder.holder as WebViewInfo).pageName ?: ""
                    val dalbeliaSource = (actionHolder.holder as WebViewInfo).dalbeliaSource ?: ""
                    // JSONObject.put declares JSONException. It writes dalbelia_source into the
                    // page's own properties object, replacing the value on each stop.
                    runCatching {
                        if (dalbeliaSource.isNotBlank()) {
                            mExposureProperty?.put("dalbelia_source", dalbeliaSource)
                        }
                    }
                    // Sends the same properties object, with dalbelia_source added when non-blank,
                    // together with the page name.
                    DogCat.pageDisAppearInMillisByPageName(
                        mEventName!!,
                        pageName,
                        true,
                        mExposureProperty
                    )
                }
            }
            // The EventBus unregister is guarded because registration happens only in ON_CREATE.
            // Removing the observer is wrapped in runCatching so a failure there cannot break the
            // host's destroy.
            Lifecycle.Event.ON_DESTROY -> {
                Log.d(TAG, "onDestroy .... ")
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
                shareCallbacks = null
                mCommentBottomDialog?.dismiss()
                kotlin.runCatching {
                    source.lifecycle.removeObserver(this)
                }
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Log tag used by the lifecycle and login event logs.
         */
        const val TAG = "ActionCallbacksHandler"
    }
}
