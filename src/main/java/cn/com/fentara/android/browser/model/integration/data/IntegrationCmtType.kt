/*
 * Three-way category used as IntegrationCmtTipData.type, where ALL is the default.
 */
package cn.com.fentara.android.browser.model.integration.data

enum class IntegrationCmtType{
   ALL,VIDEO, ARTICLE
}
