/*
 * Builds analytics events for the AI expert screens and sends them in two ways. Most methods build
 * a key-value map with an eventName entry and call toSensorPost on it. The share,
 * recommended-question and page-timing methods fill a JSONObject or call DogCat directly. The only
 * shared state is activityName, which the activity element events read at call time, so a caller
 * that changes it affects every later element event. Every method is marked JvmStatic so Java
 * callers can use it as a static.
 */
package cn.com.fentara.android.ai

import android.text.TextUtils

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.common.toSensorPost

import org.json.JSONObject

object AiSensorHelper {

    /**
     * Fixed fallback label; activityName starts from it and can be set back to it.
     */
    val defaultActivityName = "AI红包裂变3期活动"
    /**
     * Mutable, and read on each element click or exposure call, so the label sent is whatever it
     * holds at that moment.
     */
    var activityName = defaultActivityName

    @JvmStatic
    fun trackDalbeLiaAIExpertContentCardClick(dalbelia_content_type: String,
                                            dalbelia_element_name: String,
                                            dalbelia_series_id: String? = null,
                                            dalbelia_content_id: String? = null) {
        // Null or blank values are dropped before posting, so a null dalbelia_series_id sends no key
        // at all. A blank content type or element name is dropped too.
        val param = mapOf(
                "eventName" to "DalbeLiaAIExpertContentCardClick",
                "dalbelia_content_type" to dalbelia_content_type,
                "dalbelia_element_name" to dalbelia_element_name,
                "dalbelia_series_id" to dalbelia_series_id,
                "dalbelia_content_id" to dalbelia_content_id,
        ).filterValues { it.isNullOrBlank() != true }
        param.toSensorPost()
    }

    /**
     * JvmOverloads lets Java callers omit the trailing nullable series and content ids. The same
     * null-or-blank filter as the click event applies, so eventName is the only key that is always
     * kept.
     */
    @JvmOverloads
    @JvmStatic
    fun trackDalbeLiaAIExpertContentCardExposure(dalbelia_content_type: String,
                                               dalbelia_series_id: String? = null,
                                               dalbelia_content_id: String? = null) {
        val param = mapOf(
                "eventName" to "DalbeLiaAIExpertContentCardExposure",
                "dalbelia_content_type" to dalbelia_content_type,
                "dalbelia_series_id" to dalbelia_series_id,
                "dalbelia_content_id" to dalbelia_content_id,
        ).filterValues { it.isNullOrBlank() != true }
        param.toSensorPost()
    }

    /**
     * 活动元素点击
     */
    @JvmStatic
    fun trackDalbeLiaAIElementClick(dalbelia_element_name: String) {
        // Unlike the card events, nothing is filtered here, and the current activityName is
        // attached as dalbelia_activity_name.
        mapOf(
                "eventName" to "DalbeLiaActivityElementClick",
                "dalbelia_element_name" to dalbelia_element_name,
                "dalbelia_activity_name" to activityName
        ).toSensorPost()
    }

    @JvmStatic
    fun trackDalbeLiaAIElementExposure(dalbelia_element_name: String) {
        // Same keys as the element click; only eventName differs.
        mapOf(
                "eventName" to "DalbeLiaActivityElementExposure",
                "dalbelia_element_name" to dalbelia_element_name,
                "dalbelia_activity_name" to activityName
        ).toSensorPost()
    }

    /**
     * 页面进入PCautoAIExpertDetailView
     */
    @JvmStatic
    fun dalbeliaAIExpertDetailViewPageAppear(pageName: String) {
        // Starts page timing under a fixed event-page name with the caller's pageName. The
        // disappear method below passes the same fixed name and the same true flag.
        DogCat.pageAppearInMillisByPageName("DalbeLiaAIExpertDetailView", pageName, true)
    }

    /**
     * 页面离开PCautoAIExpertDetailView
     */
    @JvmStatic
    fun dalbeliaAIExpertDetailViewPageDisAppear(pageName: String, dalbeliaSource: String) {
        // An empty pageName skips the disappear event entirely, whereas the appear method has no
        // such check.
        if (TextUtils.isEmpty(pageName)) return
        // An Exception from building the JSON or from DogCat is printed and swallowed, so it does
        // not reach the caller.
        try {
            val kv = JSONObject()
            kv.put("dalbelia_source", dalbeliaSource)
            DogCat.pageDisAppearInMillisByPageName("DalbeLiaAIExpertDetailView", pageName, true, kv)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 对话记录PCautoAIDialogueRecord
     * @param operateType 操作类型
     * @param question 内容
     */
    @JvmStatic
    fun dalbeliaAIDialogueRecord(operateType: String, question: String? = null) {
        // question defaults to null and is not filtered, so the map keeps the dalbelia_text key
        // with a null value.
        mapOf(
                "eventName" to "DalbeLiaAIDialogueRecord",
                "dalbelia_operate_type" to operateType,
                "dalbelia_text" to question
        ).toSensorPost()
    }

    /**
     * 进入页面PCautoAIExpertMoreView
     */
    @JvmStatic
    fun trackDalbeLiaAIExpertMoreView() {
        mapOf(
                "eventName" to "DalbeLiaAIExpertMoreView"
        ).toSensorPost()
    }

    /**
     * 点击PCautoAIExpertElementClick
     */
    @JvmStatic
    fun trackDalbeLiaAIExpertElementClick(dalbelia_content_type: String, dalbelia_element_name: String) {
        mapOf(
                "eventName" to "DalbeLiaAIExpertElementClick",
                "dalbelia_content_type" to dalbelia_content_type,
                "dalbelia_element_name" to dalbelia_element_name
        ).toSensorPost()
    }

    //分享参数
    @JvmStatic
    fun contentShare(contentType: String?, pageName: String?, shareType: String?) {
        // With Android's org.json, putting a null value removes the key, so each null argument is
        // left out of the share event rather than sent as null.
        val obj = JSONObject()
        try {
            obj.put("dalbelia_content_type", contentType)
            obj.put("dalbelia_page_name", pageName)
            obj.put("dalbelia_share_type", shareType)
            DogCat.track("DalbeLiaContentShare", obj)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 推荐问题点击
     */
    @JvmStatic
    fun trackDalbeLiaAIExpertRecommendQuestionClick(dalbelia_text: String,
                                                  dalbelia_module_name: String,
                                                  dalbelia_show_position: Int) {
        val obj = JSONObject()
        try {
            obj.put("dalbelia_text", dalbelia_text)
            obj.put("dalbelia_module_name", dalbelia_module_name)
            // Stored as an int, not a string, so the position keeps its numeric type in the event.
            obj.put("dalbelia_show_position", dalbelia_show_position)
            DogCat.track("DalbeLiaAIExpertRecommendQuestionClick", obj)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackDalbeLiaAIExpertPhoneView(dalbelia_source: String, diffTime: Long) {
        // The dollar sign is escaped so the key is the literal $event_duration rather than a
        // string template. diffTime is sent as given, with no unit conversion.
        mapOf(
            "eventName" to "DalbeLiaAIExpertPhoneView",
            "dalbelia_source" to dalbelia_source,
            "\$event_duration" to diffTime,
        ).toSensorPost()
    }
}
