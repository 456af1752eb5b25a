/*
 * Writes the ID string straight into the ID row of the binding.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

internal fun setIdContent(
    binding: ActivityModifyPersonalInfoBinding,
    value: String
) {
    binding.movId.content = value
}
