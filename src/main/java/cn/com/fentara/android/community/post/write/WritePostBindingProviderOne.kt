/*
 * Creates the write-post view binding from the fragment's existing root view; requireView throws
 * if called before the view exists or after it is destroyed.
 */
package cn.com.fentara.android.community.post.write

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

private class WritePostBindingProviderOne : ((Fragment) -> ViewBinding) {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentCommunityWritePostBinding.bind(fragment.requireView())
    }
}
