/*
 * Sends the tag list to the adapter and shows the tags container only when the list has at least
 * one tag.
 */
package cn.com.fentara.android.personal.apply

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyTag

internal class TagListBinder(
    private val tagAdapter: ApplyTagAdapter,
    private val binding: ActivityTalentApplyBinding,
) {
    fun apply(list: List<ApplyTag>) {
        tagAdapter.submitList(list)
        // An empty list hides the container with GONE, so it takes no layout space.
        binding.tagsContainer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
