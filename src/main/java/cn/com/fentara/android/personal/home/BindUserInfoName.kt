/*
 * Writes the same name to both tvUserName and barUserName, so the two views always match.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

class BindUserInfoName(private val binding: ActivityPersonalHomeBinding) {
    suspend fun invoke(name: String) {
        binding.tvUserName.text = name
        binding.barUserName.text = name
    }
}
