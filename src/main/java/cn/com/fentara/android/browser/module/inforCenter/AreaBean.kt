/*
 * Holds one province and city pick; hasValue tells whether a usable pick was made.
 */
package cn.com.fentara.android.browser.module.inforCenter

import java.io.Serializable

/**
 * 省市选择结果：城市名/编码 + 省份名/编码（ChooseAreaActivity 的返回值）。
 */
data class AreaBean(
    val cityName: String? = null,
    val cityCode: Int? = null,
    val provinceName: String? = null,
    val provinceCode: Int? = null,
) : Serializable {

    /** 省市名称都不为空（不是 "null"）且两个编码都有值时才算选过地区。 */
    fun hasValue(): Boolean =
        isNameValid(provinceName) && isNameValid(cityName) && provinceCode != null && cityCode != null

    /**
     * Rejects null, blank, and the literal text null in any letter case, for example "NULL".
     */
    private fun isNameValid(name: String?): Boolean = !name.isNullOrBlank() && name.lowercase() != "null"
}
