package cn.com.fentara.android.browser.module.library.serial.ui

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.NewCarSerialApiModel

import org.json.JSONException
import org.json.JSONObject

fun NewCarSerialApiModel.trackDetailClick(
    elementName: String = ""
) {
    val properties = JSONObject()
    try {
        properties.put("dalbelia_page_name", "车系详情页")
        // A null serialGroupId is sent as an empty string.
        properties.put("dalbelia_series_id", serialGroupId ?: "")
        properties.put("dalbelia_element_name", elementName)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // If the first put throws, the object stays empty and no event is sent.
    if (properties.length() > 0) {
        DogCat.trackClick("DalbeLiaSeriesDetailClick", properties)
    }
}
