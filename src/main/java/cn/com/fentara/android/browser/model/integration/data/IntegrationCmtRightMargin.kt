/*
 * Right-margin choice for IntegrationCmtTipData. Right1 goes through Res.dp2px once, when the enum
 * class initializes.
 */
package cn.com.fentara.android.browser.model.integration.data

import cn.com.fentara.android.browser.utils.Res

enum class IntegrationCmtRightMargin(val right:Int) {
    Right1(Res.dp2px(16f)),

}
