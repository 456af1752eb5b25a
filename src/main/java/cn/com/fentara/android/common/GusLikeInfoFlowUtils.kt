/*
 * Builds up to three GusLikeFlowModel entries from a JSON string cached in preferences. The string
 * is read once when the object initializes. getLikeData then turns each of the data1, data2 and
 * data3 arrays under preBrands into a model through handleData, keeping a model only if it holds
 * cars.
 */
package cn.com.fentara.android.common

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.model.GusLikeFlowModel
import cn.com.fentara.android.browser.model.Json4List
import cn.com.fentara.android.browser.model.result.CarNew
import org.json.JSONArray
import org.json.JSONObject

object GusLikeInfoFlowUtils {
    /**
     * Read once at initialization with "{}" as the default, so with no stored value getLikeData
     * finds no preBrands and returns an empty list.
     */
    private var str: String = PreferencesUtils.getPreference(DalbeliaBrowser.context, "ad", "ad", "{}")

    private fun handleData(data: JSONArray): GusLikeFlowModel {
        val carNewList = Json4List.fromJson(data, CarNew::class.java)
        val model = GusLikeFlowModel()
        if (carNewList != null && !carNewList.isEmpty()) {
            model.carNewList = carNewList
        }
        return model
    }

    fun getLikeData(): ArrayList<GusLikeFlowModel> {
        val arrayList = ArrayList<GusLikeFlowModel>()
        try {
            val content = JSONObject(str).optJSONObject("preBrands") ?: return arrayList
            val data1 = content.optJSONArray("data1")
            if (data1 != null) {
                val model = handleData(data1)
                if (!model.carNewList.isNullOrEmpty()) arrayList.add(model)
            }
            val data2 = content.optJSONArray("data2")
            if (data2 != null) {
                val model = handleData(data2)
                if (!model.carNewList.isNullOrEmpty()) arrayList.add(model)
            }

            val data3 = content.optJSONArray("data3")
            if (data3 != null) {
                val model = handleData(data3)
                if (!model.carNewList.isNullOrEmpty()) arrayList.add(model)
            }
        } catch (e: Exception) {
        }
        // Any parse error is swallowed, so the list holds only the models added before the
        // failure.
        return arrayList
    }
}
