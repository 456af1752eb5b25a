package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindBottomLikeAction(
    private val binding: FragmentPostDetailBinding
) : suspend (String, Boolean) -> Unit {

    /**
     * p1 becomes the like label; p2 sets both selection and icon state.
     */
    override suspend fun invoke(p1: String, p2: Boolean) {
        binding.like.text = p1
        binding.like.isSelected = p2
        binding.likeIcon.setLike(p2)
    }

}
