/*
 * Shows one user's articles as a paged list, with an overlay for loading, error and empty states.
 * The fragment-scoped ArticleListViewModel supplies PagingData that is fed into articleAdapter.
 * The activity-scoped PersonalHomeViewModel can ask for a refresh through RefreshList events.
 * Changes in the adapter's refresh load state pick which overlay the exception views show, and
 * tapping an article opens it by URI. The binding exists only between onCreateView and
 * onDestroyView, so every view access must happen inside that window.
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
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentPersonalListBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.home.adapter.PersonalArticleAdapter
import cn.com.fentara.android.personal.home.entity.PersonalArticle
import cn.com.fentara.android.personal.home.entity.UserInfo
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class ArticlesListFragment : Fragment() {
    companion object {
        const val TAG = "ArticlesListFragment"
        /**
         * Both arguments may be null, and the bundle keys are the names any code reading these
         * arguments must use.
         */
        fun newInstance(
            userId: String? = null,
            userInfo: UserInfo? = null,
        ) = ArticlesListFragment().apply {
            arguments = bundleOf(
                "extra_user_id" to userId,
                "extra_user_info" to userInfo
            )
        }
    }

    private var _binding: FragmentPersonalListBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<ArticleListViewModel>()
    /**
     * This instance is shared with the host activity and its other fragments, which is how refresh
     * requests reach this list.
     */
    private val parentViewModel by activityViewModels<PersonalHomeViewModel>()

    /**
     * The adapter belongs to the fragment, not the view, so a recreated view reattaches the same
     * adapter and its loaded pages.
     */
    val articleAdapter = PersonalArticleAdapter(this::handlePersonalArticleClick)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalListBinding.inflate(inflater, container, false)
        // This must run after _binding is assigned, because bindList reads views and
        // viewLifecycleOwner.
        bindList(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Events are observed with the view lifecycle, so none are handled while the view is
        // destroyed. Every event other than RefreshList is ignored.
        observerEvent(parentViewModel.uiEvents, viewLifecycleOwner) { event ->
            when (event) {
                is PersonalHomeUiEvent.RefreshList -> {
                    articleAdapter.refresh()
                }
                else -> Unit
            }
        }
    }

    private fun bindList(binding: FragmentPersonalListBinding) {
        val loadMoreFooterAdapter = FooterAdapter(noMoreText = "没有更多了")
        // The footer adapter shows the end-of-list text after the last page, while the overlay
        // below covers the full-list states.
        binding.rvList.adapter = articleAdapter.withFooterAdapter(loadMoreFooterAdapter)
        // Setting the animator to null turns off item animations.
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.addItemDecoration(
            LinearSpacingItemDecoration
                .Builder(requireContext(), 12f)
                .build()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a new PagingData emission cancels the submitData still running
            // for the previous one.
            viewModel.articleFlow.collectLatest {
                articleAdapter.submitData(it)
            }
        }
        binding.exception.setClickReLoadListener {
            articleAdapter.retry()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated() {
            // Only changes to the refresh state pass through, so append and prepend loading never
            // touch the full-screen overlay.
            articleAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest {
                    // The snapshot is taken when refresh changes. For example, if a refresh
                    // finishes with zero items, showEnd(true) shows the empty message instead of
                    // hiding the container.
                    val isListEmpty = articleAdapter.snapshot().toList().isEmpty()
                    when (it.refresh) {
                        is LoadState.Loading -> {
                            showLoading()
                        }
                        is LoadState.Error -> {
                            showError()
                        }
                        is LoadState.NotLoading -> {
                            showEnd(isListEmpty)
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    fun handlePersonalArticleClick(article: PersonalArticle) {
        if (article.id.isNotBlank()) {
            val uri = DalbeliaBrowser.schema + "://hj-article/" + article.id
            AppUriJumpUtils.dispatchByUrl(requireActivity(), null, uri)
        }
    }

    fun showLoading() {
        binding.exceptionContainer.visibility = View.VISIBLE
        binding.exception.loading()
    }

    fun showError() {
        binding.exceptionContainer.visibility = View.VISIBLE
        binding.exception.setNetworkException("加载失败，请点击重试")
    }

    fun showEnd(isListEmpty: Boolean) {
        // The container is hidden first and then shown again only for the empty case, so no
        // earlier loading or error overlay remains.
        binding.exception.loaded()
        binding.exceptionContainer.visibility = View.GONE
        if (isListEmpty) {
            binding.exceptionContainer.visibility = View.VISIBLE
            binding.exception.setEmptyDataException("暂无内容")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each analytics hook runs after super, so it sees the state the framework has just
        // applied.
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
