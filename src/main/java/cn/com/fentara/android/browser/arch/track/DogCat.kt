package cn.com.fentara.android.browser.arch.track

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.LogCat
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event tracking ("打点"). Events go to the Sensors analytics SDK; on top of it this
 * keeps page timers (appear / disappear pairs with their duration), view exposure (through
 * [ExposureLayout]), per-view properties and the current content source.
 */
object DogCat {

    private const val TAG = "DogCat"
    private const val KEY_DURATION = "event_duration"
    private const val KEY_PAGE_NAME = "dalbelia_page_name"
    private const val KEY_SOURCE = "dalbelia_source"

    /** True once tracking has been set up (see [initABTest]). */
    @Volatile
    var isInit: Boolean = false
        private set

    /** Whether the A/B test switch was on at set-up. */
    @Volatile
    var abTestOn: Boolean = false
        private set

    /** Start times (elapsed ms) of running page / event timers, by timer key. */
    private val timers = ConcurrentHashMap<String, Long>()

    /** Extra properties sent with a page's disappear event, by page id. */
    private val pageSessionProperties = ConcurrentHashMap<String, JSONObject>()

    /** Content sources pushed by entry screens; the newest is the current one. */
    private val sources = ArrayDeque<String>()

    /** Sets tracking up; called once the privacy consent and the SDK set-up are done. */
    fun initABTest(abTestSwitch: Boolean) {
        abTestOn = abTestSwitch
        isInit = true
        LogCat.w(TAG, "initABTest: $abTestSwitch")
    }

    // ------------------------------------------------------------------ events

    @JvmOverloads
    fun track(eventName: String, properties: JSONObject? = null) {
        if (eventName.isEmpty()) return
        val props = properties ?: JSONObject()
        try {
            SensorsDataAPI.sharedInstance().track(eventName, props)
        } catch (e: Exception) {
            LogCat.e(TAG, "track $eventName failed", e)
        }
    }

    /** A click event; properties set on the view with [setViewProperties] are added. */
    fun trackClick(view: View?, eventName: String, properties: JSONObject?) {
        track(eventName, merge(viewProperties(view), properties))
    }

    fun trackClick(eventName: String, properties: JSONObject?) {
        track(eventName, properties)
    }

    /** A switch turned on or off on a page (e.g. a reminder). */
    fun trackSettingOnOff(
        pageName: String?,
        contentId: String?,
        settingName: String?,
        status: String?,
        isOn: Boolean,
        source: String?
    ) {
        val props = JSONObject()
        props.put(KEY_PAGE_NAME, pageName ?: "")
        if (!contentId.isNullOrEmpty()) props.put("dalbelia_content_id", contentId)
        props.put("dalbelia_setting_name", settingName ?: "")
        props.put("dalbelia_setting_status", status ?: "")
        props.put("dalbelia_is_on", isOn)
        if (!source.isNullOrEmpty()) props.put(KEY_SOURCE, source)
        track("DalbeLiaSettingOnOff", props)
    }

    // ------------------------------------------------------------------ view properties / exposure

    /** Properties that go with every click or exposure of this view. */
    fun setViewProperties(view: View?, properties: JSONObject?) {
        view?.setTag(R.id.exp_view_props, properties)
    }

    private fun viewProperties(view: View?): JSONObject? = view?.getTag(R.id.exp_view_props) as? JSONObject

    private fun merge(base: JSONObject?, extra: JSONObject?): JSONObject {
        val out = JSONObject()
        base?.keys()?.forEach { out.put(it, base.opt(it)) }
        extra?.keys()?.forEach { out.put(it, extra.opt(it)) }
        return out
    }

    /**
     * Marks the view for exposure: once it has been visible long enough inside an
     * [ExposureLayout], the event is sent (once per viewId).
     */
    fun trackExposure(view: View?, eventName: String, viewId: String, properties: JSONObject?) {
        if (view == null) return
        view.setTag(
            R.id.exp_view,
            ExposureStatus(viewId, eventName, merge(viewProperties(view), properties))
        )
    }

    /** Lets the view's exposure be counted again (e.g. after the list was refreshed). */
    fun resetExposure(view: View?) {
        view?.setTag(R.id.exp_reset, true)
    }

    /** Lets every view of the window's exposure layout be counted again. */
    fun resetExposure(window: Window?) {
        val layout = window?.decorView?.findViewById<View>(R.id.exp_layout) as? ExposureLayout ?: return
        layout.clearExposure()
    }

    /** Puts an [ExposureLayout] between the window's content frame and the screen's views. */
    fun openExposure(window: Window?) {
        val content = window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
        wrapChildren(content)
    }

    /** Same as [openExposure] for one view (its children are wrapped). */
    fun openExposureCompat(view: View?) {
        val group = view as? ViewGroup ?: return
        wrapChildren(group)
    }

