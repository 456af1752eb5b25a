/*
 * One manufacturer in BrandList, with its brand fields and a nullable list of Serial entries.
 */
package cn.com.fentara.android.browser.module.brand.models

data class Manufacturer(
    var brandId: String?,
    var brandIntroduction: String?,
    var brandName: String?,
    var manufacturerId: String?,
    var name: String?,
    var serials: List<Serial>?
)
