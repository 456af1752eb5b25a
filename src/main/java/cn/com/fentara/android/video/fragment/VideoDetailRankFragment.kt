/*
 * Shows a ranking list with a year picker, driven by the state of VideoDetailRankViewModel. The
 * fragment watches separate parts of uiState (selected year, year list, ranks, page status) and
 * pushes each one into its view. Tapping the year label records a tracking event and opens a year
 * dialog filled from the current state. The chosen year goes back to the view model as an
 * UpdateYear intent, and the observers then render the new state.
 */
package cn.com.fentara.android.video.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoDetailRankBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.adapter.VideoDetailCarRankAdapter
import cn.com.fentara.android.video.dialog.VideoYearSelectDialog

class VideoDetailRankFragment : BaseFragment(R.layout.fragment_video_detail_rank) {
    /**
     * Bound through requireView(), so it can only be read once the view exists, that is from
     * onViewCreated on.
     */
    private val binding: FragmentVideoDetailRankBinding by viewBindingFragment {
        FragmentVideoDetailRankBinding.bind(requireView())
    }

    internal val viewModel: VideoDetailRankViewModel by viewModels()

    private val rankAdapter = VideoDetailCarRankAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        // viewLifecycleOwner ties the observers to the view's lifetime, so they stop when the view
        // is destroyed even if the fragment lives on.
        observer(binding, viewLifecycleOwner)
    }

    private fun observer(binding: FragmentVideoDetailRankBinding, owner: LifecycleOwner) {
        viewModel.uiState.observeState(owner, VideoDetailRankUiState::selectYear) {
            // A null selected year leaves the label empty.
            binding.tvYear.root.text = it?.stage
        }
        // The year picker is only shown when there is more than one year to choose from
        viewModel.uiState.observeState(owner, VideoDetailRankUiState::years) {
            binding.tvYear.root.isVisible = it.size > 1
        }
        viewModel.uiState.observeState(owner, VideoDetailRankUiState::ranks) {
            // The callback runs after the list diff is applied, and post waits for layout, so each
            // new ranking is shown from its first item.
            rankAdapter.submitList(it) {
                this@VideoDetailRankFragment.binding.rvList.post {
                    this@VideoDetailRankFragment.binding.rvList.scrollToPosition(0)
                }
            }
        }
        // The page state goes straight to the status view, which shows loading or result status.
        viewModel.uiState.observeState(
            owner, VideoDetailRankUiState::pageState, binding.statusView::updateLoadStatus
        )
    }

    private fun initView(binding: FragmentVideoDetailRankBinding) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rankAdapter
            itemAnimator = null
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    context, 10f
                ).apply { includeEnd(true) }.build()
            )
        }

        binding.tvYear.root.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("实测排行榜tab-年份筛选")
            // The state is read when the user taps, so the dialog shows the latest years and
            // selection.
            val value = viewModel.uiState.value
            VideoYearSelectDialog.Companion.showDialog(
                childFragmentManager, VideoYearSelectDialog.VideoYearSelectDialogParam(
                    value.years, value.selectYear
                )
            ) {
                // The view model handles the chosen year, and the observers above render the
                // resulting state.
                viewModel.processIntent(VideoDetailRankIntent.UpdateYear(it))
            }
        }
    }

}
