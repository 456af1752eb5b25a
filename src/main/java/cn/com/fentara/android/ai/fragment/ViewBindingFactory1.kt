/*
 * Builds a FragmentAiSelectionChatBinding from a fragment's existing root view; requireView throws
 * IllegalStateException if called before the view is created or after it is destroyed.
 */
package cn.com.fentara.android.ai.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionChatBinding
import kotlin.jvm.internal.Lambda

class ViewBindingFactory1 :
    Lambda<ViewBinding>(1), (Fragment) -> ViewBinding {
    override operator fun invoke(fragment: Fragment): ViewBinding {
        return FragmentAiSelectionChatBinding.bind(fragment.requireView())
    }
}
