/*
 * Picks an A/B index from a stored grey config, switching between the test index and the default
 * index at the end of each cycle. Without a usable config, or before a positive start time, it
 * returns 3.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.text.TextUtils

import cn.com.fentara.android.browser.model.GreyDataModel
import cn.com.fentara.android.browser.utils.SerializeUtils

import com.pc.utils.json.JsonUtil

//A/B 灰度
object CarSerialABTestHelper {
	val oneDay: Int = 3600 * 24

    fun getStartIndex(): Int {
        val jsonString = SerializeUtils.globalGetString("Key_Car_Serial_ABTest", "")

        if(!TextUtils.isEmpty(jsonString)) {
            val config  = JsonUtil.toBean(jsonString, GreyDataModel.CarSerialABTestConfig::class.java)
            val startTime = config?.abTestStartTime ?: 0L
            val cycle = if (config == null || config.abTestCycleTime <= 0) 10L else config.abTestCycleTime
            // Times are in seconds, and a cycle of 0 or less falls back to 10 days. For example,
            // 25 days after the start with 10-day cycles gives 2 elapsed cycles, which is even, so
            // abTestIndex is returned.
            if (config != null && System.currentTimeMillis() / 1000 >= startTime && startTime > 0L) {
                //已经过的周期数
                val val1 = (System.currentTimeMillis()/1000 - startTime) / (cycle * oneDay)
                if( val1 % 2 == 0L) {
                    return config.abTestIndex
                }
                return config.defaultIndex
            }
        }

        return 3
    }
}
