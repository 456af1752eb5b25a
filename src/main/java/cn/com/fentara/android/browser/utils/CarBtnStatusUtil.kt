/*
 * Decides whether a series' button is disabled by checking a list of ids. The list is filled from
 * a preferences cache or, if the cache is empty, fetched from the mRobot host in the background
 * and then cached. Until the list is filled, only "3384" counts as disabled.
 */
package cn.com.fentara.android.browser.utils

import android.text.TextUtils
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.net.mRobot
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

object CarBtnStatusUtil {
    @Volatile
    var ids = mutableListOf<String>()
    val SP_FILE = "sp_file_car_btn"
    val SP_KEY = "sp_key_car_btn"

    /**
     * An empty or null sid with a filled list takes the fallback branch and returns false.
     */
    fun disableButton(sid: String?): Boolean {
        return if (ids.isNotEmpty() && !TextUtils.isEmpty(sid)) {
            ids.contains(sid)
        } else {
            //如果没拉取到接口数据，默认禁用3384车系的按钮
            TextUtils.equals("3384", sid)
        }
    }

    fun fetchStatus() {
        // A filled list is never refetched, so the list and cache can only change after a process
        // restart with an empty cache.
        if (ids.isNotEmpty()) return
        val p = PreferencesUtils.getPreference(ContextHelper.application, SP_FILE, SP_KEY, "[]")
        try {
            val array = JSONArray(p)
            if (array.length() > 0) {
                val range = 0 until array.length()
                for (i in range) {
                    // This string template turns numeric JSON entries into plain strings so that
                    // contains() can match them.
                    ids.add("${array[i]}")
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        GlobalScope.launch {
            try {
                val api = mRobot(CarBtnSTApi::class.java)
                val it = api.btnStatusConfig()
                //当接口数据返回不为空时
                it.ids?.let {
                    // The list is replaced rather than mutated, and @Volatile makes the new
                    // reference visible to callers on other threads.
                    ids = it.toMutableList()
                    val s = JSONArray(it).toString()
                    PreferencesUtil.setPreferences(
                        ContextHelper.application,
                        SP_FILE,
                        SP_KEY,
                        s
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
