/*
 * Builds JSON property objects for hotspot list and detail tracking events and hands them to
 * DogCat under fixed event names. The detail page exposure is a timed event, so it takes two
 * calls: one with isStart true when viewing begins, then one with false when it ends, which sends
 * the properties. The object holds no state of its own; the timer pairing depends only on both
 * calls using the same event name.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.utils

import android.text.TextUtils
import cn.com.fentara.android.browser.arch.track.DogCat
import org.json.JSONException
import org.json.JSONObject

object HotPointSensorHelper {

    /**
     * 【事件】热点列表点击
     * 点击热点列表的每一个项目时触发
     * @param contentId 热点id
     * @param contentName 标题
     * @param position 位置
     */
    fun hotspotsListClick(contentId: String?, contentName: String?, position: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("dalbelia_content_name", contentName)
            // A content id equal to "0" is left out of the event properties.
            if (!TextUtils.equals("0", contentId)) {
                jsonObject.put("dalbelia_content_id", contentId)
            }
            // The position is sent only when positive, so 0 and negative positions are omitted.
            if (position > 0) {
                jsonObject.put("dalbelia_position_number", position)
            }
            DogCat.trackClick("DalbeLiaHotspotsListClick", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 【页面】热点详情页曝光
     * 用户浏览热点详情页时触发,浏览时长
     * @param isStart true开始统计时长，false结束统计时长
     * @param contentId 热点id
     * @param contentName 标题
     * @param dalbeliaSource 来源
     */
    fun hotspotsDetailPageExposure(
        isStart: Boolean,
        contentId: String?,
        contentName: String?,
        dalbeliaSource: String?
    ) {
        if (isStart) {
            // Starting sends no properties; the end branch below closes the timer under the same
            // event name.
            DogCat.trackTimerStartInMillis("DalbeLiaHotspotsDetailsView", true)
        } else {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("dalbelia_content_id", contentId)
                jsonObject.put("dalbelia_content_name", contentName)
                jsonObject.put("dalbelia_source", dalbeliaSource)
                DogCat.trackTimerEndInMillis("DalbeLiaHotspotsDetailsView", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 【事件】“详情”页点击
     * 点击每一个项目时触发
     * @param contentId 热点id
     * @param contentName 标题
     * @param elementName 元素名称
     */
    fun hotspotsDetailsClick(contentId: String?, contentName: String?, elementName: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("dalbelia_content_name", contentName)
            if (!TextUtils.equals("0", contentId)) {
                jsonObject.put("dalbelia_content_id", contentId)
            }
            // Unlike the content id, the element name is always put.
            jsonObject.put("dalbelia_element_name", elementName)
            DogCat.trackClick("DalbeLiaHotspotsDetailsClick", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
