/*
 * Holds the brand list that BrandListRepo.fetch hands to success; every field is a nullable,
 * mutable list.
 */
package cn.com.fentara.android.browser.module.brand.models

data class BrandList(
    var choose: List<Choose>?,
    var chooseOnsale: List<Choose>?,
    var chooseUnsale: List<Choose>?,
    var chooseStopsale: List<Choose>?,
    var manufacturers: List<Manufacturer>?,
    var hotSerialGroups: List<HotSerialGroups>?
)
