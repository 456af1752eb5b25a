/*
 * Keeps two view histories in shared preferences under "dalbelia": a serial map keyed by id and a
 * brand list. Serial reads and writes go through loadLocalMap, which decodes the stored JSON and
 * orders entries by getHistoryTime. saveHistoryToLocal then bumps the visit count, puts the serial
 * first, keeps nine entries and posts ViewCarSerialEvent. Brand saves read loadBrandHistory, move
 * the brand to the front and cap the list at thirty.
 */
package cn.com.fentara.android.browser.module.library.brand

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.model.BrandHistory
import cn.com.fentara.android.browser.module.library.event.ViewCarSerialEvent
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

import org.greenrobot.eventbus.EventBus

class HistoryLikeRepository {
    sealed class Result {
        data class Success(
            val data: DisplayHistoryLike
        ) : Result()

        data class Error(val exception: Exception) : Result()
    }

    /**
     * The callback runs synchronously on the calling thread with the list already sorted newest
     * first.
     */
    fun historyFromLocal(callback: (data: List<DisplayHistoryLike.SerialsBean>) -> Unit) {
        val list = loadLocalList()
        callback(list)
    }

    fun saveHistoryToLocal(history: DisplayHistoryLike.SerialsBean) {
        val activity = PcAcManager.getInstance().currentActivity
        val map = loadLocalMap()

        val serialBean = map[history.id]

        // visitTime counts saves: a first save sets 1, and a serial stored with visitTime 3
        // becomes 4.
        if (serialBean == null) {
            history.visitTime = 1
        } else {
            history.visitTime = serialBean.visitTime + 1
        }

        // This serial goes first, followed by the others in the newest-first order from
        // loadLocalMap.
        val mutableMap = linkedMapOf<Int, DisplayHistoryLike.SerialsBean>(history.id to history)
        // Removing history.id from the old map stops the stale entry from replacing the new one
        // and dropping it back to its old position.
        mutableMap.putAll(map - history.id)

        // take(9) keeps the new serial plus the eight most recent others, so twelve stored entries
        // shrink to nine.
        val json =
            JsonUtil.toJson(mutableMap.toList().take(9).toMap())

        // Preferences are written and the event is posted only when JsonUtil returns a non-null
        // string.
        if (json != null) {
            PreferencesUtil.setPreferences(activity, "dalbelia", "DisplayHistoryLikeMap", json)
            EventBus.getDefault().post(ViewCarSerialEvent())
        }
    }

    fun loadLocalList() =
        loadLocalMap().values.toList()

    private fun loadLocalMap(): Map<Int, DisplayHistoryLike.SerialsBean> {
        val activity = PcAcManager.getInstance().currentActivity
        val localString =
            PreferencesUtils.getPreference(activity, "dalbelia", "DisplayHistoryLikeMap", "")
        // A missing or blank preference yields an empty map, so the first save starts at visitTime
        // 1.
        if (localString.isBlank()) return emptyMap()

        val map = GSON.fromJson<Map<Int, DisplayHistoryLike.SerialsBean>>(
            localString,
            object : TypeToken<Map<Int, DisplayHistoryLike.SerialsBean>>() {}.type
        )
        // Most recently viewed first
        return map.entries.sortedByDescending { it.value.getHistoryTime() }.associate { it.key to it.value }
    }

    /**
     * 加载浏览历史
     */
    fun loadHistoryFromLocal(): String {
        val historyList = ArrayList<DisplayHistoryLike.SerialsBean>()
        val activity = PcAcManager.getInstance().currentActivity
        var serialIdStr = ""
        val localHistoryString =
            PreferencesUtils.getPreference(activity, "dalbelia", "DisplayHistoryLikeMap", "")
        // This reads the same key as loadLocalMap but does not re-sort, so ids follow the stored
        // JSON order, which saveHistoryToLocal writes newest first.
        if (!TextUtils.isEmpty(localHistoryString)) {
            try {
                val map = GSON.fromJson<Map<Int, DisplayHistoryLike.SerialsBean>>(
                    localHistoryString,
                    object : TypeToken<Map<Int, DisplayHistoryLike.SerialsBean>>() {}.type
                )
                for ((_, value) in map.toList()) {
                    historyList.add(value)
                }
            } catch (e: Exception) {
                // A parse failure is logged and leaves the list empty, so "" is returned.
                log("FFB--->获取浏览历史失败", Log.getStackTraceString(e))
            }

        }
        if (historyList.size > 0) {
            val buffer = StringBuilder()
            // At most 5 serial ids, comma separated
            var size = if (historyList.size < 5) historyList.size else 5
            // size becomes the last index: seven entries give 5 then 4, the loop appends ids 0 to
            // 3 with commas, and id 4 is appended without a trailing comma.
            size -= 1
            for (i in 0 until size) {
                buffer.append(historyList[i].id).append(",")
            }
            buffer.append(historyList[size].id)
            serialIdStr = buffer.toString()
        }

        return serialIdStr
    }

    fun loadBrandHistory(): List<BrandHistory.BrandBean> {

        val historyList = ArrayList<BrandHistory.BrandBean>()
        val activity = PcAcManager.getInstance().currentActivity
        val localHistoryString =
            PreferencesUtils.getPreference(activity, "dalbelia", "DisplayBrandHistoryLikeMap", "")
        if (!TextUtils.isEmpty(localHistoryString)) {
            try {
                val historyBrandList = GSON.fromJson<List<BrandHistory.BrandBean>>(
                    localHistoryString,
                    object : TypeToken<List<BrandHistory.BrandBean>>() {}.type
                )
                for (bean in historyBrandList.toList()) {
                    historyList.add(bean)
                }
            } catch (e: Exception) {
                log("FFB--->获取品牌浏览历史失败", Log.getStackTraceString(e))
            }
        }

        return historyList
    }

    fun saveBrandHistoryToLocal(history: BrandHistory.BrandBean) {
        val activity = PcAcManager.getInstance().currentActivity
        val brandBeans = loadBrandHistory().toMutableList()
        val iterator = brandBeans.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Only the first matching id is removed, so re-viewing a brand moves it to the front
            // instead of duplicating it.
            if (next.id == history.id) {
                iterator.remove()
                break
            }
        }
        brandBeans.add(0, history)
        // One insert into a list of at most 30 gives at most 31, so dropping index 30 restores the
        // cap.
        if (brandBeans.size > 30) {
            brandBeans.removeAt(30)
        }

        PreferencesUtil.setPreferences(activity, "dalbelia", "DisplayBrandHistoryLikeMap", brandBeans.toJson())
    }

}
