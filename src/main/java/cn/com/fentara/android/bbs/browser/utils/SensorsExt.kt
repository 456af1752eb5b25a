/*
 * Sends analytics events to the Sensors Data SDK, taking the event from a map or from a JSON
 * string. goSensorPost parses the string with toMap, then toSensorPost uses the "eventName" entry
 * as the event name and every other entry as a property.
 */
package cn.com.fentara.android.bbs.browser.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

fun Map<String, Any>.toSensorPost() {
    try {
        val jsonObject = JSONObject()
        entries.forEach {
            // The event name is kept out of the properties object.
            if (it.key != "eventName") {
                if (it.value != null) {
                    jsonObject.put(it.key, it.value)
                }
            }

        }
        // A map with no "eventName" is tracked under the literal name "null", because
        // null.toString() returns that.
        SensorsDataAPI.sharedInstance().track(this["eventName"].toString(), jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.goSensorPost() {
    val map = toMap()
    // Invalid JSON makes toMap return null, and then nothing is tracked.
    map?.toSensorPost()
}

fun String.toMap(): HashMap<String, Any>? {
    return try {
        val jsonObject = JSONObject(this)
        val keys = jsonObject.keys()

        val map: HashMap<String, Any> = HashMap()
        while (keys.hasNext()) {
            val key = keys.next()
            // Nested objects and arrays stay as JSONObject or JSONArray values and are not
            // flattened.
            val value = jsonObject[key] as Any
            map[key] = value
        }
        map
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}
