/*
 * Binds FragmentAiSelectionChatBinding to the view a fragment already has, so it must run between
 * view creation and destruction or requireView throws.
 */
package cn.com.fentara.android.ai.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionChatBinding
import kotlin.jvm.internal.Lambda

class ViewBindingFactory2 :
    Lambda<ViewBinding>(1), (Fragment) -> ViewBinding {
    override operator fun invoke(fragment: Fragment): ViewBinding {
        return FragmentAiSelectionChatBinding.bind(fragment.requireView())
    }
}
