/*
 * Builds the same binding as PhotoTermBindingProvider from the fragment's current root view, so it
 * may only run while that view exists.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentPhotoTermBinding

class PhotoTermBindingProviderSecond : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentPhotoTermBinding.bind(fragment.requireView())
    }
}
