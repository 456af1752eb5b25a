/*
 * Writes the nickname into the nickname row as given, so null passes through unchanged.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

internal fun setNickNameContent(
    binding: ActivityModifyPersonalInfoBinding,
    value: String?
) {
    binding.movNickname.content = value
}
