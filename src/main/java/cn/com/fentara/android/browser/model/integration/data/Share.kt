/*
 * Mutable value type for share state; every property is nullable and defaults to null, so absent
 * fields stay null.
 */
package cn.com.fentara.android.browser.model.integration.data

data class Share(
    var contentId: String? = null,
    var contentType: String? = null,
    var isFinish: Boolean? = null,
    var showName: Any? = null,
    var sourceType: Int? = null
)
