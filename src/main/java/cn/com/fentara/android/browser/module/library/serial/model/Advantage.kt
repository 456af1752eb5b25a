/*
 * Nullable summary data: a title, its source and link, plus evaluations.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class Advantage(
    var dataSource: String?,
    var summaryTitle: String?,
    var valuateList: List<Valuate>?,
    var dataSourceAppUrl: String?
)
