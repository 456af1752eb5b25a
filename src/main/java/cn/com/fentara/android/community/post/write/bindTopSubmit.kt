/*
 * Sets the submit button's selected state from the Boolean first component of the submit pair.
 */
package cn.com.fentara.android.community.post.write

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import kotlin.Pair

internal suspend fun bindTopSubmit(
    binding: FragmentCommunityWritePostBinding,
    submit: Pair<Boolean, String>
) {
    binding.submit.isSelected = submit.first
}
