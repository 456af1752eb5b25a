/*
 * A side dialog, shown from a parent fragment, with the user's AI chat history, the signed-in
 * account's avatar and name, a search entry and shortcuts to other car tools. It shares
 * AiSelectionChatViewModel with the parent: choosing a history item, or getting a chat id back
 * from the search activity, dismisses the dialog and sends GetHistoryByChatId to that shared
 * model. Its own AIChooseMoreViewModel holds the history list. initView gives it the shared model,
 * observes hisList, calls getHistory(true) once and calls getHistory(false) from a scroll
 * listener. onStart fits layout guidelines to window insets, and the lifecycle overrides report to
 * the analytics fragment tracker.
 */
package cn.com.fentara.android.ai.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.AiSelectionChatUiEvent
import cn.com.fentara.android.ai.AiSelectionChatViewModel
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.dialog.adapter.AIHistoryListAdapter
import cn.com.fentara.android.ai.dialog.adapter.OnHistoryClickCallback
import cn.com.fentara.android.ai.dialog.model.AIChooseMoreViewModel
import cn.com.fentara.android.browser.common.viewbinding.viewBinding
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.inforCenter.ExplainActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SettingSaveUtil
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarMoreBinding

class AIChooseCarMoreDialog : DialogFragment(R.layout.fragment_ai_choose_car_more) {
    private val binding by viewBinding(FragmentAiChooseCarMoreBinding::bind)
    private val viewModel: AIChooseMoreViewModel by viewModels()
    private val adapter = AIHistoryListAdapter()
    /**
     * Scoped to the parent fragment through requireParentFragment, so the dialog must be shown as
     * a child fragment. Otherwise the first access throws IllegalStateException.
     */
    private val mainViewModel: AiSelectionChatViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. A null or blank result leaves the dialog open with nothing
     * sent.
     */
    private val chooseCarSearchCallback = registerForActivityResult(AIChooseCarSearchActivity.ResultContract()) {
        if (!it.isNullOrBlank()) {
            dismiss()
            mainViewModel.sendEvent(AiSelectionChatUiEvent.GetHistoryByChatId(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.RightActionDialog)
        AiSensorHelper.trackDalbeLiaAIExpertMoreView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()

        // The dialog window only exists once the dialog has been created, so inset handling runs
        // here rather than in onViewCreated. With edge-to-edge on, content draws under the system
        // bars. The top guideline is kept at least 44dp: a 24dp status bar inset gives 44dp, and a
        // 60dp inset gives 60dp. The bottom guideline follows the navigation bar inset.
        dialog?.window?.let {
            SystemBarUtil.of(it)
                .edgeToEdgeMode(true)
                .statusBarIconIsDark(true)
                .windowInset(it.decorView) { inset ->
                    binding.gTop.setGuidelineBegin(
                        inset.top.coerceAtLeast(44.dp())
                    )
                    binding.gBottom.setGuidelineEnd(inset.bottom)
                }
        }
    }

    private fun initView() {
        // Clicks that reach the root view close the dialog.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }
        adapter.callback = (object : OnHistoryClickCallback {
            override fun onHistoryClick(chatId: String) {
                dismiss()
                mainViewModel.sendEvent(AiSelectionChatUiEvent.GetHistoryByChatId(chatId))
                AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "对话记录")
            }
        })
        // Assigned before the getHistory calls at the end of initView.
        viewModel.mainViewModel = mainViewModel
        // Opens ExplainActivity with the usage-notice page URL under the "url" key, tagged with
        // the app version.
        binding.useInfo.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val bundle = Bundle()
            bundle.putString(
                "url",
                UrlBuilder.url("https://www1.carsite.example/gz/aichat/aichat-privacy-policy.html")
                    .param("version", Env.versionName)
                    .build()
            )
            IntentUtils.startActivity(context, ExplainActivity::class.java, bundle)
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "使用须知")

        }
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.adapter = adapter
        binding.searchLayout.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "搜索")
            chooseCarSearchCallback.launch(null)
        }
        binding.historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 8 visible children starting at position 12 with 20 items in total gives
                // 8 + 12 >= 20, so the next page is requested. The >= 0 check skips the -1 that
                // findFirstVisibleItemPosition returns when no item is visible.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val childCount = manager.childCount
                val totalItemCount = manager.itemCount
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is visible
                if(childCount + firstVisibleItem >= totalItemCount && firstVisibleItem>=0){
                    viewModel.getHistory(false)
                }
            }
        })
        // The avatar URL is cached in settings. When none is saved, one is built from photoUrl
        // with the current time as an updateTime parameter and then stored, so later openings
        // reuse that same URL. iconUrl and the drawable go to setAvatar alongside it. When no one
        // is logged in, the avatar and name keep their layout defaults.
        val loginAccount = AccountUtils.getLoginAccount()
        if (loginAccount != null && AccountUtils.isLogin()) {
            var url: String? = SettingSaveUtil.getUserAvatarUrl(requireContext())
            if (TextUtils.isEmpty(url)) {
                url = UrlBuilder.url(loginAccount.photoUrl)
                    .param("updateTime", System.currentTimeMillis().toString())
                    .build()
                SettingSaveUtil.saveUserAvatarUrl(activity, url)
            }
            binding.ivUserFace.setAvatar(
                url,
                loginAccount.iconUrl,
                R.drawable.ic_ai_more_face
            )
            binding.tvUserName.text = loginAccount.displayName
        }
        // Each shortcut follows the same pattern: it dispatches an app-scheme URI from the current
        // activity with no extra arguments, records the click, and then dismisses the dialog.
        binding.findCar.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(
                getCurrentActivity(),
                null,
                "pcautobrowser://chexingku/?tabIndex=0",
                0
            )
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "品牌找车")
            dismiss()
        }
        binding.pkCar.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(
                getCurrentActivity(),
                null,
                "pcautobrowser://findcar_pk/",
                0
            )
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "对比工具")
            dismiss()
        }
        binding.randCar.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(
                getCurrentActivity(),
                null,
                "pcautobrowser://findCar-hot-sell/?rankType=0",
                0
            )
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "汽车排行")
            dismiss()
        }
        binding.calculationCar.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车更多页", "购车计算")
            AppUriJumpUtils.dispatchByUrl(
                getCurrentActivity(),
                null,
                "pcautobrowser://auto-calculator-native/",
                0
            )
            dismiss()
        }
        // Each emission shows the empty placeholder when the list has no items and replaces the
        // adapter's data with the whole list.
        viewModel.hisList.observe(this) {
            binding.emptyLayout.isVisible = it.isEmpty()
            adapter.setData(it)
        }
        // Runs the first history load after the observer is in place.
        viewModel.getHistory(true)
    }

    /**
     * Each of these lifecycle and visibility overrides calls super and then forwards the matching
     * event to FragmentTrackHelper for page tracking.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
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

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
