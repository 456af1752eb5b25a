/*
 * Formats a count as plain digits below 10000, otherwise as 万 units with one decimal, e.g. 12345
 * gives "1.2万".
 */
package cn.com.fentara.android.browser.module.home.hotpoint.utils

import java.util.Locale

object FormatUtils {

    /**
     * 格式化数字，小于一万原样输出，否则以“万”为单位保留一位小数
     */
    fun format(d: Int): String {
        return if (d < 10000) {
            d.toString()
        } else {
            String.format(Locale.US, "%.1f万", d.toFloat() / 10000)
        }
    }
}
