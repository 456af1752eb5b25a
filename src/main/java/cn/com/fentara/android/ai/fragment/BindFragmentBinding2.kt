/*
 * Binds FragmentAiSelectionCallBinding to a fragment's root view via requireView(), which throws
 * if the fragment has no view yet.
 */
package cn.com.fentara.android.ai.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionCallBinding

class BindFragmentBinding2 : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentAiSelectionCallBinding.bind(fragment.requireView())
    }
}
