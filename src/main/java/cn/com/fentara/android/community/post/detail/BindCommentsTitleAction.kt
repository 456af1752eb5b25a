package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindCommentsTitleAction(
    private val binding: FragmentPostDetailBinding
) : suspend (Int, Boolean, String) -> Unit {

    /**
     * p3 is the comment label; p1 and p2 build the section title.
     */
    override suspend fun invoke(p1: Int, p2: Boolean, p3: String) {
        binding.comment.text = p3

        val titleTextBuilder = StringBuilder("全部评论")
        // The count is appended only when p2 is true, e.g. 12 gives 全部评论·12.
        if (p2) {
            titleTextBuilder.append("·$p1")
        }
        binding.commentTitleTv.text = titleTextBuilder.toString()
    }

}
