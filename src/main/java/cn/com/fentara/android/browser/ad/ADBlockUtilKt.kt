@file:JvmName("ADBlockUtilKt")

package cn.com.fentara.android.browser.ad

import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.utils.PreferencesUtil

import com.pc.utils.json.JsonUtil

/**
 * Writes the same "dalbelia"/"BlockADMap" preference that loadBlockADMap reads. Nothing is saved
 * when toJson gives null.
 */
fun MutableMap<String, String>.saveBlockADMap() {
    val currentActivity = PcAcManager.getInstance().currentActivity
    val str = JsonUtil.toJson(this)
    str?.let {
        PreferencesUtil.setPreferences(currentActivity, "dalbelia", "BlockADMap", it)
    }
}
