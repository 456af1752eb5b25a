/*
 * Holds one entry of BrandList's choose lists; every field is a nullable string.
 */
package cn.com.fentara.android.browser.module.brand.models

data class Choose(
    var groupId: String?,
    var name: String?,
    var optionId: String?
)
