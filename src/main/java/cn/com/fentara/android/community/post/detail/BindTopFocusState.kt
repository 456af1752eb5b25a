/*
 * Applies the same follow state to both the focus and topFocus views: their selection and the
 * "已关注"/"+ 关注" label track focus.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isGone
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

internal class BindTopFocusState(private val binding: FragmentPostDetailBinding) {
    operator fun invoke(focusShow: Boolean, focus: Boolean) {
        binding.focus.run {
            // A true focusShow hides the button, and false shows it.
            isGone = focusShow
            isSelected = focus
            text = if (focus) "已关注" else "+ 关注"
        }
        binding.topFocus.run {
            isGone = focusShow
            isSelected = focus
            text = if (focus) "已关注" else "+ 关注"
        }
    }
}
