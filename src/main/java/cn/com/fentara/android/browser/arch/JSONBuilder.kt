/*
 * Wraps a JSONObject so entries are added through chained put calls, with any exception from a put
 * silently ignored.
 */
package cn.com.fentara.android.browser.arch

import org.json.JSONObject

class JSONBuilder {
    val json = JSONObject()
    fun put(key: String, value: Any?): JSONBuilder {
        try {
            // An exception here is swallowed and the same builder is still returned.
            json.put(key, value)
        } catch (e: Exception) {
            //do nothing
        }
        return this
    }

    fun build(): JSONObject {
        return json
    }
}
