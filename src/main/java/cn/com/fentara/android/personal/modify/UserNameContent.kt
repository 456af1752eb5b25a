/*
 * Shows the user name in its row, masking the middle of values PhoneValidate accepts.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding
import cn.com.fentara.android.common.rongyun.PhoneValidate

/** 用户名为手机号时中间打码显示 */
internal fun setUserNameContent(
    binding: ActivityModifyPersonalInfoBinding,
    value: String?
) {
    val display = value ?: ""
    val showValue = if (PhoneValidate.isPhoneLegal(value) && display.length >= 6) {
        // Keeps the first three characters and everything from index 7, e.g. 13812345678 becomes
        // 138****5678.
        display.substring(0, 3) + "****" + display.substring(7, display.length)
    } else {
        display
    }
    binding.movUsername.content = showValue
}
