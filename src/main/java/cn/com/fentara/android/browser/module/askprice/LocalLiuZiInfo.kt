/*
 * Phone and name read from the ask_price preferences, both defaulting to empty.
 */
package cn.com.fentara.android.browser.module.askprice

data class LocalLiuZiInfo(
    val phone: String = "",
    val name: String = "",
)
