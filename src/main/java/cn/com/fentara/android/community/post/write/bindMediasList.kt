/*
 * Applies a media list to the media RecyclerView. It sets the list's visibility, turns drag
 * reordering on or off, caps the adapter size and then submits the items.
 */
package cn.com.fentara.android.community.post.write

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.community.post.write.adapter.MediaAdapter

internal suspend fun bindMediasList(
    binding: FragmentCommunityWritePostBinding,
    helper: ItemTouchHelper,
    mediaAdapter: MediaAdapter,
    list: List<WritePostMedia>,
    singleMode: Boolean,
    hidden: Boolean
) {
    binding.rvMedias.visibility = if (hidden) View.GONE else View.VISIBLE
    // With zero or one item there is nothing to reorder, so passing null detaches the touch
    // helper.
    if (list.size > 1) {
        helper.attachToRecyclerView(binding.rvMedias)
    } else {
        helper.attachToRecyclerView(null)
    }
    // Single mode allows one item; otherwise the limit is 9.
    mediaAdapter.maxSize = if (singleMode) 1 else 9
    mediaAdapter.submitList(list)
}
