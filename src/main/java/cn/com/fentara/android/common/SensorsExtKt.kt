/*
 * Converts an event map into a JSONObject, either to send through DogCat.track or to return. Both
 * helpers skip the eventName key, null values and the string "null".
 */
@file:JvmName("SensorsExtKt")

package cn.com.fentara.android.common

import cn.com.fentara.android.browser.arch.track.DogCat
import org.json.JSONObject

fun Map<String, Any?>.toSensorPost() {
    try {
        val jsonObject = JSONObject()
        entries.onEach {
            if (it.key != "eventName" && it.value != null && it.value != "null") {
                jsonObject.put(it.key, it.value)
            }
        }
        // The event name comes from the eventName entry; if that entry is missing, toString on
        // null yields "null".
        DogCat.track(this["eventName"].toString(), jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Map<String, Any?>.toJSONObject(): JSONObject {
    val jsonObject = JSONObject()
    entries.onEach {
        if (it.key != "eventName" && it.value != null && it.value != "null") {
            jsonObject.put(it.key, it.value)
        }
    }
    return jsonObject
}

/** Same as [toJSONObject] on the map, in call form (toJSONObject(map)). */
@JvmName("mapToJSONObject")
fun toJSONObject(map: Map<String, Any?>): JSONObject = map.toJSONObject()
