/*
 * Shows the has-car code as a yes/no label on the has-car row.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

/**
 * 是否有车（1=是, 2=否，其余不显示）
 */
internal fun setHasCarContent(
    binding: ActivityModifyPersonalInfoBinding,
    value: Int?
) {
    binding.movHasCar.content = (
        value?.let {
            // Null or codes other than 1 and 2 set the content to null.
            when (it) {
                1 -> "是"
                2 -> "否"
                else -> null
            }
        }
    )
}
