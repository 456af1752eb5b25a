/*
 * Implements Serializable so instances can go through Java serialization; all three fields are
 * nullable.
 */
package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

data class BuyCarTactic(
    val show: Boolean?,
    val title: String?,
    val couponList: List<Coupon>?
) : Serializable
