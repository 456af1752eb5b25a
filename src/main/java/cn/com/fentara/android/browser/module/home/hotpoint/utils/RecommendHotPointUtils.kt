/*
 * Keeps a launch counter and a dismiss timestamp under SerializeUtils keys. The counter stops
 * rising after 4, and the timestamp drives a check on whether more than seven days have passed
 * since dismissal. clearLaunchCount resets both values to zero.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.utils

import cn.com.fentara.android.browser.utils.SerializeUtils

object RecommendHotPointUtils {
    fun getLaunchCount(): Int {
        return SerializeUtils.decodeInt("recommend_create_hot_point_count")
    }

    fun setLaunchCount() {
        var count = getLaunchCount()
        // A stored 3 becomes 4; after that, the counter no longer rises.
        if (count <= 3) {
            count += 1
            SerializeUtils.encode("recommend_create_hot_point_count", count)
        }
    }

    fun clearLaunchCount() {
        SerializeUtils.encode("recommend_create_hot_point_count", 0)
        SerializeUtils.encode("recommend_hot_point_dismiss_time", 0)
    }

    fun setHotPointDismissTime(time: Long) {
        SerializeUtils.encode("recommend_hot_point_dismiss_time", time)
    }

    fun getHotPointDismissTime(): Long {
        return SerializeUtils.decodeLong("recommend_hot_point_dismiss_time")
    }

    fun hasSevenDayInterval(): Boolean {
        val dismissTime = getHotPointDismissTime()
        // A zero time, as written by clearLaunchCount, counts as never dismissed.
        if (dismissTime == 0L) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 7 天
        return currentTimeMillis - dismissTime > 7 * 24 * 60 * 60 * 1000L
    }
}
