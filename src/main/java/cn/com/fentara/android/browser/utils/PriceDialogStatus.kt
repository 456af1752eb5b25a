/*
 * Result of PriceDialogApi.showStatusConfig: code, Data payload, message.
 */
package cn.com.fentara.android.browser.utils

data class PriceDialogStatus(
    val code: Int,
    val data: Data,
    val message: String
)
