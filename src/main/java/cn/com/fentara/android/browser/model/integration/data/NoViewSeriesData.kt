/*
 * Holds seven nullable fields, all null by default; sellStatus is an Int, the others Strings.
 */
package cn.com.fentara.android.browser.model.integration.data

data class NoViewSeriesData(
    var id: String? = null,
    var name: String? = null,
    var brandLogo: String? = null,
    var priceRange: String? = null,
    var sellStatus: Int? = null,
    var touPic: String? = null,
    var tagIcon: String? = null
)
