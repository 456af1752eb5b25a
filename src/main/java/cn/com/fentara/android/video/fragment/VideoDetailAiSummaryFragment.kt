/*
 * Shows a video's AI summary as an abstract text above a list of segment summaries, both drawn
 * from the parent fragment's play view model state. Each new aiVideoModel value refreshes both
 * views. Tapping a segment's time asks the shared view model to move playback there and records a
 * tracking click.
 */
package cn.com.fentara.android.video.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoAiSummaryBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.adapter.AiVideoSegmentSummaryAdapter
import cn.com.fentara.android.video.share.VideoShareModuleOwner

class VideoDetailAiSummaryFragment :
    BaseFragment(R.layout.fragment_video_ai_summary),
    OnItemClickListener {

    // Dialog fragments bind through their own property, plain fragments through the view's one
    private val binding: FragmentVideoAiSummaryBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentVideoAiSummaryBinding> { fragment: Fragment ->
            FragmentVideoAiSummaryBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentVideoAiSummaryBinding> { fragment: Fragment ->
            FragmentVideoAiSummaryBinding.bind(fragment.requireView())
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment shares its state and events;
     * requireParentFragment throws if there is no parent. The share module is passed only when the
     * context is a VideoShareModuleOwner, otherwise null.
     */
    private val videoDetailViewModel by viewModels<VideoDetailPlayViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            val videoShareModuleOwner = requireContext() as? VideoShareModuleOwner
            VideoDetailPlayViewModel.createViewModelFactory(videoShareModuleOwner?.videoShareModule)
        }
    )

    private val segmentSummaryAdapter = AiVideoSegmentSummaryAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSegmentSummary.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = segmentSummaryAdapter
            // Disables item animations, so a resubmitted segment list is shown without them.
            itemAnimator = null
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(context, 12f).build()
            )
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        videoDetailViewModel.viewState.observeState(
            viewLifecycleOwner,
            VideoDetailPlayUiState::aiVideoModel
        ) {
            // A null model clears the abstract and empties the segment list.
            binding.tvAbstract.text = it?.abstract
            segmentSummaryAdapter.submitList(it?.segments.orEmpty())
        }
    }

    override fun onTimeClick(position: Long) {
        videoDetailViewModel.sendEvent(VideoPlayUiEvent.OnDragPosition(position, 0L))
        // Reads the current state snapshot to send the tracking event with this label.
        videoDetailViewModel.viewState.value.trackDalbeLiaVideoElementClick("点击切换进度")
    }
}
