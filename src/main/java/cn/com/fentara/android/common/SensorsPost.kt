@file:JvmName("SensorsPostKt")

package cn.com.fentara.android.common

/**
 * Function form of [Map.toSensorPost] for callers that pass the event map as an argument:
 * `toSensorPost(mapOf("eventName" to ..., ...))`.
 */
fun toSensorPost(map: Map<String, Any?>) = map.toSensorPost()
