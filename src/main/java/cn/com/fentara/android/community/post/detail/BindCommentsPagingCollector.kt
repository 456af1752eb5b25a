/*
 * Collects paged comment data and hands every PagingData emission to the comments view through
 * submitComments, keeping no state beyond the binding.
 */
package cn.com.fentara.android.community.post.detail

import androidx.paging.PagingData
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import kotlinx.coroutines.flow.FlowCollector

class BindCommentsPagingCollector(
    private val binding: FragmentPostDetailBinding
) : FlowCollector<PagingData<Comment>> {

    override suspend fun emit(value: PagingData<Comment>) {
        binding.comments.submitComments(value)
    }

}
