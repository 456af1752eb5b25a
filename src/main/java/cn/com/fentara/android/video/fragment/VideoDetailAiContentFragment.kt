/*
 * Lists a video's AI summary segments and seeks the player when a segment's time is tapped. It
 * shares the parent fragment's view model, so segments come from that player's state and seeks go
 * back to it through onTimeClick.
 */
package cn.com.fentara.android.video.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoAiContentBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBinding
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.adapter.AiVideoContentAdapter
import cn.com.fentara.android.video.share.VideoShareModuleOwner

/**
 * ai摘要
 */
class VideoDetailAiContentFragment : BaseFragment(R.layout.fragment_video_ai_content),
    OnItemClickListener {
    private val binding by viewBinding(FragmentVideoAiContentBinding::bind)

    private val contentAdapter = AiVideoContentAdapter(this)

    /**
     * Scoped to the parent fragment, so this fragment must be hosted in one; the share module is
     * null when the context is not a VideoShareModuleOwner.
     */
    private val videoDetailViewModel by viewModels<VideoDetailPlayViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            VideoDetailPlayViewModel.createViewModelFactory(
                (requireContext() as? VideoShareModuleOwner)?.videoShareModule
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter
            itemAnimator = null
            addItemDecoration(ContentItemDecoration())
        }
        videoDetailViewModel.viewState
            .observeState(viewLifecycleOwner, VideoDetailPlayUiState::aiVideoModel) {
                // A null AI model clears the list instead of keeping the old segments.
                contentAdapter.submitList(it?.segments ?: listOf())
            }

    }

    /**
     * Called by the adapter, which received this fragment as its listener; it seeks to the tapped
     * position, then records the click.
     */
    override fun onTimeClick(position: Long) {
        videoDetailViewModel.sendEvent(VideoPlayUiEvent.OnDragPosition(position, 0))
        videoDetailViewModel.viewState.value.trackDalbeLiaVideoElementClick("点击切换进度")
    }

}
