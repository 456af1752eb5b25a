/*
 * Puts the display birthday text into the binding's birthday row; a null value is assigned as is.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

internal class BirthDaySetter(private val binding: ActivityModifyPersonalInfoBinding) {
    suspend operator fun invoke(showBirthDay: String?) {
        binding.movBirthday.content = showBirthDay
    }
}
