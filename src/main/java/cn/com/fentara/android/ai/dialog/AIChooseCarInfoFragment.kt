/*
 * Shows a list of car info search results inside a fragment nested in a parent fragment. It shares
 * the parent's AIChooseInfoViewModel and watches the searchResult part of its view state. Each
 * value is pushed into one adapter, which is bound to the list once the view exists. The lifecycle
 * overrides call super and then report hidden, pause, resume and visibility-hint changes to the
 * tracking helper.
 */
package cn.com.fentara.android.ai.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarInfoDetailBinding
import cn.com.fentara.android.ai.dialog.adapter.AISearchCarInfoDetailAdapter
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoUIState
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoViewModel
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.community.util.observeState
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class AIChooseCarInfoFragment : Fragment(R.layout.fragment_ai_choose_car_info_detail) {
    /**
     * The binding is built from requireView() when it is read, so it can only be used after the
     * view has been created.
     */
    private val binding: FragmentAiChooseCarInfoDetailBinding by if (this is DialogFragment) DialogFragmentViewBindingProperty<AIChooseCarInfoFragment, FragmentAiChooseCarInfoDetailBinding>(
        viewBinder = {
            FragmentAiChooseCarInfoDetailBinding.bind(requireView())
        }
    ) else FragmentViewBindingProperty<AIChooseCarInfoFragment, FragmentAiChooseCarInfoDetailBinding>(viewBinder = {
        FragmentAiChooseCarInfoDetailBinding.bind(requireView())
    })

    /**
     * One adapter lives as long as the fragment and is reattached to each new list view in
     * initView.
     */
    private val adapter = AISearchCarInfoDetailAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return AIChooseCarInfoFragment()
        }
    }


    // Shared with the parent fragment
    private val viewModel: AIChooseInfoViewModel by viewModels({ requireParentFragment() })
    /**
     * The first read of viewModel resolves it through requireParentFragment(), which throws if
     * this fragment has no parent fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        // Each searchResult value replaces the adapter's data.
        viewModel.viewState.observeState(viewLifecycleOwner, AIChooseInfoUIState::searchResult) {
            adapter.setData(it)
        }
    }

    private fun initView(binding: FragmentAiChooseCarInfoDetailBinding) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }


    /**
     * This override and the three below it all call super first and then report the new state.
     */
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
