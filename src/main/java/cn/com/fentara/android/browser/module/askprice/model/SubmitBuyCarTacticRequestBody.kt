/*
 * Groups phone, vehicle, city, location and source identifiers into one immutable request body;
 * callers name only the fields they know.
 */
package cn.com.fentara.android.browser.module.askprice.model

/**
 * Every property is nullable and defaults to null, so a bare constructor call is valid; being a
 * data class, it gets copy and value equality over all properties.
 */
data class SubmitBuyCarTacticRequestBody(
    val entryPortal: Int? = null,
    val entryId: Int? = null,
    val phone: String? = null,
    val brandId: Int? = null,
    val brandIcon: String? = null,
    val brandName: String? = null,
    val seriesId: Int? = null,
    val seriesName: String? = null,
    val seriesImgUrl: String? = null,
    val modelId: Int? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val locationVersion: Int? = null,
    val locationType: Int? = null,
    val locationMessage: String? = null,
    val source: Int? = null,
    val testDriveSourceDetail: Int? = null,
    val brandSubsidySourceDetail: Int? = null,
    val currentFrom: String? = null,
    val dealerId: String? = null,
    val actId: Int? = null,
    val appKey: String? = null,
    val locateVersion: String? = null,
    val locateType: String? = null,
    val vipCount: Int? = null,
    val cookie: String? = null,
    val contentId: Int? = null
)
