/*
 * Holds one saved address as serializable data. isDefault is an Int flag that counts as default
 * only when it equals 1. getFullAddress joins the province, city and detail into one display
 * string.
 */
package cn.com.fentara.android.personal.address.entity

import java.io.Serializable

/**
 * 地址实体数据
 */
data class Address(
        val id: Long,
        val detail: String,
        val userName: String,
        val phone: String,
        val provinceId: Int? = null,
        val provinceName: String? = null,
        val cityId: Int? = null,
        val cityName: String? = null,
        val isDefault: Int,
        val isSelect: Boolean = false
) : Serializable {
    /**
     * Lists only the constructor fields, so the derived isDefaultAddress is not printed.
     */
    override fun toString(): String {
        return "Address(id=$id, detail=$detail, userName=$userName, phone=$phone, provinceId=$provinceId, provinceName=$provinceName, cityId=$cityId, cityName=$cityName, isDefault=$isDefault, isSelect=$isSelect)"
    }

    /**
     * 是否默认地址
     */
    val isDefaultAddress: Boolean get() = isDefault == 1

    /**
     * 完整地址
     */
    fun getFullAddress(): String {
        // A name is dropped when it is null, blank or the text "null" in any case; for example,
        // province "NULL", city "Hangzhou" and detail "X Road" give "Hangzhou X Road".
        val provinceNotNull = provinceName.takeIf { !it.isNullOrBlank() && it.lowercase() != "null" }
        val cityNotNull = cityName.takeIf { !it.isNullOrBlank() && it.lowercase() != "null" }
        // Missing parts are left out instead of being printed as "null"
        return listOfNotNull(provinceNotNull, cityNotNull, detail).joinToString(" ")
    }
}
