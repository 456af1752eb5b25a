/*
 * Lowest-price check submission; source defaults to 2 and currentFrom to "android" unless set.
 */
package cn.com.fentara.android.browser.module.askprice

data class SubmitCheckLowestPriceRequest(
    val phone: String,
    val cityId: String,
    val cityName: String,
    val source: Int = 2,
    val currentFrom: String = "android",
    val autoInfoList: List<AutoInfo>?,
    val locationType: String?,
)
