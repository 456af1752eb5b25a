/*
 * Loads the home page's recommended top icons from two sources. It first reads a JSON list cached
 * in shared preferences, then requests the list from the server. Each successful response
 * overwrites the cache and records an access timestamp. The callback can therefore fire twice,
 * first with cached icons and then with fresh ones. Preference access casts the current activity
 * to Context.
 */
package cn.com.fentara.android.browser.module.home.recommend.icon

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.jsonHandle
import cn.com.fentara.android.common.location.LocationHelper

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

class RecommendIconsRepository {
    
    /**
     * Returns an empty list when nothing is cached or the JSON fails to parse; parse errors are
     * only logged.
     */
    private fun iconFromLocal(): MutableList<RecommendIcons.RecommendIconBean> {
        val arrayList = ArrayList<RecommendIcons.RecommendIconBean>()
        val historyStr = PreferencesUtils.getPreference(PcAcManager.getInstance().currentActivity as Context, PREFERENCE_NAME_KEY, TOP_ICON_KEY, "")
        if(!TextUtils.isEmpty(historyStr)) {
            try {
                val list = GSON.fromJson<List<RecommendIcons.RecommendIconBean>>(
                    historyStr,
                    object : TypeToken<List<RecommendIcons.RecommendIconBean>>() {}.type
                )
                for (item in list.toList()) {
                    arrayList.add(item)
                }
            } catch (e: Exception) {
                Log.e("ST--->转化失败", Log.getStackTraceString(e))
            }
        }
        return arrayList

    }


    /**
     *  保存本次启动加载的列表信息
     */
    fun saveHistoryToLocal(list: MutableList<RecommendIcons.RecommendIconBean>) {
        val currentActivity = PcAcManager.getInstance().currentActivity
        JsonUtil.toJson(list)?.run {
            PreferencesUtil.setPreferences(currentActivity as Context, PREFERENCE_NAME_KEY, TOP_ICON_KEY, this)
        }
        // The timestamp is stored even when JSON conversion yields null and the list itself is not
        // saved.
        PreferencesUtil.setPreferences(currentActivity as Context, PREFERENCE_NAME_KEY, LAST_ACCESS_TIME_KEY, System.currentTimeMillis())
    }


    /**
     * Cached icons are delivered only when at least five exist. With four cached icons, the
     * callback runs once, after the request succeeds.
     */
    fun loadIconBean(callback: (MutableList<RecommendIcons.RecommendIconBean>) -> Unit) {
        iconFromLocal().also {
            if(it.size >= 5) {
                callback.invoke(it)
            }
        }
        // The request runs whether or not the cache was used.
        makeRequest(callback)
    }

    fun makeRequest(callback: (MutableList<RecommendIcons.RecommendIconBean>) -> Unit) {
        val url = Urls.RECOMMEND_TOP_ICON_URL
        val mutableList = mutableListOf<RecommendIcons.RecommendIconBean>()
        url.jsonHandle<RecommendIcons> {
            method = "GET"

            // The uid is the encoded device id, or the encoded "0" when the id is empty.
            params {
                "uid" - EncryptionAlgorithmUtil.encode(if (TextUtils.isEmpty(Env.deviceId)) "0" else Env.deviceId)
                "cityId" - LocationHelper.getSelectedCityId(36)
                "v" - Env.versionName
            }
            onFail {
                // failures are ignored; the locally cached icons stay in use
            }
            // A null homeHeadConfig produces an empty list, which still replaces the cache and
            // reaches the callback.
            onSuccess {
               it.homeHeadConfig?.forEach {
                   mutableList.add(it)
               }
                saveHistoryToLocal(mutableList)
                callback.invoke(mutableList)
            }
        }
    }

    sealed class Result {
        data class Success(val data : RecommendIcons) : Result()
        data class Error(val exception : Exception) : Result()
    }

    companion object {
        const val LAST_ACCESS_TIME_KEY = "last_access_time_icon"
        const val PREFERENCE_NAME_KEY = "dalbelia"
        const val TOP_ICON_KEY = "recommend_top_icon_bean"
        /**
         * One day in milliseconds: 24*60*60*1000 = 86,400,000.
         */
        const val INTERVAL_TIME = 24*60*60*1000
    }

}
