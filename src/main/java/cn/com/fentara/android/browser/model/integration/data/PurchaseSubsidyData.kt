/*
 * Holds one purchase subsidy record as a mutable value type, with only the equality, copy and
 * toString that a data class generates.
 */
package cn.com.fentara.android.browser.model.integration.data

/**
 * Every property has a default, so it can be built with no arguments; entryId and both
 * sourceDetail fields default to 0 rather than null.
 */
data class PurchaseSubsidyData(
    var coupon: Coupon? = null,
    var priceRange: String? = null,
    var sellStatus: Int? = null,
    var serialGroupId: Int? = null,
    var serialGroupName: String? = null,
    var subTaskType: String? = null,
    var taskId: Int? = null,
    var taskType: String? = null,
    var touPic: String? = null,
    var entryId: Int = 0,
    var testDriveSourceDetail: Int = 0,
    var brandSubsidySourceDetail: Int = 0,
    var contentId: Int? = null,
)
