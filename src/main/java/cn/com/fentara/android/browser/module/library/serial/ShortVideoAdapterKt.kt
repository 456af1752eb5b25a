/*
 * Formats counts above 9999 in units of ten thousand, for example 12345 becomes "1.2万".
 */
@file:JvmName("ShortVideoAdapterKt")

package cn.com.fentara.android.browser.module.library.serial

private fun formatNumber(num: Long): String {
    return if (num > 9999) {
        "%.1f万".format(num / 10000f)
    } else {
        "$num"
    }
}
