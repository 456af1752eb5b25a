/*
 * Lets the user pick topics from three views: a strip of chosen topics, a paged list of all
 * topics, and a paged list of search results. Every view reads the activity-scoped view model's
 * viewState. A click in either list goes through onTopicClick, which either opens the topic's
 * detail page or toggles the topic's selection in the view model, and observers then redraw the
 * strip. doChoice returns the chosen topics as the activity result, asking for confirmation first
 * when scene is 1. hasSendInput pairs each search-result page-view start with exactly one end,
 * across new searches, cancel, delete and onPause.
 */
package cn.com.fentara.android.community.topic

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentTopicsSearchOrChooseBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.post.write.adapter.TopicAdapter
import cn.com.fentara.android.community.post.write.adapter.TopicClickListener
import cn.com.fentara.android.community.topic.adapter.SearchOrChooseTopicAdapter
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchOrChooseTopicsFragment : BaseFragment(R.layout.fragment_topics_search_or_choose) {

    // 对话框与普通 Fragment 使用不同的绑定委托
    private val binding: FragmentTopicsSearchOrChooseBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<SearchOrChooseTopicsFragment, FragmentTopicsSearchOrChooseBinding> { fragment: SearchOrChooseTopicsFragment ->
            FragmentTopicsSearchOrChooseBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<SearchOrChooseTopicsFragment, FragmentTopicsSearchOrChooseBinding> { fragment: SearchOrChooseTopicsFragment ->
            FragmentTopicsSearchOrChooseBinding.bind(fragment.requireView())
        }
    }
    /**
     * Scoped to the host activity, so the selection and search state are shared with anything else
     * using that activity's view model and survive recreation of this fragment.
     */
    private val viewModel by activityViewModels<SearchOrChooseTopicsViewModel>()
    /**
     * Holds the confirmation dialog so that a second submit can dismiss the earlier one before
     * building another, and so that onDestroy can close it.
     */
    private var alertDialog: CommunityAlertDialog? = null

    /**
     * The query whose page-view start event has been sent but not yet ended; blank means no page
     * view is open.
     */
    private var hasSendInput: String = ""

    /**
     * Mirrors whether the app bar is expanded, as worked out by the offset listener in bindTop; it
     * starts true so the chosen strip can show before any offset callback arrives.
     */
    private var isExtend = true
    /**
     * Assigned in bindChoseTopics; observers and the app bar listener reach it through
     * updateChoseTopicsVisitable.
     */
    private lateinit var topicAdapter: TopicAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarUtil.of(this).edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .navigationBarColor(Color.TRANSPARENT)
            .statusBarIconIsDark(true)
            .navigationBarIconIsDark(true)
            .windowInset(view) { insets ->
                val statusBarHeight = insets.top
                // The top inset moves the guideline below the status bar, and the bottom inset
                // pads both lists so their last rows clear the navigation bar.
                val navigationBarHeight = insets.bottom
                view.apply {
                    binding.gTop.setGuidelineBegin(statusBarHeight)
                    binding.searchTopics.setPadding(
                        binding.searchTopics.paddingLeft,
                        binding.searchTopics.paddingTop,
                        binding.searchTopics.paddingRight,
                        navigationBarHeight
                    )
                    binding.topics.setPadding(
                        binding.topics.paddingLeft,
                        binding.topics.paddingTop,
                        binding.topics.paddingRight,
                        navigationBarHeight
                    )
                }
            }
        // bindChoseTopics runs before its own observer first calls updateChoseTopicsVisitable, so
        // topicAdapter is set by then.
        bindTop(binding)
        bindSearch(binding)
        bindChoseTopics(binding)
        bindAllTopics(binding)
        bindSearchTopics(binding)
    }

    override fun onStart() {
        super.onStart()
        // Fires on every start, so returning to this screen logs the view again.
        CommunitySensorHelper.dalbeLiaTopicChooseView()
    }

    /**
     * 发送页面浏览神策埋点 - 开始
     */
    private fun sendDalbeLiaSearchResultPageViewStart(input: String) {
        // Example: searching "a" then "b" sends start(a) and stores "a"; the second call sends
        // end(a), then start(b), and stores "b".
        if (hasSendInput.isNotBlank()) {
            //说明之前已经发送了，先结束浏览
            sendDalbeLiaSearchResultPageViewEnd()
            hasSendInput = ""
        }
        //发送本次的浏览开始事件
        CommunitySensorHelper.searchResultPageView(
            true,
            input,
            viewModel.viewState.value.sensorPageName
        )
        hasSendInput = input
    }

    /**
     * 发送页面浏览神策埋点 - 结束
     */
    private fun sendDalbeLiaSearchResultPageViewEnd() {
        // The blank check makes ending idempotent: cancel, delete and onPause can all fire, but
        // only the first call sends an end event.
        if (hasSendInput.isNotBlank()) {
            CommunitySensorHelper.searchResultPageView(
                false,
                hasSendInput,
                viewModel.viewState.value.sensorPageName
            )
            hasSendInput = ""
        }
    }

    //递交选择的内容
    private fun doChoice() {
        // A snapshot taken at click time; the dialog callback returns this captured list, not
        // whatever is chosen when OK is pressed.
        val state = viewModel.viewState.value
        val choseTopics = state.choseTopics
        if (choseTopics.isEmpty()) {
            ToastUtils.showCenter("您未选择话题", 0)
            return
        }
        // In scene 1 the user must confirm changing the post's topics; any other scene returns the
        // result at once.
        if (state.scene == 1) {
            // Closes a dialog left over from an earlier submit so that two are never stacked.
            alertDialog?.dismiss()
            val builder = CommunityAlertDialog.Builder(requireContext())
            builder.title("是否修改动态话题")
            builder.cancelText("返回")
            builder.isOkInRight(false)
            builder.isLeftHighlight(false)
            builder.onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    returnData(choseTopics)
                }

                override fun onCancelClick() {

                }
            })
            alertDialog = builder.build()
            alertDialog?.show()
        } else {
            returnData(choseTopics)
        }

    }

    private fun returnData(choseTopics: List<Topic>) {
        val intent = Intent()
        // Copying into an ArrayList selects the Serializable putExtra overload, which a plain List
        // cannot use; the Topic elements must be serializable too.
        ArrayList(choseTopics).let {
            intent.putExtra("result_chose_topics", it)
        }
        // The result is set before back navigation so it is already attached if that navigation
        // finishes the activity.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun bindSearch(binding: FragmentTopicsSearchOrChooseBinding) {
        binding.apply {
            // Focus alone switches the view model into or out of search mode; gaining focus also
            // logs a search entry.
            searchBarView.setSearchOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    CommunitySensorHelper.dalbeLiaTopicChooseClick("搜索框", null)
                    SensorsUtil.trackSearchEnter(viewModel.viewState.value.sensorPageName)
                }
                viewModel.updateIsInSearch(hasFocus)
            }
            searchBarView.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only clearing the text resets the search; typing does not search until the
                    // editor action fires.
                    if (s?.toString().isNullOrBlank()) {
                        viewModel.resetSearch()
                    }
                }

            })
            searchBarView.setOnCancelListener {
                sendDalbeLiaSearchResultPageViewEnd()
            }
            searchBarView.setOnDeleteListener {
                sendDalbeLiaSearchResultPageViewEnd()
            }
            searchBarView.setSearchOnEditorActionListener { tv, _, _ ->
                val text = tv.text.toString()
                // Runs the search, logs the submit and opens a page view for this query; returning
                // true consumes the action.
                viewModel.doSearch(text)
                SensorsUtil.trackSearchSubmit(
                    text,
                    "搜索框提交",
                    viewModel.viewState.value.sensorPageName
                )
                sendDalbeLiaSearchResultPageViewStart(text)
                true
            }
        }
    }

    private fun bindTop(binding: FragmentTopicsSearchOrChooseBinding) {
        binding.back.setOnClickListener {
            CommunitySensorHelper.dalbeLiaTopicChooseClick("返回按钮", null)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.choiceCompleteTv.setOnClickListener {
            doChoice()

        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange: Int = appBarLayout.totalScrollRange
            // Example: with totalScrollRange 200, an offset of -150 counts as expanded and -200 as
            // collapsed, because 200 is not less than 200.
            val isExtend = kotlin.math.abs(verticalOffset) < scrollRange
            this.isExtend = isExtend
            // A refresh is needed on expanding because the collapsed branch only hid the strip
            // without submitting the current state.
            if (isExtend) {
                //展开状态，刷新一下已选择话题
                updateChoseTopicsVisitable(binding)
            }
        })
        // The title and the visibility of the submit button follow isChoose.
        viewModel.viewState.observeState(viewLifecycleOwner, SearchOrChooseTopicsUiState::isChoose) {
            binding.title.text = if (it) "选择话题" else "搜索话题"
            binding.choiceCompleteTv.isVisible = it
        }
    }

    private fun bindChoseTopics(binding: FragmentTopicsSearchOrChooseBinding) {
        val listener = TopicClickListener { topic ->
            //取消已选择话题
            CommunitySensorHelper.dalbeLiaTopicChooseClick("取消选中", topic.id)
            // Removing a topic through the view model changes showChoseTopics, and the observer
            // below redraws the strip.
            viewModel.removeTopic(topic)
        }
        topicAdapter = TopicAdapter(true, listener)
        //初始化已选择话题列表
        binding.choseTopics.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = topicAdapter
            itemAnimator = null
        }
        //递交按钮的状态
        val choiceCompleteTv = binding.choiceCompleteTv
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            SearchOrChooseTopicsUiState::canSubmit
        ) {
            // canSubmit is shown through the selected state, so the button stays visible and
            // clickable either way; doChoice itself checks for an empty selection.
            choiceCompleteTv.isSelected = it
        }

        // Redraws the strip whenever either field changes.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            SearchOrChooseTopicsUiState::showChoseTopics,
            SearchOrChooseTopicsUiState::canShowChooseTopics
        ) { _, _ ->
            updateChoseTopicsVisitable(binding)
        }

    }

    private fun updateChoseTopicsVisitable(binding: FragmentTopicsSearchOrChooseBinding) {
        // INVISIBLE keeps the strip's layout space while the bar is collapsed; on expansion, state
        // is read again from viewState.
        if (!isExtend) {
            //如果已收合
            binding.choseTopics.visibility = View.INVISIBLE
            return
        }
        val state = viewModel.viewState.value
        val choseTopics = state.showChoseTopics
        val canShowChooseTopics = state.canShowChooseTopics
        binding.choseTopics.isVisible = canShowChooseTopics
        if (::topicAdapter.isInitialized) {
            topicAdapter.submitList(choseTopics)
        }
        binding.topicsCl.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // The top margin of topicsCl is 0 when the strip is shown and 16dp when it is hidden.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                if (canShowChooseTopics) 0 else Res.dp2px(16f),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            setLayoutParams(layoutParams)
        }
        topicAdapter.submitList(choseTopics)
    }

    private fun onTopicClick(topic: Topic, isFromSearch: Boolean) {
        val viewState = viewModel.viewState.value
        if (isFromSearch) {
            CommunitySensorHelper.communitySearchListClick(
                viewState.search,
                "${topic.id}",
                "话题",
                topic.name,
                viewState.sensorPageName
            )
        }
        // A null isChose marks a topic that cannot be selected here, so a click opens its detail
        // page instead.
        if (topic.isChose == null) {
            //进入话题详情
            CommunityTopicDetailActivity.start(
                requireContext(),
                topic.id,
                "话题列表页-搜索结果页"
            )
            return
        }
        // A click flips the current selection: a chosen topic is removed and an unchosen one is
        // added.
        var shouldChoose = !topic.isChose!!
        CommunitySensorHelper.dalbeLiaTopicChooseClick(
            if (shouldChoose) topic.name else "取消选中",
            topic.id
        )
        // Only adding is blocked at the limit; a topic can always be removed.
        if (shouldChoose && !viewModel.canChooseMoreTopic()) {
            // 已达到可选话题数量上限
            ToastUtils.showCenter(
                "当前已选${viewModel.maxCount}个关联话题，为保证社区的高质高量，请您慎重选择关联的话题哦~",
                0
            )
            return
        } else {
            //选中或取消选中
            viewModel.selectTopicOrNot(topic, shouldChoose)
        }
    }

    private fun bindSearchTopics(binding: FragmentTopicsSearchOrChooseBinding) {
        val searchTopicAdapter = SearchOrChooseTopicAdapter { topic ->
            onTopicClick(topic, true)
        }
        val footerAdapter = FooterAdapter("没有更多了~")
        searchTopicAdapter.addLoadStateListener { states ->
            val state = viewModel.viewState.value
            val refreshState = states.refresh
            // This counts only the paged items, not the footer row.
            val isEmpty = searchTopicAdapter.itemCount == 0
            // On a refresh error, neither the spinner nor the list is shown; the empty text
            // appears only when loading has finished with zero items while in search mode.
            binding.searching.isVisible = refreshState is LoadState.Loading
            binding.searchTopics.isVisible = refreshState is LoadState.NotLoading
            binding.emptyTv.isVisible = refreshState is LoadState.NotLoading && isEmpty && state.isInSearch
        }

        binding.searchTopics.apply {
            itemAnimator = null
            adapter = searchTopicAdapter.withFooterAdapter(footerAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(requireContext(), 20f).build()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so
            // an old query's pages never replace a new one's.
            viewModel.searchTopicFlow.collectLatest {
                searchTopicAdapter.submitData(it)
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            SearchOrChooseTopicsUiState::isInSearch,
            SearchOrChooseTopicsUiState::search
        ) { isInSearch, search ->
            if (isInSearch && search.isNotBlank()) {
                binding.gSearch.isVisible = true
                binding.searchTopics.isVisible = true
                binding.emptyTv.apply {
                    text = SpannedString(SpannableStringBuilder().apply {
                        append("暂无")
                        val color = ForegroundColorSpan(
                            this@SearchOrChooseTopicsFragment.resources.getColor(
                                com.aliyun.demo.R.color.c_ff6400,
                                null
                            )
                        )
                        // The start is taken before the quoted query is appended, so the color
                        // span covers only the query; for example, with "ab" the span runs from 2
                        // to 6.
                        val start = length
                        append("“${search}”")
                        setSpan(color, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("相关话题，请更换关键词")
                    })
                }
            } else {
                binding.gSearch.isVisible = false
            }
        }
    }

    private fun bindAllTopics(binding: FragmentTopicsSearchOrChooseBinding) {
        val allTopicAdapter = SearchOrChooseTopicAdapter { topic ->
            onTopicClick(topic, false)
        }
        val footerAdapter = FooterAdapter("没有更多了~")
        binding.topics.apply {
            itemAnimator = null
            adapter = allTopicAdapter.withFooterAdapter(footerAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(requireContext(), 20f).build()
            )
        }

        lifecycleScope.launch {
            viewModel.allTopicsFlow.collectLatest {
                allTopicAdapter.submitData(it)
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            SearchOrChooseTopicsUiState::isInSearch
        ) {
            // The all-topics list is hidden for as long as search mode is on, even before a query
            // is submitted.
            binding.topics.isVisible = !it
        }
    }

    override fun onPause() {
        super.onPause()
        // Going to the background closes any open search-result page view; a later search opens a
        // new one.
        sendDalbeLiaSearchResultPageViewEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so that the dialog does not outlive the fragment.
        alertDialog?.dismiss()
        alertDialog = null
    }
}
