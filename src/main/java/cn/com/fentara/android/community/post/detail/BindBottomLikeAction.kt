package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindBottomLikeAction(
    private val binding: FragmentPostDetailBinding
) : suspend (String, Boolean) -> Unit {

    /**
     * likeCount becomes the like label; liked sets both selection and icon state.
     */
    override suspend fun invoke(likeCount: String, liked: Boolean) {
        binding.like.text = likeCount
        binding.like.isSelected = liked
        binding.likeIcon.setLike(liked)
    }

}
