/*
 * Puts the gender text into the binding's gender row content; a null value is assigned as is.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

internal class GenderSetter(private val binding: ActivityModifyPersonalInfoBinding) {
    suspend operator fun invoke(genderText: String?) {
        binding.movGender.content = genderText
    }
}
