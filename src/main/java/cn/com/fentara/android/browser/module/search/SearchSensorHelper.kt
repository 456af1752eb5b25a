/*
 * Builds analytics events for the search screens. searchStartPageClick and searchElementExposure
 * pack an event name and dalbelia_* properties into a map handed to toSensorPost. The two
 * result-page methods report appear and disappear timing through DogCat under the same page-view
 * event name, with the same pageName and true flag; the disappear call also attaches the keyword
 * as a JSON property.
 */
package cn.com.fentara.android.browser.module.search

import android.text.TextUtils
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.common.toSensorPost
import org.json.JSONObject

object SearchSensorHelper {
    /**
     * The brand and series ids default to null, so Java callers can pass only the element name.
     * Note that serialId is sent under the dalbelia_series_id key.
     */
    @JvmStatic
    @JvmOverloads
    fun searchStartPageClick(
        elementName: String,
        brandId: String? = null,
        serialId: String? = null
    ) {
        mapOf(
            "eventName" to "DalbeLiaSearchStartPageClick",
            "dalbelia_element_name" to elementName,
            "dalbelia_series_id" to serialId,
            "dalbelia_brand_id" to brandId
        ).toSensorPost()
    }

    /**
     * Unlike the click event, the omitted ids default to empty strings here rather than null.
     */
    @JvmStatic
    @JvmOverloads
    fun searchElementExposure(
        keyword: String,
        elementName: String,
        pageName: String,
        brandId: String? = "",
        serialId: String? = ""
    ) {
        mapOf(
            "eventName" to "DalbeLiaSearchElementExposure",
            "dalbelia_element_name" to elementName,
            "dalbelia_page_name" to pageName,
            "dalbelia_keyword" to keyword,
            "dalbelia_brand_id" to brandId,
            "dalbelia_series_id" to serialId
        ).toSensorPost()
    }

    @JvmStatic
    fun searchResultPageViewAppear(pageName: String) {
        DogCat.pageAppearInMillisByPageName("DalbeLiaSearchResultPageView", pageName, true)
    }

    @JvmStatic
    fun searchResultPageViewDisAppear(pageName: String, keyword: String) {
        // TextUtils.isEmpty also catches a null passed from Java, so no disappear event is sent
        // without a page name.
        if (TextUtils.isEmpty(pageName)) return
        // JSONObject.put can throw JSONException; the catch prints the trace and drops the event
        // instead of crashing the caller.
        try {
            val jobj = JSONObject()
            jobj.put("dalbelia_keyword", keyword)
            DogCat.pageDisAppearInMillisByPageName(
                "DalbeLiaSearchResultPageView",
                pageName,
                true,
                jobj
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
