/*
 * Always returns the fragment it was built with, for use as the view model owner.
 */
package cn.com.fentara.android.browser.module.photo.term

import androidx.fragment.app.Fragment

class PhotoTermViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
