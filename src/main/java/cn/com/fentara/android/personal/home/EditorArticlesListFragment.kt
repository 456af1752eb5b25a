/*
 * Shows a paged list of articles in a RecyclerView and opens an article when one is tapped. Paging
 * data from the fragment's own EditorArticlesViewModel goes into PersonalArticleAdapter. The
 * adapter's refresh load state switches an overlay between loading, error, empty and hidden. A
 * RefreshList event from the activity-scoped PersonalHomeViewModel reloads the list. The binding
 * exists only between onCreateView and onDestroyView, so the show helpers must run while the view
 * is alive.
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

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * 编辑的文章列表
 */
class EditorArticlesListFragment : Fragment() {

    /**
     * Created with the fragment rather than with its view, so it survives view recreation; every
     * item tap is routed to handlePersonalArticleClick.
     */
    val articleAdapter = PersonalArticleAdapter(::handlePersonalArticleClick)
    private val viewModel: EditorArticlesViewModel by viewModels()
    /**
     * Scoped to the host activity, so events posted on its uiEvents by other screens reach this
     * list.
     */
    private val parentViewModel: PersonalHomeViewModel by activityViewModels()

    private var _binding: FragmentPersonalListBinding? = null
    /**
     * Throws if read outside the view lifetime; onDestroyView nulls the backing field so the
     * destroyed view hierarchy is not retained.
     */
    private val binding: FragmentPersonalListBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalListBinding.inflate(inflater, container, false)
        bindList(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the callback stops when the view is destroyed, while
        // refresh acts on the longer-lived adapter.
        parentViewModel.uiEvents.observerEvent(viewLifecycleOwner) { event ->
            if (event is PersonalHomeUiEvent.RefreshList) {
                articleAdapter.refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindList(binding: FragmentPersonalListBinding) {
        val footerAdapter = FooterAdapter("没有更多了")
        binding.rvList.adapter = articleAdapter.withFooterAdapter(footerAdapter)
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.addItemDecoration(
            LinearSpacingItemDecoration.Builder(requireContext(), 12f).build()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, and
            // the view lifecycle scope ends collection with the view.
            viewModel.editorArticleFlow.collectLatest(articleAdapter::submitData)
        }

        // A tap on the overlay's reload control retries the failed load through the adapter.
        binding.exception.setClickReLoadListener { articleAdapter.retry() }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only changes of the refresh state pass, so append loads never toggle the overlay.
            articleAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .collectLatest { loadState ->
                    val isListEmpty = articleAdapter.snapshot().toList().isEmpty()
                    when (loadState.refresh) {
                        is LoadState.Loading -> showLoading()
                        is LoadState.Error -> showError()
                        is LoadState.NotLoading -> showEnd(isListEmpty)
                    }
                }
        }
    }

    private fun handlePersonalArticleClick(article: PersonalArticle) {
        // Articles with a blank id are ignored, so tapping one does nothing.
        if (article.id.isNotBlank()) {
            // For id 42 this builds the app schema followed by ://information-article/42.
            val url = "${DalbeliaBrowser.schema}://information-article/${article.id}"
            AppUriJumpUtils.dispatchByUrl(requireActivity(), null, url)
        }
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
        // The overlay is hidden first and shown again with the empty message only when the list
        // has no items.
        binding.exception.loaded()
        binding.exceptionContainer.visibility = View.GONE
        if (isListEmpty) {
            binding.exceptionContainer.visibility = View.VISIBLE
            binding.exception.setEmptyDataException("暂无内容")
        }
    }

    companion object {
        const val TAG = "EditorArticlesListFragment"

        @JvmStatic
        @JvmOverloads
        fun newInstance(userId: String? = null, userInfo: UserInfo? = null) =
            EditorArticlesListFragment().apply {
                // Both values are stored even when null, under the keys extra_user_id and
                // extra_user_info.
                arguments = bundleOf(
                    "extra_user_id" to userId,
                    "extra_user_info" to userInfo
                )
            }
    }
}
