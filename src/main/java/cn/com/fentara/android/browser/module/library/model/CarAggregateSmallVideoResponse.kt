/*
 * Wraps AggregateSmallVideoData together with the response's numeric code and message.
 */
package cn.com.fentara.android.browser.module.library.model

data class CarAggregateSmallVideoResponse(
    val code: Int,
    val data: AggregateSmallVideoData,
    val msg: String
)
