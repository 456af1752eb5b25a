/*
 * Keeps a blocklist of ad IDs as a JSON map from ID to block time in the "dalbelia"/"BlockADMap"
 * preference. blockAD writes the current time for an ID. check treats an ID as blocked only if
 * that time is today, and it deletes an entry left from an earlier day. blockADInList filters
 * lists through check, which reloads the preference once per ad. deepCopy copies a list through
 * Java serialization.
 */
package cn.com.fentara.android.browser.ad

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.utils.DateUtils

import com.alibaba.fastjson.JSON

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ADBlockUtil {

    fun transferID(): String = ""

    /**
     * Returns the index of the first ad whose non-empty ID equals adID, or -1 if there is none.
     */
    fun <T : SimpleAdInfo> List<T>.positionInADList(adID: String): Int {
        for ((index, adInfo) in this.withIndex()) {
            if (!TextUtils.isEmpty(adInfo.getAdInfoId()) && adID == adInfo.getAdInfoId()) {
                return index
            }
        }
        return -1
    }

    /**
     * 获得广告过滤列表
     */
    fun loadBlockADMap(): MutableMap<String, String>? {
        val str = PreferencesUtils.getPreference(
            PcAcManager.getInstance().currentActivity,
            "dalbelia",
            "BlockADMap",
            ""
        )
        if (!TextUtils.isEmpty(str)) {
            // Assumes the stored text is a JSON object; the result is cast to a map without
            // checking.
            return JSON.parse(str) as MutableMap<String, String>
        }
        return null
    }

    /**
     * 添加广告到过滤列表
     */
    fun blockAD(id: String) {
        val map = loadBlockADMap()
        // Re-blocking an existing ID overwrites its time, so it stays blocked through today.
        if (map != null) {
            val time = DateUtils.getNowTime()
            map[id] = time
            map.saveBlockADMap()
        } else {
            val map: MutableMap<String, String> = mutableMapOf()
            map[id] = DateUtils.getNowTime()
            map.saveBlockADMap()
        }
    }

    /**
     * 过滤掉广告列表里面已经点击过，要屏蔽掉的广告
     */
    fun <T : SimpleAdInfo> List<T>.blockADInList(): List<T> {
        val list: MutableList<T> = mutableListOf()
        for (adInfo in this) {
            // Ads with an empty ID are dropped as well as blocked ones.
            if (adInfo != null && !TextUtils.isEmpty(adInfo.getAdInfoId()) && !check(adInfo.getAdInfoId())) {
                list.add(adInfo)
            }
        }
        return list
    }

    /**
     * 判断某条广告是否被屏蔽
     */
    fun check(id: String?): Boolean {
        var state = false
        if (!TextUtils.isEmpty(id)) {
            val list = loadBlockADMap()
            if (list != null) {
                val time = list[id]
                if (time != null) {
                    // For example, an ID blocked yesterday returns false, and its entry is removed
                    // so later checks don't reload it.
                    if (DateUtils.IsToday(time)) { // 如果是今天，就返回true
                        state = true
                    } else { // 如果不是今天，就清除这条记录
                        state = false
                        // Rebuilds the map without this ID and saves it, which overwrites the
                        // whole stored blocklist.
                        val map: MutableMap<String, String> = mutableMapOf()
                        for ((k, v) in list.entries) {
                            if (k != id)
                                map[k] = v
                        }
                        map.saveBlockADMap()
                    }
                }
            }
        }
        return state
    }

    /**
     * 深度拷贝
     */
    fun <T> deepCopy(src: List<T>?): List<T> {
        try {
            // Requires every element to be Serializable.
            ByteArrayOutputStream().use { byteOut ->
                ObjectOutputStream(byteOut).use { out ->
                    out.writeObject(src)
                    ByteArrayInputStream(byteOut.toByteArray()).use { byteIn ->
                        ObjectInputStream(byteIn).use { `in` ->
                            return `in`.readObject() as List<T>
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A null src also ends here, because null can't be cast to the non-null List type.
            Log.e("ST--->list深拷贝出错", Log.getStackTraceString(e))
        }
        // Any failure gives an empty list rather than the original.
        return emptyList()
    }
}
