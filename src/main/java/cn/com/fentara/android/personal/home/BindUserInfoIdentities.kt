/*
 * Hides the identities group for an empty list and shows it otherwise, then passes the list to the
 * adapter in both cases, so an empty list reaches it too.
 */
package cn.com.fentara.android.personal.home

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import cn.com.fentara.android.personal.home.adapter.PersonalIdentitiesAdapter

class BindUserInfoIdentities(
    private val binding: ActivityPersonalHomeBinding,
    private val adapter: PersonalIdentitiesAdapter
) {
    suspend fun invoke(list: List<String>) {
        binding.groupIdentifies.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(list)
    }
}
