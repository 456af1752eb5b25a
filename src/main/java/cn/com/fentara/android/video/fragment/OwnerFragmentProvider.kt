/*
 * Returns the same fragment on every call, as a fixed owner producer.
 */
package cn.com.fentara.android.video.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
