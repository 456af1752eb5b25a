package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindCommentsTitleAction(
    private val binding: FragmentPostDetailBinding
) : suspend (Int, Boolean, String) -> Unit {

    /**
     * commentText is the comment label; commentCount and hasComment build the section title.
     */
    override suspend fun invoke(commentCount: Int, hasComment: Boolean, commentText: String) {
        binding.comment.text = commentText

        val titleTextBuilder = StringBuilder("全部评论")
        // The count is appended only when hasComment is true, e.g. 12 gives 全部评论·12.
        if (hasComment) {
            titleTextBuilder.append("·$commentCount")
        }
        binding.commentTitleTv.text = titleTextBuilder.toString()
    }

}
