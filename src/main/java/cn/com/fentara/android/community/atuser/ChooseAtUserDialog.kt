/*
 * Shows a bottom dialog for picking a user to mention, with a default user list and a separate
 * search-result list, both paged and fed by flows from ChooseAtUserViewModel. Each edit of the
 * search field goes to the view model. The view model's isInSearch and search state, together with
 * the search adapter's refresh load state, decide which list, spinner or empty message is visible.
 * Tapping a row in either list passes the user to chooseUser and dismisses the dialog, and
 * onDismiss then runs doAfterDismiss. The binding exists only between onCreateView and
 * onDestroyView.
 */
package cn.com.fentara.android.community.atuser

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.databinding.DialogChooseAtUserBinding
import cn.com.dalbelia.android.browser.databinding.IncludeBottomDialogTopBarBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.community.atuser.adapter.AtUserListAdapter
import cn.com.fentara.android.community.entity.CommunityUser
import cn.com.fentara.android.community.util.observeState
import com.aliyun.demo.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseAtUserDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: DialogChooseAtUserBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: ChooseAtUserViewModel by viewModels()

    /**
     * 主动回调，提供给外部监听是否选择@人
     */
    var chooseUser: ChooseUser? = null

    /**
     * Defaults to a no-op and is run from onDismiss, so it fires on every dismissal, including the
     * one after a user is picked.
     */
    var doAfterDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate so that it applies when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChooseAtUserBinding.inflate(inflater, container, false)
        bindTop(binding)
        bindSearch(binding)
        bindUsers(binding)
        bindSearchUsers(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // adjust dialog height
        val height = ScreenUtils.getScreenHeight(requireContext()) - DisplayUtils.dp2px(88f)
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The window is anchored to the bottom and spans the full width at the computed
            // height.
            window?.run {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        }
    }

    private fun bindTop(binding: DialogChooseAtUserBinding) {
        // The top bar is bound from the root view, so the layout must contain its views.
        val top = IncludeBottomDialogTopBarBinding.bind(binding.root)
        top.title.setText("选择@的人")
        top.close.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }
    }

    private fun bindSearch(binding: DialogChooseAtUserBinding) {
        binding.search.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null text is treated as an empty string, and clearing the field also sends an
                // update.
                val search = s?.toString() ?: ""
                viewModel.updateSearch(search)
            }

        })
    }

    private fun bindUsers(binding: DialogChooseAtUserBinding) {
        // Both lists use the same click handler, so a pick from either list behaves the same way.
        val adapter = AtUserListAdapter(::handleUserClick)
        val footer = FooterAdapter("没有更多了~")
        with(binding.users) {
            itemAnimator = null
            this.adapter = adapter.withFooterAdapter(footer)
            layoutManager = LinearLayoutManager(requireContext())
            // Dragging this list hides the keyboard.
            addOnScrollListener(scrollHideImeListener)
        }
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData call when newer PagingData arrives.
            viewModel.usersFlow.collectLatest {
                adapter.submitData(it)
            }
        }
        // Only a value of true shows the spinner, so null or false hides it.
        viewModel.viewState.observeState(viewLifecycleOwner, ChooseAtUserUiState::isUserListLoading) {
            binding.loading.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.viewState.observeState(viewLifecycleOwner, ChooseAtUserUiState::isInSearch) {
            // The default list is hidden for as long as the view model reports search mode.
            binding.users.visibility = if (!it) View.VISIBLE else View.GONE
        }
    }

    private fun bindSearchUsers(binding: DialogChooseAtUserBinding) {
        val adapter = AtUserListAdapter(::handleUserClick)
        val footer = FooterAdapter("没有更多了~")
        // Reads the view model's current state on each load change. In search mode a refresh that
        // is still Loading shows only the spinner. A NotLoading refresh with 0 items shows the
        // list and the empty message together. An Error refresh hides all three views.
        adapter.addLoadStateListener { loadState ->
            val uiState = viewModel.viewState.value
            val currentLoadState = loadState.refresh
            // Counts only the search adapter's own items, not the footer.
            val isEmpty = adapter.itemCount == 0
            val isNotLoading = currentLoadState is LoadState.NotLoading
            binding.searching.visibility =
                if (currentLoadState is LoadState.Loading && uiState.isInSearch) View.VISIBLE else View.GONE
            binding.searchUsers.visibility =
                if (isNotLoading && uiState.isInSearch) View.VISIBLE else View.GONE
            binding.emptyTv.visibility =
                if (isNotLoading && isEmpty && uiState.isInSearch) View.VISIBLE else View.GONE
        }
        with(binding.searchUsers) {
            itemAnimator = null
            this.adapter = adapter.withFooterAdapter(footer)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(scrollHideImeListener)
        }
        lifecycleScope.launch {
            viewModel.searchUserFlow.collectLatest {
                adapter.submitData(it)
            }
        }
        // The group is shown only in search mode with non-blank text, and the empty message puts
        // the query in colored quotes.
        viewModel.viewState.observeState(
            viewLifecycleOwner, ChooseAtUserUiState::isInSearch, ChooseAtUserUiState::search
        ) { inSearch, search ->
            if (inSearch && search.isNotBlank())
            {
                binding.gSearch.visibility = View.VISIBLE
                binding.emptyTv.text = buildSpannedString {
                    append("暂无")
                    color(resources.getColor(R.color.c_ff6400, null)) {
                        append("“$search”")
                    }
                    append("相关用户，请更换关键词试试")
                }
            }
            else
            {
                binding.gSearch.visibility = View.GONE
            }
        }
    }

    /**
     * Reacts only when a drag starts, not while a fling or settle continues.
     */
    private val scrollHideImeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                dialog?.window?.run {
                    // Asks the dialog's own window, rather than the activity's, to hide the
                    // keyboard.
                    WindowCompat.getInsetsController(this, recyclerView)
                        ?.hide(WindowInsetsCompat.Type.ime())
                }
            }
        }
    }

    /**
     * Sends the user to the callback before dismissing, and with no callback set it only
     * dismisses. The dismissal then reaches onDismiss and doAfterDismiss.
     */
    internal fun handleUserClick(user: CommunityUser) {
        // 回调数据给调用方
        chooseUser?.chooseUser(user)
        // 关闭dialog
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's hook runs before the superclass handles the dismissal.
        doAfterDismiss()
        super.onDismiss(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This and the following overrides pass lifecycle and visibility changes to the analytics
        // helper after the normal handling.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Declared as a fun interface so callers can assign a lambda to chooseUser.
     */
    fun interface ChooseUser {
        fun chooseUser(user: CommunityUser)
    }

    companion object {
        /**
         * Not referenced anywhere in this class.
         */
        const val KEY: String = "ChooseAtUserDialog"

        @JvmStatic
        fun newInstance(): ChooseAtUserDialog {
            return ChooseAtUserDialog()
        }
    }
}
