/*
 * Hosts an AI car-selection chat screen inside either MainTabActivity or another activity, and
 * decides when back navigation may close it. AiSelectionChatViewModel drives the screen: bindView
 * observes its viewState to update the subtitle, the full-screen H5 child and the main-tab back
 * listener, and bindViewEvents reacts to its one-off events. Every close path goes through
 * canClose, whether it comes from the activity back dispatcher, the main tab's OnBackListener or
 * the back arrow. canClose first dismisses an open H5 page, then turns an active chat into a new
 * one instead of closing. onResume switches the window to adjust-resize and onPause restores the
 * saved mode.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmenAiSelectionMainBinding
import cn.com.fentara.android.ai.AiSelectionChatUiEvent
import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.AiSelectionChatViewModel
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.dialog.AIChooseCarMoreDialog
import cn.com.fentara.android.ai.markwon.MarkwonHelper
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.main.MainTabActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.activity.FullScreenWebViewFragment
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent

import java.lang.ref.WeakReference

/**
 * ai选车聊天首页Fragment
 */
class AiSelectionMainFragment : BaseFragment(R.layout.fragmen_ai_selection_main) {

    /**
     * Set in onAttach only when the host implements the interface; while it is null, finish only
     * records tracking and closes nothing.
     */
    private var aiSelectionMainFragmentInterface: AiSelectionMainFragmentInterface? = null

    companion object {
        const val TAG = "AiSelectionMainFragment"
        private const val EXTRA_SHOW_BACK = "extra_show_back"

        /**
         * 参数：showBack （boolean） 是否展示返回键
         */
        @JvmStatic
        fun newInstance(showBack: Boolean): AiSelectionMainFragment {
            // bindView reads this flag back, and a missing argument counts as false.
            return AiSelectionMainFragment().apply {
                arguments = bundleOf(EXTRA_SHOW_BACK to showBack)
            }
        }
    }

    /**
     * 选车专家首页回调接口
     */
    interface AiSelectionMainFragmentInterface {
        /**
         * 关闭当前页面
         */
        fun closePage()
    }

    /**
     * Launched by newChat and showMore when logged out; the result lambda does nothing, so state
     * is refreshed by the next onResume.
     */
    private val loginCallback =
        registerForActivityResult(LoginActivity.LoginResultContract()) { isLogin ->

        }

