/*
 * Shows a video's introduction section inside a parent fragment, using a view model owned by that
 * parent so both screens see the same state. Once the view exists, it gives the view model to the
 * introduction view and then, for the view's lifetime, watches two parts of the UI state: the
 * video detail, sent to three child views, and the focus flag.
 */
package cn.com.fentara.android.video.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoIntroductionBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.share.VideoShareModuleOwner

class VideoIntroductionFragment : BaseFragment(R.layout.fragment_video_introduction) {

    /**
     * The binding calls requireView(), which throws when no view exists, so read it only while the
     * fragment's view is alive.
     */
    private val binding by viewBindingFragment { FragmentVideoIntroductionBinding.bind(requireView()) }

    private val videoDetailViewModel by viewModels<VideoDetailPlayViewModel>(
        ownerProducer = { requireParentFragment() }, // 与父 Fragment 共享 viewModel
        factoryProducer = {
            val viewModelOwner = requireContext() as? VideoShareModuleOwner
            VideoDetailPlayViewModel.createViewModelFactory(viewModelOwner?.videoShareModule)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.videoIntroductionView.setViewModel(videoDetailViewModel)
        videoDetailViewModel.viewState.observeState(
            viewLifecycleOwner,
            VideoDetailPlayUiState::videoDetail
        ) { videoDetail ->
            if (videoDetail != null) {
                bindData(binding, videoDetail)
            }
        }

        videoDetailViewModel.viewState.observeState(
            viewLifecycleOwner,
            VideoDetailPlayUiState::isFocus
        ) {
            binding.videoIntroductionView.bindFocus(it)
        }
    }

    private fun bindData(
        binding: FragmentVideoIntroductionBinding,
        videoDetail: VideoDetail
    ) {
        binding.videoIntroductionView.bindData(videoDetail)
        binding.relatedCarSerialView.bindData(videoDetail)
        binding.recommendVideoListView.bindData(videoDetail)
    }
}
