/*
 * Serializable car-series parameter record whose fields are all nullable and default to null.
 */
package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

data class CarSeriesParamModel(
    val id: Long? = null,
    val icon: String? = null,
    val paramName: String? = null,
    val paramValue: String? = null
) : Serializable
