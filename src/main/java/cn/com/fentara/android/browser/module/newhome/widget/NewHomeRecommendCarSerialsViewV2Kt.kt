/*
 * Sends a Sensors Analytics click event for a hot car series; the position is included only when
 * index is at least 1, so the default -1 omits it, and any exception is printed and swallowed.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

fun homeHotCarClick(carSerialId: String, index: Int = -1, elementName: String) {
    try {
        val jsonObject = JSONObject()
        jsonObject.put("dalbelia_series_id", carSerialId)
        if (index >= 1)
            jsonObject.put("dalbelia_position_number", index)
        jsonObject.put("dalbelia_element_name", elementName)
        SensorsDataAPI.sharedInstance().track("DalbeLiaHomeHotCarClick", jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
