/*
 * Binds an optional ad to the post-detail ad container. A null ad hides the container. Otherwise
 * the ad is shown as a Glide-loaded image or as plain text, the close button is pinned to a
 * corner, and view counters are bumped. The class is a suspending function object over
 * AdUtils.AdInfo?, so it can be passed wherever a suspend (AdInfo?) -> Unit is expected. The top
 * margin depends on statusLl's visibility at call time, so that view's state should be settled
 * before invoke runs.
 */
package cn.com.fentara.android.community.post.detail

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.utils.Res
import com.bumptech.glide.Glide

class BindAdInfoAction(
    private val binding: FragmentPostDetailBinding,
    private val fragment: PostDetailFragment
) : suspend (AdUtils.AdInfo?) -> Unit {

    override suspend fun invoke(value: AdUtils.AdInfo?) {
        // Visibility tracks nullness, and the next check reads it back, so the margin is touched
        // only when an ad is present.
        binding.adCl.isVisible = value != null

        if (binding.adCl.isVisible) {
            val lp = binding.adCl.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is 15 when the status row is visible and 8 otherwise, passed through
            // Res.dp2px; the layout params object is changed in place.
            lp.topMargin = Res.dp2px(if (binding.statusLl.isVisible) 15f else 8f)
        }

        value?.let {
            // Content starting with http, such as an https address, counts as an image and goes to
            // adIv; any other content becomes adTv's text.
            val isImage = it.content.startsWith("http")
            binding.adIv.isVisible = isImage
            binding.adTv.isVisible = !isImage
            if (isImage) {
                Glide.with(fragment.requireContext()).load(it.content).into(binding.adIv)
            } else {
                binding.adTv.text = it.content
            }

            // Pin the close button to the corner named by tagPos
            ConstraintSet().apply {
                // Cloning starts from the container's current constraints, so only closeAd's
                // entries change when applyTo runs.
                clone(binding.adCl)
                // A tagPos outside the four codes matches no branch and keeps closeAd's cloned
                // anchors, though its size is still reset below.
                when (it.tagPos) {
                    "LT" -> {
                        // clear removes closeAd's earlier anchors first; without it, a TOP or END
                        // link from a previous corner could remain beside the new one.
                        clear(binding.closeAd.id)
                        connect(binding.closeAd.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(binding.closeAd.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                    "RT" -> {
                        clear(binding.closeAd.id)
                        connect(binding.closeAd.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(binding.closeAd.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    "LB" -> {
                        clear(binding.closeAd.id)
                        connect(binding.closeAd.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(binding.closeAd.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                    "RB" -> {
                        clear(binding.closeAd.id)
                        connect(binding.closeAd.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(binding.closeAd.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                }
                // clear also drops the stored size, so wrap-content is set again here for every
                // tagPos, matched or not.
                constrainWidth(binding.closeAd.id, ConstraintSet.WRAP_CONTENT)
                constrainHeight(binding.closeAd.id, ConstraintSet.WRAP_CONTENT)
                applyTo(binding.adCl)
            }

            // Exceptions from the counter calls are printed and swallowed, so they do not escape
            // invoke after the view has been bound.
            try {
                AdUtils.incCounterAsyn(it.viewCounter)
                AdUtils.incCounterAsyn(it.view3dCounter)
                AdUtils.excuAdCount(it.vcArrUris)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
