/*
 * Joins city name and creation time with a space into the info view, and hides the view when the
 * result is blank.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

internal class BindTopInfo(private val binding: FragmentPostDetailBinding) {
    operator fun invoke(cityName: String, createTime: String) {
        val info = "$cityName $createTime"
        binding.info.let { informationTv ->
            informationTv.text = info
            // Both values empty give " ", which is blank, so the view hides; one empty value
            // leaves a stray space in the text.
            informationTv.isVisible = info.isNotBlank()
        }
    }
}
