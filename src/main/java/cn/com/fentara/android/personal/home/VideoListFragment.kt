/*
 * Shows a user's videos as a two-column paged grid with a "no more" footer, and puts a loading,
 * error or empty overlay over the list according to the adapter's refresh load state. Pages flow
 * from this fragment's VideoListViewModel into PersonalVideoAdapter. The activity-scoped
 * PersonalHomeViewModel can send a RefreshList event that reloads the list. Tapping a short video
 * opens a short-video player with the loaded short videos, and other videos are dispatched as an
 * in-app URL.
 */
package cn.com.fentara.android.personal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentPersonalListBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.home.adapter.PersonalVideoAdapter
import cn.com.fentara.android.personal.home.entity.PersonalVideo
import cn.com.fentara.android.personal.home.entity.UserInfo
import cn.com.fentara.android.personal.widget.GridSpacingItemDecoration
import cn.com.fentara.android.util.PocketLinkUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class VideoListFragment : Fragment() {

    private var _binding: FragmentPersonalListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentPersonalListBinding get() = _binding!!

    private val viewModel: VideoListViewModel by viewModels()
    /**
     * Scoped to the activity, so events sent from the home screen reach this list.
     */
    private val parentViewModel: PersonalHomeViewModel by activityViewModels()

    /**
     * The adapter is a field, so it outlives each view instance, and it routes item taps to
     * handlePersonalVideoClick.
     */
    private val videoAdapter = PersonalVideoAdapter(::handlePersonalVideoClick)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPersonalListBinding.inflate(inflater, container, false)
        binding.bindList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // Only RefreshList is handled and every other event is ignored.
        parentViewModel.uiEvents.observerEvent(viewLifecycleOwner) {
            when (it) {
                is PersonalHomeUiEvent.RefreshList -> {
                    // Restarts paging from the first page, so refresh becomes Loading again and
                    // the overlay shows.
                    videoAdapter.refresh()
                }
                else -> Unit
            }
        }
    }

    private fun FragmentPersonalListBinding.bindList() {
        val footerAdapter = FooterAdapter(noMoreText = "没有更多了")
        rvList.adapter = videoAdapter.withFooterAdapter(footerAdapter)
        // 避免闪烁
        rvList.itemAnimator = null
        // 瀑布流布局
        rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Only the horizontal padding changes. Top and bottom keep their current values.
        rvList.setPadding(5.dp, rvList.paddingTop, 5.dp, rvList.paddingBottom)
        // 网格间距
        rvList.addItemDecoration(GridSpacingItemDecoration(7.dp, 8.dp))
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when a newer PagingData arrives, and the
            // scope stops collection when the view is destroyed.
            viewModel.videoListFlow.collectLatest {
                videoAdapter.submitData(it)
            }
        }
        exception.setClickReLoadListener {
            // The error overlay's reload button re-requests the failed load.
            videoAdapter.retry()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only changes in the refresh state pass, so append loads (handled by the footer) do
            // not toggle the overlay.
            videoAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collectLatest {
                // Read when each refresh state arrives, so the empty check reflects the items
                // loaded at that moment.
                val isListEmpty = videoAdapter.snapshot().toList().isEmpty()
                when (it.refresh) {
                    is LoadState.Loading -> {
                        showLoading()
                    }
                    is LoadState.Error -> {
                        showError()
                    }
                    is LoadState.NotLoading -> {
                        // For example, a refresh that finishes with zero items calls showEnd(true)
                        // and shows the empty message instead of hiding the overlay.
                        showEnd(isListEmpty)
                    }
                }
            }
        }
    }

    private fun handlePersonalVideoClick(video: PersonalVideo) {
        if (video.isShortVideo) {
            // Positions are counted in this filtered list, not the adapter. For example, with
            // items [long A, short B, short C], tapping C gives index 1.
            val shortVideos = videoAdapter.snapshot().items.filter { it.isShortVideo }
            val shortVideoList = shortVideos.mapNotNull {
                it.smallItem
            }
            val currentPosition = shortVideos.indexOfFirst {
                it.id == video.id
            }.takeIf { it != -1 } ?: 0
            PocketLinkUtils.appToShortVideoActivityFromPersonalHome(
                requireContext(),
                ArrayList(shortVideoList),
                currentPosition,
                viewModel.authorId
            )
        } else {
            // The link is built from the app schema plus the video id, and the URL dispatcher
            // picks the screen.
            val url = DalbeliaBrowser.schema + "://hj-video-article/" + video.id
            AppUriJumpUtils.dispatchByUrl(requireActivity(), null, url)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, while the adapter field stays alive with the fragment.
        _binding = null
    }

    private fun showLoading() {
        binding.exceptionContainer.visibility = View.VISIBLE
        binding.exception.loading()
    }

    private fun showError() {
        binding.exceptionContainer.visibility = View.VISIBLE
        binding.exception.setNetworkException("加载失败，请点击重试")
    }

    private fun showEnd(isListEmpty: Boolean) {
        // The overlay is hidden first, then shown again with the empty message only when nothing
        // was loaded.
        binding.exception.loaded()
        binding.exceptionContainer.visibility = View.GONE
        if (isListEmpty) {
            binding.exceptionContainer.visibility = View.VISIBLE
            binding.exception.setEmptyDataException("暂无内容")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each lifecycle override below passes its event to the analytics helper after calling
        // super.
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

    companion object {

        const val TAG = "VideoListFragment"

        /**
         * 入口参数为用户id和用户信息
         */
        fun newInstance(
            userId: String? = null,
            userInfo: UserInfo? = null
        ): VideoListFragment {
            val fragment = VideoListFragment()
            // Arguments given as null are stored as null values under their keys.
            fragment.arguments = bundleOf(
                "extra_user_id" to userId,
                "extra_user_info" to userInfo
            )
            return fragment
        }
    }
}
