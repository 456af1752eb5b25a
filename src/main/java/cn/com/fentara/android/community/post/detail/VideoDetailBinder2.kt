/*
 * Binds the fragment's existing root view to FragmentPostVideoDetailBinding, so it works only
 * after the view is created; requireView throws otherwise.
 */
package cn.com.fentara.android.community.post.detail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentPostVideoDetailBinding

class VideoDetailBinder2 : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentPostVideoDetailBinding.bind(fragment.requireView())
    }
}
