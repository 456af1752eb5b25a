/*
 * Binds FragmentPhotoTermBinding to the fragment's existing root view; requireView throws if that
 * view is not created yet or is already destroyed.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentPhotoTermBinding

class PhotoTermBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentPhotoTermBinding.bind(fragment.requireView())
    }
}