    private fun wrapChildren(parent: ViewGroup) {
        if (parent is ExposureLayout) return
        for (i in 0 until parent.childCount) {
            if (parent.getChildAt(i) is ExposureLayout) return
        }
        val layout = ExposureLayout(parent.context)
        val children = (0 until parent.childCount).map { parent.getChildAt(it) }
        parent.removeAllViews()
        children.forEach { child ->
            layout.addView(child, child.layoutParams)
        }
        parent.addView(
            layout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    // ------------------------------------------------------------------ sources

    fun pushSource(source: String?) {
        if (source.isNullOrEmpty()) return
        synchronized(sources) {
            sources.addLast(source)
            while (sources.size > 20) sources.removeFirst()
        }
    }

    /** The newest pushed source, "" when there is none. */
    fun getSourceFrom(): String = synchronized(sources) { sources.lastOrNull() ?: "" }

    // ------------------------------------------------------------------ page and event timers

    private fun startTimer(key: String) {
        timers[key] = SystemClock.elapsedRealtime()
    }

    /** Elapsed ms of the timer (which is removed), or -1 when it was not started. */
    private fun stopTimer(key: String): Long {
        val start = timers.remove(key) ?: return -1
        return SystemClock.elapsedRealtime() - start
    }

    private fun seconds(ms: Long): Double = "%.3f".format(java.util.Locale.US, ms / 1000.0).toDouble()

    private fun sendPage(eventName: String, pageName: String?, key: String, withDuration: Boolean, properties: JSONObject?) {
        val duration = stopTimer(key)
        val props = merge(pageSessionProperties.remove(key), properties)
        if (!pageName.isNullOrEmpty() && !props.has(KEY_PAGE_NAME)) props.put(KEY_PAGE_NAME, pageName)
        if (withDuration && duration >= 0) props.put(KEY_DURATION, seconds(duration))
        track(eventName, props)
    }

    /** Extra properties for the next disappear event of the page. */
    fun setPageSessionProperties(pageId: String, properties: JSONObject?) {
        if (properties == null) pageSessionProperties.remove(pageId) else pageSessionProperties[pageId] = properties
    }

    /** A page (event eventName, page pageName) comes into view: its timer starts. */
    fun pageAppear(eventName: String?, pageName: String, withDuration: Boolean) {
        startTimer("$eventName|$pageName")
    }

    /** A page leaves the view: eventName is sent, with its time on screen when withDuration. */
    @JvmOverloads
    fun pageDisAppear(eventName: String, pageName: String, withDuration: Boolean, properties: JSONObject? = null) {
        sendPage(eventName, pageName, "$eventName|$pageName", withDuration, properties)
    }

    /** A page known by one id (also the event name) comes into view. */
    fun pageAppear(pageId: String, withDuration: Boolean) {
        startTimer(pageId)
    }

    /** The page known by pageId leaves the view; its session properties go with the event. */
    fun pageDisAppear(pageId: String, withDuration: Boolean) {
        sendPage(pageId, null, pageId, withDuration, null)
    }

    fun pageAppearInMillis(eventName: String, pageName: String, withDuration: Boolean) {
        pageAppear(eventName, pageName, withDuration)
    }

    @JvmOverloads
    fun pageDisAppearInMillis(eventName: String, pageName: String, withDuration: Boolean, properties: JSONObject? = null) {
        pageDisAppear(eventName, pageName, withDuration, properties)
    }

    /**
     * Like [pageAppearInMillis]; the page name is also sent as dalbelia_page_name. A web page's event name is null
     * until its page has given one (BaseDSBridgeWebViewActivity.onStart).
     */
    fun pageAppearInMillisByPageName(eventName: String?, pageName: String, withDuration: Boolean) {
        pageAppear(eventName, pageName, withDuration)
    }

    @JvmOverloads
    fun pageDisAppearInMillisByPageName(eventName: String, pageName: String, withDuration: Boolean, properties: JSONObject? = null) {
        val props = properties ?: JSONObject()
        if (!props.has(KEY_PAGE_NAME)) props.put(KEY_PAGE_NAME, pageName)
        // A timer started before the event name was known is keyed with a null event name.
        val key = "$eventName|$pageName"
        if (!timers.containsKey(key)) timers.remove("${null}|$pageName")?.let { timers[key] = it }
        pageDisAppear(eventName, pageName, withDuration, props)
    }

    /** Starts the timer of an event sent later with [trackTimerEndInMillis]. */
    fun trackTimerStartInMillis(eventName: String, withDuration: Boolean) {
        startTimer("timer|$eventName")
    }

    /**
     * Sends the timed event with its duration. With minMillis, an event whose timer ran shorter
     * is dropped.
     */
    @JvmOverloads
    fun trackTimerEndInMillis(eventName: String, properties: JSONObject?, minMillis: Long = 0L) {
        val duration = stopTimer("timer|$eventName")
        if (duration in 0 until minMillis) return
        val props = properties ?: JSONObject()
        if (duration >= 0) props.put(KEY_DURATION, seconds(duration))
        track(eventName, props)
    }
}
