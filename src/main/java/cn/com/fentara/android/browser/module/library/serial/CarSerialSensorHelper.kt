/*
 * Builds analytics event maps for car serial detail screens and hands each one to toSensorPost.
 * Each map holds the event name under "eventName", and most other properties use their parameter
 * names as keys. Several methods default the page name to the detail-page label, and @JvmOverloads
 * gives Java callers the shorter forms. Two methods drop the event when the series id is null or
 * blank, and one leaves out blank model and dealer ids. The rest send every value as given, with
 * numbers turned into strings.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.common.toSensorPost

import kotlin.jvm.JvmStatic

object CarSerialSensorHelper {

    /**
     * DalbeLiaSeriesDetailClick   车系详情页点击事件
     * dalbelia_element_name	车系详情页按钮
     */
    @JvmStatic
    @JvmOverloads
    fun trackDalbeLiaSeriesDetailClick(dalbelia_series_id: String?, dalbelia_element_name: String, dalbelia_page_name: String = "车系详情页") {
        // A null or blank series id sends nothing. After this check the smart cast lets the id go
        // into the map as a non-null String.
        if (dalbelia_series_id.isNullOrBlank()) return
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaSeriesDetailClick",
                "dalbelia_element_name" to dalbelia_element_name,
                "dalbelia_page_name" to dalbelia_page_name,
                "dalbelia_series_id" to dalbelia_series_id
            )
        )
    }

    /**
     * DalbeLiaCarPurchaseClick	购车计算器点击事件
     */
    @JvmStatic
    @JvmOverloads
    fun trackDalbeLiaCarPurchaseClick(dalbelia_series_id: String, dalbelia_source: String, dalbelia_model_id: String = "", dalbelia_page_name: String = "车系详情页") {
        // The model id is sent even when blank. trackDalbeLiaGetlowPriceClick, by contrast, leaves
        // blank ids out.
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaCarPurchaseClick",
                "dalbelia_series_id" to dalbelia_series_id,
                "dalbelia_model_id" to dalbelia_model_id,
                "dalbelia_source" to dalbelia_source,
                "dalbelia_page_name" to dalbelia_page_name
            )
        )
    }

    /**
     * DalbeLiaBookTestDriveClick	预约试驾按钮点击
     */
    @JvmStatic
    @JvmOverloads
    fun trackDalbeLiaBookTestDriveClick(dalbelia_source: String, dalbelia_series_id: String, dalbelia_model_id: String = "", dalbelia_page_name: String = "车系详情页") {
        // The source parameter comes before the series id here, the reverse of
        // trackDalbeLiaCarPurchaseClick, so callers passing arguments by position must follow each
        // signature.
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaBookTestDriveClick",
                "dalbelia_page_name" to dalbelia_page_name,
                "dalbelia_source" to dalbelia_source,
                "dalbelia_series_id" to dalbelia_series_id,
                "dalbelia_model_id" to dalbelia_model_id
            )
        )
    }

    /**
     * DalbeLiaGetlowPriceClick 询底价
     */
    @JvmStatic
    @JvmOverloads
    fun trackDalbeLiaGetlowPriceClick(
        dalbelia_source: String,
        dalbelia_series_id: String,
        dalbelia_model_id: String? = "",
        dalbelia_dealer_id: String? = "",
        dalbelia_page_name: String = "车系详情页"
    ) {
        // The map starts with the four properties that are always sent. It is mutable so the
        // optional ids can be added below.
        val map = mutableMapOf(
            "eventName" to "DalbeLiaGetlowPriceClick",
            "dalbelia_page_name" to dalbelia_page_name,
            "dalbelia_source" to dalbelia_source,
            "dalbelia_series_id" to dalbelia_series_id
        )
        // A null or blank model or dealer id is left out of the event, not sent as an empty value.
        // For example, model id "123" with a null dealer id gives five properties.
        if (!dalbelia_model_id.isNullOrBlank()) map["dalbelia_model_id"] = dalbelia_model_id
        if (!dalbelia_dealer_id.isNullOrBlank()) map["dalbelia_dealer_id"] = dalbelia_dealer_id
        toSensorPost(
            map
        )
    }

    /**
     * DalbeLiaSeriesDetailExposure	车系详情页曝光事件
     * dalbelia_element_name	车系详情页按钮
     */
    @JvmStatic
    @JvmOverloads
    fun trackDalbeLiaSeriesDetailExposure(dalbelia_series_id: String, dalbelia_element_name: String, dalbelia_page_name: String = "车系详情页") {
        // Unlike trackDalbeLiaSeriesDetailClick, nothing checks the series id here, so a blank id
        // is still posted.
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaSeriesDetailExposure",
                "dalbelia_element_name" to dalbelia_element_name,
                "dalbelia_page_name" to dalbelia_page_name,
                "dalbelia_series_id" to dalbelia_series_id
            )
        )
    }

    /**
     * DalbeLiaPageView	页浏览事件
     * diffTime:页面停留时间
     */
    @JvmStatic
    fun trackDalbeLiaPageView(dalbelia_page_name: String, dalbelia_source: String, diffTime: Long) {
        // The dwell time is sent as a decimal string under the "$event_duration" key, where the
        // escaped dollar sign keeps the key literal. For example, diffTime 1500 becomes "1500".
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaPageView",
                "dalbelia_page_name" to dalbelia_page_name,
                "dalbelia_source" to dalbelia_source,
                "\$event_duration" to diffTime.toString()
            )
        )
    }

    /**
     * DalbeLiaSeriesContentTabClick  车系详情页内容点击事件
     * dalbelia_content_type:	内容类型
     * dalbelia_content_name	tab标签名称
     * dalbelia_show_position	下标
     */
    @JvmStatic
    fun carSeriesContentTabClick(dalbelia_content_type: String?, dalbelia_content_name: String?, dalbelia_content_id: String?, dalbelia_show_position: Int?) {
        // Null content strings go into the map as null. A null position becomes the string "null",
        // because Kotlin's toString on a nullable value returns "null" for null.
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaSeriesContentTabClick",
                "dalbelia_content_type" to dalbelia_content_type,
                "dalbelia_content_name" to dalbelia_content_name,
                "dalbelia_content_id" to dalbelia_content_id,
                "dalbelia_show_position" to dalbelia_show_position.toString()
            )
        )
    }

    /**
     * DalbeLiaSeriesContentTabExposure	车系详情页内容曝光事件
     * dalbelia_content_type:	内容类型
     * dalbelia_content_name	tab标签名称
     * dalbelia_show_position	下标
     */
    @JvmStatic
    fun carSeriesContentTabExposure(dalbelia_content_type: String?, dalbelia_content_name: String?, dalbelia_content_id: String?, dalbelia_show_position: Int?) {
        // This sends the same properties as carSeriesContentTabClick, with the same null handling,
        // and differs only in the event name.
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaSeriesContentTabExposure",
                "dalbelia_content_type" to dalbelia_content_type,
                "dalbelia_content_name" to dalbelia_content_name,
                "dalbelia_content_id" to dalbelia_content_id,
                "dalbelia_show_position" to dalbelia_show_position.toString()
            )
        )
    }

    /**
     * DalbeLiaSeriesDetailTabView	车系详情页tab选择事件
     */
    @JvmStatic
    fun trackDalbeLiaSeriesDetailTabView(dalbelia_series_id: String?, tab_name: String) {
        // A null or blank id drops the event. tab_name is sent under a key without the dalbelia_
        // prefix used by the other properties.
        if (dalbelia_series_id.isNullOrBlank()) return
        toSensorPost(
            mapOf(
                "eventName" to "DalbeLiaSeriesDetailTabView",
                "tab_name" to tab_name,
                "dalbelia_series_id" to dalbelia_series_id
            )
        )
    }
}
