package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindBottomTopicsEventHandler(
    private val binding: FragmentPostDetailBinding
) : (NewPostDetailTopicsEvent) -> Unit {

    /**
     * Only PostLike events reach the icon, with true as the second argument; all others are
     * ignored.
     */
    override fun invoke(p1: NewPostDetailTopicsEvent) {
        when (p1) {
            is NewPostDetailTopicsEvent.PostLike -> binding.likeIcon.setLike(p1.isLike, true)
            else -> {}
        }
    }

}
