/*
 * Holds a detail record, an integer success value and a url.
 */
package cn.com.fentara.android.browser.utils

data class Data(val detail: Detail, val success: Int, val url: String)
