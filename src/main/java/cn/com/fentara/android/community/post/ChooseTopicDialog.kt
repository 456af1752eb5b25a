/*
 * Shows a bottom dialog for picking a topic, either from a paged list of all topics or from paged
 * search results for the text in the search box. Both lists collect PagingData flows from
 * ChooseTopicViewModel, and its viewState decides which one is visible: isInSearch follows the
 * search box's focus. Each text change pushes the query into the view model and opens a
 * search-result analytics view, and hasSendInput records the query whose view is still open.
 * Picking a topic hands it to chooseTopic and dismisses. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package cn.com.fentara.android.community.post

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.databinding.DialogChooseTopicBinding
import cn.com.dalbelia.android.browser.databinding.IncludeBottomDialogTopBarBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.post.write.adapter.ChooseTopicAdapter
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.observeState
import com.aliyun.demo.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseTopicDialog : DialogFragment() {

    companion object {
        const val KEY = "ChooseTopicDialog"
    }

    /**
     * Receives the topic the user tapped, just before the dialog dismisses itself.
     */
    fun interface ChooseTopic {
        fun chooseTopic(topic: Topic)
    }

    private var _binding: DialogChooseTopicBinding? = null
    /**
     * checkNotNull throws IllegalStateException when read before onCreateView or after
     * onDestroyView, because _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Called from onTopicClick; when null, a tap only closes the dialog.
     */
    var chooseTopic: ChooseTopic? = null

    /**
     * Invoked from both onCancel and onDismiss, so a cancel by back press or outside touch can run
     * it twice.
     */
    var doAfterDismiss = {}

    private val viewModel by viewModels<ChooseTopicViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before onCreateDialog builds the dialog, which happens after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogChooseTopicBinding.inflate(inflater, container, false)
        bindTop(binding)
        bindSearch(binding)
        bindAllTopics(binding)
        bindSearchTopics(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Window height is the screen height minus 88dp, for example 2400px minus 264px at density
        // 3, giving 2136px. It is set in onStart because the dialog window exists by then.
        val h = ScreenUtils.getScreenHeight(requireContext()) - DisplayUtils.dp2px(88f)
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h)
            }
        }
        CommunitySensorHelper.dalbeLiaInsertTopicPopUpView()
    }

    private fun bindTop(binding: DialogChooseTopicBinding) {
        // Binds the included top bar from the root view, so its title and close views must be
        // findable inside this layout.
        val topBarBinding = IncludeBottomDialogTopBarBinding.bind(binding.root)
        topBarBinding.title.text = "话题"
        topBarBinding.close.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            CommunitySensorHelper.dalbeLiaInsertTopicPopUpClick("关闭按钮")
            dismiss()
        }
    }

    /**
     * Query whose search-result "start" event was sent and whose "end" event is still pending;
     * blank means no view is open.
     */
    private var hasSendInput = ""
    private fun bindSearch(binding: DialogChooseTopicBinding) {

        // The editor action only closes the open result view. Returning true consumes the action.
        binding.search.setSearchOnEditorActionListener { textView, actionId, keyEvent ->
            sendDalbeLiaSearchResultPageViewEnd()
            true
        }
        binding.search.setSearchOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                CommunitySensorHelper.dalbeLiaInsertTopicPopUpClick("搜索框")
                SensorsUtil.trackSearchEnter("发布页-话题选择弹窗")
            }
            // Focus drives isInSearch, which switches the visible list between all topics and
            // search results.
            viewModel.updateIsInSearch(hasFocus)
        }
        binding.search.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including single keystrokes and clearing the box, so each change
            // sends a submit event and restarts the result view.
            override fun afterTextChanged(s: Editable?) {

                val searchInput = s?.toString() ?: ""
                viewModel.updateSearch(searchInput)
                SensorsUtil.trackSearchSubmit(searchInput, "搜索框提交", "发布页-话题选择弹窗")
                sendDalbeLiaSearchResultPageViewStart(searchInput)
            }

        })
    }

    /**
     * Ends the previous view before opening a new one. Typing "a" then "ab" sends start("a"),
     * end("a"), start("ab"). A blank query still sends a start, but since hasSendInput stays
     * blank, no end follows for it.
     */
    private fun sendDalbeLiaSearchResultPageViewStart(searchInput: String) {
        if (hasSendInput.isNotBlank()) {
            sendDalbeLiaSearchResultPageViewEnd()
            hasSendInput = ""
        }
        CommunitySensorHelper.searchResultPageView(true, searchInput, "发布页-话题选择弹窗")
        hasSendInput = searchInput
    }

    /**
     * Does nothing when no view is open, so the IME action and onPause can both call it without
     * sending a second end.
     */
    private fun sendDalbeLiaSearchResultPageViewEnd() {
        if (hasSendInput.isNotBlank()) {
            CommunitySensorHelper.searchResultPageView(false, hasSendInput, "发布页-话题选择弹窗")
            hasSendInput = ""
        }
    }

    /**
     * The current query is read from viewState only to report search-list clicks. Clicks from the
     * all-topics list skip that event.
     */
    private fun onTopicClick(topic: Topic, isFromSearch: Boolean) {
        val uiState = viewModel.viewState.value
        if (isFromSearch) {
            CommunitySensorHelper.communitySearchListClick(
                uiState.search,
                topic.id.toString(),
                "话题",
                topic.name,
                "发布页-话题选择弹窗"
            )
        }

        CommunitySensorHelper.dalbeLiaInsertTopicPopUpClick("话题")
        chooseTopic?.chooseTopic(topic)
        dismiss()
    }

    private fun bindSearchTopics(binding: DialogChooseTopicBinding) {

        val searchAdapter = ChooseTopicAdapter {
            onTopicClick(it, true)
        }
        val footerAdapter = FooterAdapter("没有更多了~")
        // Derived from the refresh state plus isInSearch. Loading shows the spinner, and
        // NotLoading shows the list, with the empty text only when the adapter has zero items. On
        // an Error refresh, all three views are hidden.
        searchAdapter.addLoadStateListener {
            val uiState = viewModel.viewState.value
            val refreshState = it.refresh
            val isEmpty = searchAdapter.itemCount == 0

            val isInSearch = uiState.isInSearch
            binding.searching.isVisible = refreshState is LoadState.Loading && isInSearch

            binding.searchTopics.isVisible = refreshState is LoadState.NotLoading && isInSearch
            binding.emptyTv.isVisible =
                refreshState is LoadState.NotLoading && isEmpty && isInSearch
        }
        binding.searchTopics.itemAnimator = null
        binding.searchTopics.adapter = searchAdapter.withFooterAdapter(footerAdapter)
        binding.searchTopics.layoutManager = LinearLayoutManager(requireContext())
        binding.searchTopics.addItemDecoration(
            LinearSpacingItemDecoration.Builder(
                requireContext(),
                16f
            ).includeEdge(true).build()
        )

        // collectLatest cancels a pending submitData when the view model emits new PagingData, for
        // example after the query changes.
        lifecycleScope.launch {
            viewModel.searchTopicFlow.collectLatest {
                searchAdapter.submitData(it)
            }
        }

        // Re-runs when either field changes. With an active, non-blank search it builds the empty
        // message around the query; otherwise it hides the gSearch group.
        viewModel.viewState.observeState(viewLifecycleOwner, ChooseTopicUiState::isInSearch, ChooseTopicUiState::search) { isInSearch, search ->
            if (isInSearch && search.isNotBlank()) {
                binding.searchTopics.isVisible = true
                binding.emptyTv.text = SpannableStringBuilder().apply {
                    append("暂无")
                    val colorSpan = ForegroundColorSpan(
                        resources.getColor(
                            R.color.c_ff6400,
                            null
                        )
                    )
                    // start is the length after "暂无", which is 2. Appending "“猫”" brings the
                    // length to 5, so the colour span covers [2,5), quotes included.
                    val start = length
                    append("“$search”")
                    setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("相关话题，请更换关键词")
                }.let(::SpannedString)
            } else {
                binding.gSearch.isGone = true
            }
        }
    }

    private fun bindAllTopics(binding: DialogChooseTopicBinding) {
        val adapter = ChooseTopicAdapter {
            onTopicClick(it, false)
        }
        val footerAdapter = FooterAdapter("没有更多了~")

        binding.topics.apply {
            itemAnimator = null
            this.adapter = adapter.withFooterAdapter(footerAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    requireContext(),
                    16f
                ).includeEdge(true).build()
            )
        }

        lifecycleScope.launch {
            viewModel.allTopicsFlow.collectLatest { adapter.submitData(it) }
        }

        // The all-topics list is hidden for as long as the search box has focus.
        viewModel.viewState.observeState(viewLifecycleOwner, ChooseTopicUiState::isInSearch) {
            binding.topics.isVisible = !it
        }
    }

    override fun onPause() {
        FragmentTrackHelper.trackFragmentPause(this)
        super.onPause()
        // Closes any open result view when the dialog leaves the foreground.
        sendDalbeLiaSearchResultPageViewEnd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. Later reads through binding will throw.
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        doAfterDismiss()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        doAfterDismiss()
        super.onDismiss(dialog)
    }

    /**
     * Each of these overrides forwards a lifecycle change to the Sensors auto-track helper, in
     * addition to the normal fragment behaviour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
