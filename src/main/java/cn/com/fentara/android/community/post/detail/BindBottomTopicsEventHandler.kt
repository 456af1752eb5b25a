/*
 * Reacts to topic events on the post detail screen: only PostLike updates the like icon, passing
 * its isLike and true; every other event is ignored.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindBottomTopicsEventHandler(
    private val binding: FragmentPostDetailBinding
) : (NewPostDetailTopicsEvent) -> Unit {

    override fun invoke(event: NewPostDetailTopicsEvent) {
        when (event) {
            is NewPostDetailTopicsEvent.PostLike -> binding.likeIcon.setLike(event.isLike, true)
            else -> {}
        }
    }

}