    //DialogFragment 与普通 Fragment 使用不同的绑定属性
    @Suppress("UNCHECKED_CAST")
    private val mBinding: FragmenAiSelectionMainBinding by run<ViewBindingProperty<AiSelectionMainFragment, FragmenAiSelectionMainBinding>> {
        // The check uses this instance's runtime type. Both branches bind the already inflated
        // root through requireView, so mBinding is readable only once the view exists.
        val fragment: Fragment = this
        if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty<Fragment, FragmenAiSelectionMainBinding> { f: Fragment ->
                FragmenAiSelectionMainBinding.bind(f.requireView())
            }
        } else {
            FragmentViewBindingProperty<Fragment, FragmenAiSelectionMainBinding> { f: Fragment ->
                FragmenAiSelectionMainBinding.bind(f.requireView())
            }
        } as ViewBindingProperty<AiSelectionMainFragment, FragmenAiSelectionMainBinding>
    }

    private val viewModel by viewModels<AiSelectionChatViewModel>()
    /**
     * Non-null only when attached to MainTabActivity, which is exactly what isInMainTab reports;
     * the weak reference keeps the activity from being held.
     */
    private var mMainTabActivity: WeakReference<MainTabActivity>? = null
    private fun isInMainTab() = mMainTabActivity?.get() != null

    /**
     * Registered with the main tab only while interruptMainTabClose is true, and hands the tab the
     * result of canClose.
     */
    private val onBackCallback = object : MainTabActivity.OnBackListener {
        override fun onBack(): Boolean {
            return canClose()
        }
    }

    //activity 方式容器使用物理按键返回
    private val backCallback = object : OnBackPressedCallback(true) {
        // Enabled from creation, so it takes every back press while the view lives. finish
        // evaluates canClose a second time before closing the page.
        override fun handleOnBackPressed() {
            if (canClose()) {
                finish()
            }
        }
    }

    /**
     * 拦截主TAB关闭
     * 1、在对话中
     * 2、全屏展示H5
     */
    private fun interruptMainTabClose(): Boolean {
        // Reads a snapshot, so the observer in bindView reruns updateMainTabListener whenever
        // either flag changes.
        return viewModel.viewState.value.isInChat || viewModel.viewState.value.isShowFullScreenH5
    }


    /**
     * 更新主tab监听
     */
    fun updateMainTabListener(){
        val isInterrupt = interruptMainTabClose()
        mMainTabActivity?.get()?.run {
            setUseBackListener(isInterrupt)
            // Passing null when no interruption is needed removes this fragment's listener, so the
            // tab handles back on its own.
            setBackListener(if (isInterrupt) onBackCallback else null)
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AiSelectionMainFragmentInterface) {
            aiSelectionMainFragmentInterface = context
        }
        // Both checks run independently, so one host can supply the close interface and the
        // main-tab reference at once.
        if (context is MainTabActivity) {
            mMainTabActivity = WeakReference(context)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        bindView(mBinding, viewLifecycleOwner)
        bindViewEvents(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getRedPackList()
        updateMainTabListener()
        requireActivity().window.apply {
            // Saves the current mode before overriding it so onPause can put it back.
            mSoftInputMode = attributes.softInputMode
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // While logged out, every resume starts from a fresh chat.
        if (!AccountUtils.isLogin()) {
            viewModel.newChat()
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.run {
            // If onResume never stored a mode, the value is null and nothing is restored.
            mSoftInputMode?.let {
                setSoftInputMode(it)
            }
        }
    }

    private var mSoftInputMode: Int? = null


    override fun onDestroy() {
        super.onDestroy()
        MarkwonHelper.clean()
        // Clearing the reference means canClose no longer sees a stale H5 child.
        webViewFragment = null
        mMainTabActivity?.clear()
        mMainTabActivity = null
    }


    private fun bindViewEvents(viewLifecycleOwner: LifecycleOwner) {
        viewModel.viewEvents.observerEvent(viewLifecycleOwner) {
            when (it) {
                is AiSelectionChatUiEvent.GetHistoryByChatId -> {
                    val currentChartId = viewModel.viewState.value.chatId
                    // Blank ids are ignored, as is the id already shown; for example, an event
                    // with "abc" while chatId is "abc" loads nothing.
                    if (it.chatId.isNotBlank() && !TextUtils.equals(it.chatId, currentChartId)) {
                        //非当前 chatId 加载历史记录
                        viewModel.getHistoryByChatId(it.chatId)
                    }
                }
            }
            if (it is AiSelectionChatUiEvent.ShowToast) {
                ToastUtils.show(it.toast)
            }
        }
    }

    private fun bindView(
        binding: FragmenAiSelectionMainBinding,
        lifecycleOwner: LifecycleOwner
    ) {

        // Pins gTop below the status bar and gBottom above the keyboard or bottom safe area,
        // recomputed on every insets dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
            //软键盘高度，有高度显示键盘，无隐藏键盘
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            //状态栏的高度以及手机底部导航栏的高度
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val topBarHeight = systemInsets.top

            //  内容布局实现：
            //  1、顶部布局：固定到状态栏下方
            //  2、底部布局：固定到软件盘上方，软键盘收起固定到底部安全区上方

            //固定顶部布局状态栏高度
            binding.gTop.setGuidelineBegin(topBarHeight)
            var bottomInsetsHeight = imeInsets.bottom
            val hasKeyBoard = bottomInsetsHeight > 0
            if (isInMainTab()) {
                /**
                 * 1、键盘没弹起，且在tab中安全区域内缩小50dp为 bottomView 的底部高度
                 * 2、键盘弹起，键盘高度需要减去50dp和安全区高度,否则会多出一块距离
                 */
                bottomInsetsHeight = (if (hasKeyBoard) {
                    // Example at density 3: a 900px keyboard minus 150px (50dp) minus a 60px
                    // navigation bar gives 690.
                    bottomInsetsHeight - 50.dp - systemInsets.bottom
                } else {
                    // Inside the tab with no keyboard, the bottom guideline sits at the edge, per
                    // the comment above.
                    0
                })
            } else {
                //键盘没弹出
                if (!hasKeyBoard) {
                    // Outside the tab with no keyboard, the bottom inset is the navigation bar,
                    // for example 60px; with a keyboard, its full height stays.
                    bottomInsetsHeight = systemInsets.bottom
                }
            }
            // Clamps the case where the keyboard is shorter than 50dp plus the navigation bar.
            bottomInsetsHeight = bottomInsetsHeight.coerceAtLeast(0)
            //固定底部布局向上移软键盘高度，没有则到安全区上方
            binding.gBottom.setGuidelineEnd(bottomInsetsHeight)
            // Returned unconsumed, so child views still receive the insets.
            insets
        }

        val showBack = requireArguments().getBoolean(EXTRA_SHOW_BACK, false)
        // The back arrow stays hidden inside the main tab even when showBack was requested.
        binding.navBackIv.isVisible = showBack && !isInMainTab()
        binding.navBackIv.setOnClickListener {
            finish()
        }
        binding.moreIv.setOnClickListener {
            showMore()
        }
        binding.newChatIv.setOnClickListener {
            newChat()
        }
        // Also keyed on isShowFullScreenH5 so the tab listener is refreshed when the H5 page opens
        // or closes, not only when chat starts.
        viewModel.viewState.observeState(
            lifecycleOwner, AiSelectionChatUiState::isInChat,
            AiSelectionChatUiState::isShowFullScreenH5
        ) { isInChat, _ ->
            binding.subTitleTv.isVisible = isInChat
            updateMainTabListener()
        }
        // Fires when either field changes, so a new URL while shown replaces the current H5 child.
        viewModel.viewState.observeState(
            lifecycleOwner, AiSelectionChatUiState::fullH5Url,
            AiSelectionChatUiState::isShowFullScreenH5
        ) { fullH5Url, isShowFullScreenH5 ->
            if (isShowFullScreenH5) {
                showFullScreenH5(fullH5Url)
            } else {
                hideFullScreenH5()
            }
        }

        viewModel.viewState.observeState(
            lifecycleOwner, AiSelectionChatUiState::subTitle
        ) { linkMap ->
            binding.subTitleTv.text = linkMap
        }
    }


    private var webViewFragment: FullScreenWebViewFragment? = null

    /**
     * 展示H5页面，会替换topLayout布局
     */
    private fun showFullScreenH5(newUrl: String) {
        childFragmentManager.beginTransaction()
            .let { fragmentTransaction ->
                val fragment = FullScreenWebViewFragment.newInstance(true, newUrl).apply {
                    // The H5 page's back only updates the view model; the resulting state change
                    // reaches hideFullScreenH5 through the observer.
                    back = androidx.core.util.Consumer {
                        viewModel.hideFullScreenH5()
                    }
                }
                // Replacing topLayout swaps out its current content. commitAllowingStateLoss lets
                // this run even after state has been saved.
                fragmentTransaction.replace(R.id.topLayout, fragment)
                webViewFragment = fragment
                fragmentTransaction
            }.commitAllowingStateLoss()
    }


    /**
     * 隐藏H5页面，移除显示的URL替换的页面
     */
    private fun hideFullScreenH5() = runCatching {
        // runCatching absorbs the exception from the non-null assertion when no H5 child is
        // tracked, such as an emission with the flag false. In that case, clearing the field and
        // refreshing red packets are skipped.
        childFragmentManager.beginTransaction()
            .let { fragmentTransaction ->
                fragmentTransaction.remove(webViewFragment!!)
            }.commit()
        webViewFragment = null
        viewModel.getRedPackList()
    }


    private fun finish() {
        // Tracking is recorded on every call, even when closing is refused.
        AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家", "返回")
        if (canClose()) {
            aiSelectionMainFragmentInterface?.closePage()
        }
    }


    /**
     * 新对话：未登录先去登录，已有对话时重置当前对话
     */
    private fun newChat() {
        if (!AccountUtils.isLogin()) {
            loginCallback.launch(null)
            return
        }
        // No models or no chat id means there is nothing to reset.
        if (viewModel.viewState.value.models.isEmpty() || viewModel.viewState.value.chatId.isBlank()) {
            ToastUtils.show("当前已是最新对话")
            return
        }
        AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家", "新建对话")
        viewModel.newChat()
    }

    private fun showMore() {
        if (AccountUtils.isLogin()) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家", "更多")
            AIChooseCarMoreDialog().show(childFragmentManager, "AIChooseCarMoreDialog")
        } else {
            loginCallback.launch(null)
        }
    }

    private fun canClose(): Boolean {
        // While the H5 page is added and cannot quit by itself, back hides it and blocks closing.
        if (webViewFragment?.isAdded == true && webViewFragment?.canQuit() != true) {
            viewModel.hideFullScreenH5()
            return false
        }
        // The intent extra "closePage" equal to "1" allows closing at once, even in a chat.
        val closePage = activity?.intent?.getStringExtra("closePage") ?: ""
        if (TextUtils.equals(closePage, "1")) {
            return true
        }
        val isInChat = viewModel.viewState.value.isInChat
        if (isInChat) {
            // In a chat, back resets to a new chat, or opens login when logged out, and refuses to
            // close. Only outside a chat does this return true.
            newChat()
        }
        return !isInChat
    }


}
