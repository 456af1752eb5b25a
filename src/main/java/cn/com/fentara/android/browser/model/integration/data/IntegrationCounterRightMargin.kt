/*
 * Right1 holds the raw number 16, unlike IntegrationCmtRightMargin, which converts its value with
 * Res.dp2px.
 */
package cn.com.fentara.android.browser.model.integration.data

enum class IntegrationCounterRightMargin(val right:Int) {
    Right1(16),
}
