/*
 * Shows a two-column grid of images taken from the shared AIChooseInfoViewModel state. When the
 * view is created, the grid is wired to one adapter. Then the images field of viewState is
 * observed, and each emitted value is passed to adapter.setData. The view model is scoped to the
 * parent fragment, so this fragment must be added as a child, and it reads state that the parent
 * or other children write.
 */
package cn.com.fentara.android.ai.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarInfoPicBinding
import cn.com.fentara.android.ai.dialog.adapter.AISearchCarInfoImageAdapter
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoUIState
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoViewModel
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.community.util.observeState
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class AIChooseCarImageFragment : Fragment(R.layout.fragment_ai_choose_car_info_pic) {
    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return AIChooseCarImageFragment()
        }
    }

    /**
     * The binding is resolved from requireView, so it can only be read after onViewCreated and
     * while the view exists.
     */
    private val binding by if(this is DialogFragment){
        DialogFragmentViewBindingProperty<AIChooseCarImageFragment, FragmentAiChooseCarInfoPicBinding> {
            FragmentAiChooseCarInfoPicBinding.bind(it.requireView())
        }
    }else{
        FragmentViewBindingProperty<AIChooseCarImageFragment, FragmentAiChooseCarInfoPicBinding> {
            FragmentAiChooseCarInfoPicBinding.bind(it.requireView())
        }
    }
    /**
     * The adapter is created once per fragment instance, so it outlives view recreation and is
     * reattached to the new list in initView.
     */
    private val adapter = AISearchCarInfoImageAdapter()

    // Shared with the parent fragment
    private val viewModel: AIChooseInfoViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reports the new view to analytics; the overrides below forward hidden, pause, resume and
        // visibility-hint changes the same way.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        binding.initView()
        // Observed with viewLifecycleOwner, so updates are tied to the view's lifetime rather than
        // the fragment's.
        viewModel.viewState.observeState(viewLifecycleOwner, AIChooseInfoUIState::images) {
            adapter.setData(it)
        }
    }

    private fun FragmentAiChooseCarInfoPicBinding.initView() {
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.adapter = adapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
