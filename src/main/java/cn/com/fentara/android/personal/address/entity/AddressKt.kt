/*
 * Maps the API model to an Address.
 */
@file:JvmName("AddressKt")

package cn.com.fentara.android.personal.address.entity

import cn.com.fentara.android.personal.decodePCUrl
import cn.com.fentara.android.personal.address.data.AddressApiModel

/**
 * Null input gives null. A missing id, text field or isDefault becomes 0 or "", and isSelect
 * starts false.
 */
fun AddressApiModel?.asAddress(): Address? {
    if (this == null) return null
    return Address(id ?: 0L, detail ?: "", userName ?: "", (phone ?: "").decodePCUrl(), provinceId, provinceName, cityId, cityName, isDefault ?: 0, false)
}
