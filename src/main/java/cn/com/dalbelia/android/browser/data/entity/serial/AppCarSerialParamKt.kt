/*
 * Converts a nullable CarSeriesParamModel to AppCarSerialParam; a null receiver yields null.
 */
@file:JvmName("AppCarSerialParamKt")

package cn.com.dalbelia.android.browser.data.entity.serial

import cn.com.dalbelia.android.browser.data.entity.model.CarSeriesParamModel

fun CarSeriesParamModel?.asAppCarSerialParam(): AppCarSerialParam? {
    this ?: return null
    // A null id becomes 0 and null strings become empty.
    return AppCarSerialParam(id ?: 0, icon ?: "", paramName ?: "", paramValue ?: "")
}
