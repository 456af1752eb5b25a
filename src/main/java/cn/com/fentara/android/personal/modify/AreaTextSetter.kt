/*
 * Writes the given area text into the binding's area row content; a null value is assigned as is.
 */
package cn.com.fentara.android.personal.modify

import cn.com.dalbelia.android.browser.databinding.ActivityModifyPersonalInfoBinding

internal class AreaTextSetter(private val binding: ActivityModifyPersonalInfoBinding) {
    suspend operator fun invoke(areaText: String?) {
        binding.movArea.content = areaText
    }
}
