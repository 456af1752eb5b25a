/*
 * Converts a nullable RuleApiModel into a rule, returning null for null input so mapNotNull
 * callers drop it, and filling missing strings with empty strings.
 */
package cn.com.dalbelia.android.browser.data.entity.serial.subsidy

import cn.com.dalbelia.android.browser.data.entity.model.RuleApiModel

fun RuleApiModel?.asBuyCarSubsidyRule(): BuyCarSubsidyRule? {
    return this?.let {
        BuyCarSubsidyRule(
            subTitle = it.subTitle.orEmpty(),
            content = it.content.orEmpty(),
            type = it.type
        )
    }
}
