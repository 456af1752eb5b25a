/*
 * Writes the signature into the profile row.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

/** 个性签名：为空或空白时显示空串 */
internal fun setProfileContent(
    binding: ActivityModifyPersonalInfoBinding,
    value: String?
) {
    // Null or whitespace-only input such as "  " becomes an empty string.
    val display = value?.takeIf { it.isNotBlank() } ?: ""
    binding.movProfile.content = display
}
