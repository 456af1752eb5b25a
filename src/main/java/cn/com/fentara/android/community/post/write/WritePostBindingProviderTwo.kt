/*
 * Binds FragmentCommunityWritePostBinding to the fragment's current root view; calling it outside
 * the view's lifetime makes requireView throw.
 */
package cn.com.fentara.android.community.post.write

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

private class WritePostBindingProviderTwo : ((Fragment) -> ViewBinding) {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentCommunityWritePostBinding.bind(fragment.requireView())
    }
}
