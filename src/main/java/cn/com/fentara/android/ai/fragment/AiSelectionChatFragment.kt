/*
 * Runs the AI car-selection chat screen. It wires the bottom input bar, the chat RecyclerView, the
 * guide lists and the gift and red-envelope widgets to an AiSelectionChatViewModel shared with the
 * parent fragment, and redraws those views from slices of the model's viewState. Actions that need
 * an account are wrapped as NeedLoginEvent values and passed to checkLoginAndDoAction. That method
 * either runs the action at once or parks one event until LoginActivity reports a successful
 * login. Typed, tapped and voice-recognized questions all end in doSearchImpl, which cancels the
 * running answer before calling aiChat. Two fields, scrollState and autoScroll2Bottom, decide
 * whether new content pins the list to its end or shows a scroll-to-bottom button instead.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionChatBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSelectionCallActivity
import cn.com.fentara.android.ai.AiSelectionChatShare
import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.AiSelectionChatViewModel
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.AudioPermissionHelper
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.adapter.AiSelectionChatAdapter
import cn.com.fentara.android.ai.dialog.AIChooseCarAskDialog
import cn.com.fentara.android.ai.dialog.AIChooseCarFeedbackCallback
import cn.com.fentara.android.ai.dialog.AIChooseCarFeedbackDialog
import cn.com.fentara.android.ai.dialog.AIChooseCarInfoDialog
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.ai.model.UseSceneModel
import cn.com.fentara.android.ai.widget.AiAskGiftState
import cn.com.fentara.android.ai.widget.AiChatBottomBar
import cn.com.fentara.android.ai.widget.AiAskGiftNumView
import cn.com.fentara.android.ai.widget.AiAskGiftView
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.ai.widget.CategoryOperateCallbacks
import cn.com.fentara.android.ai.widget.CopyPopupWindow
import cn.com.fentara.android.ai.widget.UseSceneCallbacks
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.dealer.DealerHelper
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ClipboardUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.voice.AAIHelper
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.observeState
import kotlin.math.abs

class AiSelectionChatFragment : BaseFragment(R.layout.fragment_ai_selection_chat) {

    companion object {
        /**
         * Page name passed to every trackDalbeLiaAIExpertElementClick call in this class and to
         * AiSelectionCallActivity.start.
         */
        const val SENSOR_PAGE_NAME = "AI选车专家"
    }

    /**
     * Actions gated on login. Each case carries what is needed to replay the action after login,
     * and handleNeedLoginEvent maps each case to its work.
     */
    private sealed interface NeedLoginEvent {

        /**
         * clearInput empties the bottom bar after the question is sent. fromVoice lets the search
         * go ahead while an answer is still being produced, instead of being dropped.
         */
        data class Search(val input: String, val clearInput: Boolean = false, val fromVoice: Boolean = false) : NeedLoginEvent
        object Input : NeedLoginEvent
        object ShowAskDialog : NeedLoginEvent
        object Call : NeedLoginEvent
        object Record : NeedLoginEvent
        /**
         * Mode 2 is treated as voice input: handleNeedLoginEvent only applies it inside the
         * audio-permission check.
         */
        data class AskMode(val mode: Int) : NeedLoginEvent
        /**
         * Carries the chat id whose history getHistoryByChatId loads.
         */
        data class GetHistory(val id: String) : NeedLoginEvent
    }

    // Dialog fragments get a dialog-aware binding property, plain fragments the fragment one
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentAiSelectionChatBinding by run<ViewBindingProperty<AiSelectionChatFragment, FragmentAiSelectionChatBinding>> {
        val fragment: Fragment = this@AiSelectionChatFragment
        if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty { dialogFragment: DialogFragment ->
                FragmentAiSelectionChatBinding.bind(dialogFragment.requireView())
            } as ViewBindingProperty<AiSelectionChatFragment, FragmentAiSelectionChatBinding>
        } else {
            // Both variants bind through requireView(), so binding can only be read while the
            // fragment has a view. The runCatching blocks around several binding reads below keep
            // such a read from throwing out of the call.
            FragmentViewBindingProperty<AiSelectionChatFragment, FragmentAiSelectionChatBinding> { owner: AiSelectionChatFragment ->
                FragmentAiSelectionChatBinding.bind(owner.requireView())
            }
        }
    }

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this state.
     * requireParentFragment() throws if this fragment is not nested in another fragment.
     */
    internal val viewModel by viewModels<AiSelectionChatViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Set in onAttach and read in onCreate. onAttach always runs first, so the value is ready when
     * dalbeliaSource is chosen.
     */
    private var isInMain = false

    /**
     * Only a successful login replays the parked event and clears it. After a failed or cancelled
     * login the event stays parked until the next gated action overwrites it.
     */
    private val loginCallback = registerForActivityResult(LoginActivity.LoginResultContract()) { isLogin ->
        if (isLogin) {
            loginEvent?.also { event ->
                handleNeedLoginEvent(event)
            }
            loginEvent = null
        }
    }
    /**
     * Holds at most one pending action. A second gated action started before login finishes
     * replaces the first.
     */
    private var loginEvent: NeedLoginEvent? = null
    /**
     * Card callbacks from the chat list. Most of them prefer an explicit carSerialId and fall back
     * to the answer model's sgId.
     */
    private val adapter = AiSelectionChatAdapter(object : OperateCallbacks {

        override fun toCarSerialPage(model: AiSelectionAnswerModel?, carSerialId: Int?) {
            // For example, carSerialId null with model.sgId 42 opens group 42. If both are null,
            // null is passed through to AiHelper.
            val serialGroupId = carSerialId ?: model?.sgId
            AiHelper.toCarSerialPage(requireContext(), serialGroupId)
        }

        override fun toCarAtlasPage(model: AiSelectionAnswerModel?, carSerialId: Int?) {
            val serialGroupId = carSerialId ?: model?.sgId
            AiHelper.toCarAtlasPage(requireContext(), serialGroupId)
        }

        override fun toCpPage(model: AiSelectionAnswerModel?, carSerial: AppCarSerialInfo?) {
            // A serialGroupId of 0 counts as missing, so the answer's sgId is used instead of the
            // serial object.
            if (carSerial != null && carSerial.serialGroupId != 0) {
                AiHelper.toCpPage(requireContext(), carSerial)
            } else {
                AiHelper.toCpPage(requireContext(), model?.sgId)
            }
        }

        override fun toCpPage(model: AiSelectionAnswerModel?, carSerialId: Int?) {
            val serialGroupId = carSerialId ?: model?.sgId
            AiHelper.toCpPage(requireContext(), serialGroupId)
        }

        override fun toVrPage(model: AiSelectionAnswerModel?, vrInfo: AppCarSerialVrInfo?) {
            // A null vrInfo returns before any navigation.
            AiHelper.toVrPage(requireContext(), vrInfo ?: return)
        }

        override fun toImagePreview(model: AiSelectionAnswerModel?, imageList: List<String>, index: Int) {
            AiHelper.toImagePreview(
                requireContext(),
                imageList,
                index
            )
        }

        override fun showCarInfoDialog(model: AiSelectionAnswerModel) {
            AIChooseCarInfoDialog.showDialog(childFragmentManager, model)
        }

        override fun askQuestion(question: String) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "需求挖掘卡片")
            doSearch(question)
        }

        override fun showBuyCarSubsidyDialog(model: AiSelectionAnswerModel?, bonusCollect: Coupon.BonusCollect) {
            AiHelper.showBuyCarSubsidyDialog(childFragmentManager, bonusCollect)
        }

        override fun jumpUrl(model: AiSelectionAnswerModel?, jumpUrl: String?) {
            AiHelper.jumpUrl(requireContext(), jumpUrl)
        }

        override fun showDealerDiscount(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?) {
            // Without a dealer no popup is shown.
            dealer ?: return

            val serialGroupId = carSerialId ?: model?.sgId
            DealerHelper.showDealerDiscountPopup(
                requireContext(),
                dealer,
                serialGroupId.toString(),
                "3198"
            )
        }

        override fun toBookDriver(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?) {
            val serialGroupId = carSerialId ?: model?.sgId
            DealerHelper.toBookDriver(
                requireContext(),
                serialGroupId.toString(),
                "3198",
                "AI经销商卡片",
                "AI选车专家"
            )
        }

        override fun toAskPrice(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?) {
            val serialGroupId = carSerialId ?: model?.sgId
            DealerHelper.toAskPrice(
                requireContext(),
                false,
                serialGroupId.toString(),
                "3198",
                "AI经销商卡片",
                "AI选车专家"
            )
        }

        override fun callSalesPhone(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?) {
            dealer ?: return
            // The id is passed as null, not as text, when neither carSerialId nor sgId is present.
            val serialGroupId = carSerialId ?: model?.sgId
            DealerHelper.callPhoneNew(
                requireContext(),
                dealer.getPhone(),
                serialGroupId?.toString(),
                dealer.getDealerId().toString(),
                "3202"
            )
        }

        override fun expandOrCollapseThinking(model: AiSelectionAnswerModel) {
            // The toggle is built as a function object and applied to whatever value
            // callUpdateMessageModel passes in for this model.
            viewModel.callUpdateMessageModel(model) {
                ExpandOrCollapseThinking(model)(it)
            }
        }

        override fun onCopyClick(model: AiSelectionAnswerModel) {
            // runCatching swallows any failure from tracking or copying. The toast shows only when
            // copyToClipboard reports success.
            runCatching {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "复制")
                if (ClipboardUtils.copyToClipboard(context, model.content)) {
                    showToast("复制成功")
                }
            }
        }

        override fun onShareClick(model: AiSelectionAnswerModel) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "分享")
            // The result comes back through the currentShareInfo observer in observer(), which
            // opens the share sheet.
            viewModel.getShareInfo(model)
        }

        override fun onQuestionLongClick(anchorView: View, copyStr: String) {
            // Created on first long-press and reused afterwards. onDestroyView dismisses it.
            if (copyPopupWindow == null) {
                copyPopupWindow = CopyPopupWindow(requireContext())
            }
            copyPopupWindow?.show(anchorView, copyStr)
        }

        override fun onReloadClick(model: AiSelectionAnswerModel) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "重新回答")
            // While an answer is in progress, the re-ask waits 100 ms after cancel(); otherwise it
            // is posted with no delay. The wait gives the cancellation time to settle before
            // doSearchImpl runs, because doSearchImpl drops non-voice searches while isAsking is
            // still true.
            val doChatDelay = if (viewModel.viewState.value.isAsking) {
                100L
            } else {
                0L
            }
            viewModel.cancel()
            // If the view is already gone, view is null and nothing is posted.
            view?.postDelayed({
                doSearch(model.question, true)
            }, doChatDelay)
        }

        override fun onReloadWhenFailedClick(model: AiSelectionAnswerModel) {
            // A failed answer cannot be retried while another answer is in progress.
            if (viewModel.viewState.value.isAsking) {
                return
            }
            view?.postDelayed({
                doSearch(model.question, true)
            }, 100L)
        }

        override fun onLikeClick(model: AiSelectionAnswerModel, hasLike: Boolean) {
            // Only a like that is being added is tracked. praise is called either way.
            if (!hasLike) {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "点赞")
            }
            viewModel.praise(model)
        }

        override fun onBadClick(model: AiSelectionAnswerModel, hasBad: Boolean) {
            // When hasBad is true, dislike is called directly. Otherwise the feedback dialog
            // opens, and feedback is sent only when the user submits a set of items.
            if (hasBad) {
                viewModel.dislike(model)
            } else {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "点踩")
                AIChooseCarFeedbackDialog().addCallback(object : AIChooseCarFeedbackCallback {
                    override fun onFeedback(items: Set<String>) {
                        viewModel.feedback(items, model)
                    }
                }).show(childFragmentManager, "AI选车反馈")
            }
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Decides the source label: inside the main tab activity a fixed label is used, otherwise
        // the label comes from the intent.
        isInMain = context is DalbeliaMainTabActivity
    }

    /**
     * Sent with the page-disappear event in pageDisAppear.
     */
    private var dalbeliaSource = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dalbeliaSource = if (isInMain) {
            "首页底部tab-AI选车"
        } else {
            // A missing or blank "dalbeliaSource" extra falls back to "其他".
            activity?.intent?.getStringExtra("dalbeliaSource").takeIf { !it.isNullOrBlank() } ?: "其他"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
        observer(binding, viewLifecycleOwner)
        // A non-blank "question" extra wins over "chatId". Both paths go through the login gate.
        val question = activity?.intent?.getStringExtra("question").orEmpty()
        val chatId = activity?.intent?.getStringExtra("chatId").orEmpty()
        if (question.isNotBlank()) {
            doSearch(question)
        } else if (chatId.isNotBlank()) {
            checkLoginAndDoAction(NeedLoginEvent.GetHistory(chatId))
        }
    }

    /**
     * Wires listeners only. Rendering from state happens in observer().
     */
    private fun bindView(binding: FragmentAiSelectionChatBinding) {
        binding.bottomCl.bottomBarListener = (object : AiChatBottomBar.AiChatBottomBarListener {

            override fun onDeepThinkClick(context: Context) {
                viewModel.thinkToggle()
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "深度思考")
            }

            override fun onNetworkSearchClick(context: Context) {
                viewModel.searchToggle()
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "联网搜索")
            }

            override fun onSendClick(context: Context, text: String) {
                // The send button also works as stop: while an answer is in progress it cancels
                // instead of sending.
                if (viewModel.viewState.value.isAsking) {
                    viewModel.cancel()
                    AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "停止")
                } else {
                    AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "发送")
                    doSearch(text, true)
                }
            }

            override fun showAIChooseCarAskDialog(context: Context) {
                checkLoginAndDoAction(NeedLoginEvent.ShowAskDialog)
            }

            override fun onKeyBoardVisibleChange(isKeyBoardShow: Boolean) {
                // Showing or hiding the keyboard changes the list height. The list is pinned to
                // its end only if the user was already following the bottom.
                viewModel.updateKeyBoardShow(isKeyBoardShow)
                if (autoScroll2Bottom) {
                    scroll2Bottom()
                }
            }

            override fun startRecord() {
                checkLoginAndDoAction(NeedLoginEvent.Record)
            }

            override fun onInputTouch() {
                checkLoginAndDoAction(NeedLoginEvent.Input)
            }

            override fun stopRecord(isCancel: Boolean) {
                stopRecordImpl(isCancel)
            }

            override fun changeMode(mode: Int) {
                // Only switching to mode 2 is tracked, but every mode change goes through the
                // login gate.
                if (mode == 2) {
                    AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "语言按钮点击")
                }
                checkLoginAndDoAction(NeedLoginEvent.AskMode(mode))
            }

            override fun onCallClick(context: Context) {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "点击电话按钮")
                checkLoginAndDoAction(NeedLoginEvent.Call)
            }
        })
        // stopScroll swallows exactly one scrollVerticallyBy call and then resets itself. The flag
        // is public, so code outside this class can block a single scroll step.
        binding.chatRv.layoutManager = object : LinearLayoutManager(context) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                if (stopScroll) {
                    stopScroll = false
                    return 0
                }
                return super.scrollVerticallyBy(dy, recycler, state)
            }
        }
        // With no item animator, items update in place without change animations.
        binding.chatRv.itemAnimator = null
        binding.chatRv.adapter = adapter
        binding.chatRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The listener stores only settling and idle states. The dragging state is set by
                // the touch listener below, once movement passes touchSlop.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollState = newState
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the list comes to rest, the code rechecks whether it is at the end.
                    // That result switches follow mode and the scroll-to-bottom button.
                    updateShowScroll2Bottom()
                }
            }
        })
        binding.chatRv.addOnItemTouchListener(itemTouchListener)
        // Captured by the touch lambda and shared across its events, so each move is measured from
        // the last ACTION_DOWN.
        var downYPos = 0f
        val touchSlop = try {
            ViewConfiguration.get(requireContext()).scaledTouchSlop
        } catch (t: Throwable) {
            // If ViewConfiguration cannot be read, 10 pixels is used as the drag threshold.
            10
        }
        binding.chatRv.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downYPos = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // For example, with touchSlop 24 a 30-pixel vertical move counts as a drag.
                    // Follow mode is then recomputed, and the input bar loses focus.
                    if (abs(event.rawY - downYPos) > touchSlop) {
                        scrollState = RecyclerView.SCROLL_STATE_DRAGGING
                        updateShowScroll2Bottom()
                        this.binding.bottomCl.clearFocus()
                    }
                }
            }
            // Returning false leaves the event to RecyclerView, so normal scrolling still works.
            false
        }
        binding.scroll2BottomIv.setOnClickListener {
            // Turns follow mode back on, stops any fling, jumps to the end and hides the button.
            autoScroll2Bottom = true
            binding.chatRv.stopNestedScroll()
            binding.chatRv.stopScroll()
            scroll2Bottom()
            viewModel.updateShowScroll2Bottom(false)
        }
        binding.useSceneListView.setCallbacks(object : UseSceneCallbacks {
            override fun onUseSceneClick(sceneModel: UseSceneModel) {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "用车场景")
                // Uses the scene's own question if present, otherwise a prompt built from the
                // scene name. With neither, the input is empty and doSearchImpl drops it after the
                // login check.
                val input = if (!sceneModel.question.isNullOrBlank()) {
                    sceneModel.question
                } else if (!sceneModel.name.isNullOrBlank()) {
                    "请推荐适合${sceneModel.name}的车"
                } else {
                    ""
                }
                doSearch(input)
            }
        })
        binding.categoryListView.setCallbacks(object : CategoryOperateCallbacks {
            override fun onQuestionClick(questionModel: CategoryModel.QuestionModel) {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "推荐问题组")
                // A null indexQuestion becomes an empty string, which doSearchImpl ignores.
                doSearch(questionModel.indexQuestion.orEmpty())
            }
        })
        binding.aiAskGiftNumView.onAiAskGiftNumViewClick = object : AiAskGiftNumView.OnAiAskGiftNumViewClick { override fun onClick(context: Context, data: AiRedEnvelopeListModel) {
            // A blank floatWindowIcon opens popupUrl full screen. Otherwise the code asks for
            // pending red envelopes with the arguments 1 and true.
            if (data.floatWindowIcon.isNullOrBlank()) {
                viewModel.showFullScreenH5(data.popupUrl)
                AiSensorHelper.trackDalbeLiaAIElementClick("AI页面内-红包领取入口")
            } else {
                viewModel.getRedEnvelopePending(1, true)
                AiSensorHelper.trackDalbeLiaAIElementClick("AI页面内-每日抽奖入口")
            }
        } }
        binding.aiAskGiftView.onAiAskGiftViewClick = AiAskGiftView.OnAiAskGiftViewClick { context, data ->
            val giftState = viewModel.viewState.value.askGiftState
            // TIMER switches the input mode between voice and text, and counts each switch to
            // text. ASK fetches pending red envelopes. Every other state is handled by
            // AskGiftClickListener.
            when (giftState) {
                is AiAskGiftState.TIMER -> {
                    if (viewModel.viewState.value.inputMode == ViewState.InputMode.VOICE) {
                        viewModel.updateInputMode(ViewState.InputMode.TEXT)
                        viewModel.updateDoubleVoiceCount()
                        AiSensorHelper.trackDalbeLiaAIElementClick("双人卷入口-更换为打字提问")
                    } else {
                        viewModel.updateInputMode(ViewState.InputMode.VOICE)
                        AiSensorHelper.trackDalbeLiaAIElementClick("双人卷入口-更换为语音提问")
                    }
                }

                is AiAskGiftState.ASK -> {
                    viewModel.getRedEnvelopePending()
                    AiSensorHelper.trackDalbeLiaAIElementClick("页面内提问-每1次提问送1次入口")
                }

                else -> AskGiftClickListener().onClick(context, data)
            }
        }
        // Consume clicks so they don't fall through to the views below
        binding.loadingView.setOnClickListener { }
    }

    /**
     * Binds slices of viewState to views. Each subscription is tied to owner, which onViewCreated
     * passes as viewLifecycleOwner.
     */
    private fun observer(binding: FragmentAiSelectionChatBinding, owner: LifecycleOwner) {
        val bottomCl = binding.bottomCl
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::bottomState) {
            // The bottom bar renders its whole state from bottomState.
            bottomCl.updateState(it)
        }
        viewModel.viewState.observeState(
            owner,
            AiSelectionChatUiState::useSceneList,
            AiSelectionChatUiState::categoryList
        ) { useSceneList, categoryList ->
            binding.useSceneListView.bindData(useSceneList)
            binding.categoryListView.bindData(categoryList)
            // New guide lists can change the content height, so the list is pinned again while
            // following.
            if (autoScroll2Bottom) {
                scroll2Bottom()
            }
        }
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::models) { models ->
            adapter.submitList(models) {
                binding.chatRv.invalidateItemDecorations()
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (autoScroll2Bottom) {
                        scroll2Bottom()
                    }
                }
            }
        }
        viewModel.viewState.observeState(
            owner,
            AiSelectionChatUiState::isLoading,
            AiSelectionChatUiState::isAsking,
            AiSelectionChatUiState::keyBoardShow
        ) { isLoading, isAsking, keyBoardShow ->
            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
            // While an answer is in progress or the keyboard is up, the list stays pinned to the
            // end as long as the user is following the bottom.
            if ((isAsking || keyBoardShow) && autoScroll2Bottom) {
                scroll2Bottom()
            }
        }
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::showScroll2Bottom) {
            binding.scroll2BottomIv.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::currentShareInfo) {
            // Only a non-null share target opens the sheet. The scroll offset is saved first so
            // returnLocation can restore it after the sheet is dismissed.
            if (it != null) {
                recordLocation()
                showShareModule(it)
            }
        }
        viewModel.viewState.observeState(
            owner,
            AiSelectionChatUiState::models,
            AiSelectionChatUiState::useSceneList,
            AiSelectionChatUiState::categoryList
        ) { models, useSceneList, categoryList ->
            val showGuide = models.isEmpty()
            binding.useSceneListView.visibility =
                if (showGuide && !useSceneList.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.categoryListView.visibility =
                if (showGuide && !categoryList.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.viewState.observeState(
            owner,
            AiSelectionChatUiState::redEnvelope,
            AiSelectionChatUiState::showRedEnvelope
        ) { redEnvelope, showRedEnvelope ->
            this.binding.aiAskGiftNumView.setData(redEnvelope)
            this.binding.aiAskGiftNumView.visibility = if (showRedEnvelope) View.VISIBLE else View.GONE
            // On each emission where both floatWindowIcon and activityUrl are non-blank, the view
            // model is asked to show activityUrl full screen.
            if (!redEnvelope?.floatWindowIcon.isNullOrBlank()) {
                if (!redEnvelope?.activityUrl.isNullOrBlank()) {
                    viewModel.showFullScreenH5(redEnvelope?.activityUrl.orEmpty())
                }
            }
        }
        viewModel.viewState.observeState(
            owner,
            AiSelectionChatUiState::askGiftData,
            AiSelectionChatUiState::showAskGift,
            AiSelectionChatUiState::askGiftState
        ) { askGiftData, showAskGift, askGiftState ->
            this.binding.aiAskGiftView.data = askGiftData
            this.binding.aiAskGiftView.setState(askGiftState)
            this.binding.aiAskGiftView.visibility = if (showAskGift) View.VISIBLE else View.GONE
        }
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::toastMsg) {
            // Null or blank messages are ignored.
            if (!it.isNullOrBlank()) {
                ToastUtils.showCenter(it, 0)
            }
        }
        // The first emission is the value already present, so only later changes are handled
        var isFirst = true
        viewModel.viewState.observeState(owner, AiSelectionChatUiState::fullScreenH5Url) { url ->
            if (isFirst) {
                isFirst = false
                return@observeState
            }
            // Each later non-blank URL is opened with AiHelper.jumpUrl.
            if (!url.isNullOrBlank()) {
                AiHelper.jumpUrl(requireContext(), url)
            }
        }
    }

    /**
     * IDLE, SETTLING or DRAGGING. DRAGGING comes only from the touch listener.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * True while the list should follow new content. updateShowScroll2Bottom clears it when there
     * is more content below.
     */
    internal var autoScroll2Bottom = true
    var stopScroll = false

    private fun scroll2Bottom() {
        runCatching {
            val layoutManager = binding.chatRv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // The last item's top is placed 5,000,000 pixels above the list top. The layout
                // manager then shifts the layout so no gap is left at the end, so the bottom of a
                // tall last answer is shown rather than its top.
                layoutManager.scrollToPositionWithOffset(viewModel.viewState.value.models.size - 1, -5000000)
            }
        }
    }

    /**
     * Reset to null at each new recording. tryDoSearchFromVoice treats null as no result, and
     * blank as nothing recognized.
     */
    var recordText: String? = null
    /**
     * Null until a recording is stopped. True means the recording was cancelled, and
     * tryDoSearchFromVoice then does nothing.
     */
    private var isCancelFlag: Boolean? = null

    private fun startRecordImpl() {
        recordText = null
        isCancelFlag = null
        val context = requireContext()
        // Recognition starts only inside the audio-permission check. The listener gets this
        // fragment and the context.
        AudioPermissionHelper.checkAudioPermissionAndDoAction(context) {
            AAIHelper.startAudioRecognize(context, aaiListener = StartRecordImplListener(this@AiSelectionChatFragment, context))
        }
    }

    private fun doSearch(input: String, clearInput: Boolean = false, fromVoice: Boolean = false) {
        // Every search is login-gated. Callers never reach doSearchImpl directly.
        checkLoginAndDoAction(NeedLoginEvent.Search(input, clearInput, fromVoice))
    }

    private fun doSearchImpl(input: String, clearInput: Boolean, fromVoice: Boolean) {
        // The checks run in order: empty input, then network, then a busy answer.
        if (input.isEmpty()) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("网络异常，请检查网络后再操作")
            return
        }
        // A typed or tapped search is dropped while an answer is in progress. A voice search goes
        // on and cancels that answer.
        if (!fromVoice && viewModel.viewState.value.isAsking) {
            return
        }
        // cancel() is called before every search, and isAsking is read again after it.
        viewModel.cancel()
        // For example, a voice search that still sees isAsking as true waits 100 ms. Any other
        // case posts with no delay.
        val delay = if (fromVoice && viewModel.viewState.value.isAsking) {
            100L
        } else {
            0L
        }
        // The posted block clears focus, sends the question, and only then empties the input when
        // clearInput is set.
        binding.root.postDelayed({
            binding.bottomCl.clearFocus()
            viewModel.aiChat(input)
            if (clearInput) {
                binding.bottomCl.cleanInput()
            }
        }, delay)
    }

    /**
     * Created on the first share, with the context of that moment, and reused afterwards.
     */
    private val shareModule by lazy {
        ShareModule(context)
    }

    private var scrollY: Int = 0
    private fun showShareModule(model: AiSelectionAnswerModel) {
        // indexOf finds the first equal model, or -1. The index is also used as the adapter
        // position, so the model list and adapter must stay in the same order.
        val itemPosition = viewModel.viewState.value.models.indexOf(model)
        val recyclerView = binding.chatRv
        val shareModel = model.shareInfo ?: return
        val shareBean = ShareBean()
        shareBean.run {
            url = shareModel.url
            title = shareModel.title
            content = shareModel.desc
            wapUrl = shareModel.url
            firstPic = shareModel.icon
        }
        shareModule.showShareView(
            0,
            shareBean,
            ShareListFinal.TopPostShareListForAi,
            ShareListFinal.SecondCommunityShareList
        ) {
            AiSensorHelper.contentShare("AI选车", "AI选车回答页", CommunityContentUtils.getShareType(it))
            // Only the poster target builds a bitmap. Any failure is printed, and the share sheet
            // stays open without the bitmap.
            if (it == ShareListFinal.PosterForAi) {
                try {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
                    val shareUrl = UrlBuilder.url(shareBean.url)
                        .param("ad", shareModel.ad_qrcode.takeIf { !it.isNullOrBlank() } ?: "27931")
                        .build()
                    val drawBitmap = AiSelectionChatShare.getShareBitmap(model, recyclerView, viewHolder, itemPosition - 1, itemPosition, shareUrl)
                    shareModule.changePicShareType(ShareListFinal.TopPostPicShareList, emptyList())
                    shareModule.setBitmap(drawBitmap)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        shareModule.setGetShareInfoCallbacks(object : ShareModule.OnGetShareInfoCallbacks {
            override fun getShareTitle(shareTarget: Int): String = shareModel.title.orEmpty()
            override fun getShareContent(shareTarget: Int): String = shareModel.desc.orEmpty()
            override fun getShareUrl(shareTarget: Int): String = shareModel.url.orEmpty()
        })
        // Restores the saved offset, then clears currentShareInfo. The observer ignores null, so
        // clearing it does not reopen the sheet.
        shareModule.setDismissCallback {
            returnLocation()
            viewModel.updateCurrentShareInfo(null)
        }
    }

    private fun recordLocation() {
        runCatching {
            // runCatching keeps a failed read from throwing, for example when the view is gone.
            scrollY = binding.chatRv.computeVerticalScrollOffset()
        }
    }

    private fun returnLocation() {
        runCatching {
            val currentScrollY = binding.chatRv.computeVerticalScrollOffset()
            if (scrollY != currentScrollY) {
                // For example, with 1200 saved and 900 now, the list scrolls by 300 to return to
                // where sharing started.
                binding.chatRv.scrollBy(0, scrollY - currentScrollY)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Appear and disappear events are paired on onStart and onStop, so each visible period is
        // reported once.
        pageAppear()
    }

    override fun onResume() {
        super.onResume()
        // Focus is given to the input bar on resume and taken away on pause.
        binding.bottomCl.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        binding.bottomCl.clearFocus()
    }

    override fun onStop() {
        super.onStop()
        pageDisAppear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A step that throws skips the steps after it in this block.
        runCatching {
            // Clears the ACTION_DOWN event stored by itemTouchListener.
            AiHelper.setTempMotionDownData(null)
            binding.chatRv.removeOnItemTouchListener(itemTouchListener)
            copyPopupWindow?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recognition is cancelled only when the fragment is destroyed, not when only its view is
        // destroyed.
        AAIHelper.cancelAudioRecognize()
    }

    private fun pageDisAppear() {
        // The runtime class's simple name is used as the page id.
        val activityId = this::class.java.simpleName
        AiSensorHelper.dalbeliaAIExpertDetailViewPageDisAppear(activityId, dalbeliaSource)
    }

    private fun pageAppear() {
        val activityId = this::class.java.simpleName
        AiSensorHelper.dalbeliaAIExpertDetailViewPageAppear(activityId)
    }

    private fun updateShowScroll2Bottom() {
        // canScrollVertically(1) is true when content remains below. Follow mode is then turned
        // off and the button shown. The view model is only updated when the value changes.
        val canScroll = binding.chatRv.canScrollVertically(1)
        autoScroll2Bottom = !canScroll
        if (viewModel.viewState.value.showScroll2Bottom != canScroll) {
            viewModel.updateShowScroll2Bottom(canScroll)
        }
    }

    private var copyPopupWindow: CopyPopupWindow? = null

    internal fun tryDoSearchFromVoice() {
        // A cancelled recording never searches. isRecognizing is left as it was.
        if (isCancelFlag == true) {
            return
        }
        viewModel.updateIsRecognizing(false)
        val recordText = this.recordText
        // Null means no recognition result yet. The method returns quietly, after isRecognizing
        // has already been set to false.
        if (recordText == null) {
            return
        }
        if (recordText.isBlank()) {
            showToast("未识别到文字")
            return
        }
        // fromVoice lets this search cancel an answer in progress instead of being dropped.
        doSearch(recordText, fromVoice = true)
    }

    private fun stopRecordImpl(isCancel: Boolean) {
        if (isCancel) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "长按语言取消按钮")
        } else {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "长按语言按钮")
        }
        // Stored before stopAudioRecognize, so tryDoSearchFromVoice already sees the cancel flag.
        isCancelFlag = isCancel
        AAIHelper.stopAudioRecognize()
        if (isCancel) {
            return
        }
        // The non-cancel path marks recognition as running, then tries to search with whatever
        // text is present.
        viewModel.updateIsRecognizing(true)
        tryDoSearchFromVoice()
    }

    private fun checkLoginAndDoAction(event: NeedLoginEvent) {
        // A logged-in user runs the action at once. Otherwise it is parked in loginEvent and the
        // login screen opens.
        if (AccountUtils.isLogin()) {
            handleNeedLoginEvent(event)
        } else {
            loginEvent = event
            loginCallback.launch(null)
        }
    }

    internal fun showToast(toast: String) {
        // runOnUiThread lets callers on other threads show a toast. requireActivity() throws once
        // the fragment is detached.
        requireActivity().runOnUiThread {
            ToastUtils.showCenter(toast, 0)
        }
    }

    private fun handleNeedLoginEvent(event: NeedLoginEvent) {
        when (event) {
            is NeedLoginEvent.GetHistory -> {
                viewModel.getHistoryByChatId(event.id)
            }

            is NeedLoginEvent.Search -> {
                doSearchImpl(event.input, event.clearInput, event.fromVoice)
            }

            is NeedLoginEvent.Input -> {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "输入框")
            }

            is NeedLoginEvent.ShowAskDialog -> {
                val dialog = AIChooseCarAskDialog()
                // The chosen question goes through doSearch, so the login check runs again.
                dialog.setCallback {
                    doSearch(it)
                }
                dialog.show(childFragmentManager, "AIChooseCarAskDialog")
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(SENSOR_PAGE_NAME, "点选提问")
            }

            is NeedLoginEvent.Call -> {
                AiSelectionCallActivity.start(requireContext(), SENSOR_PAGE_NAME)
            }

            is NeedLoginEvent.Record -> {
                startRecordImpl()
            }

            is NeedLoginEvent.AskMode -> {
                // Mode 2 is applied only inside the audio-permission check. Other modes apply at
                // once.
                if (event.mode == 2) {
                    val context = requireContext()
                    AudioPermissionHelper.checkAudioPermissionAndDoAction(context) {
                        viewModel.updateInputMode(event.mode)
                    }
                } else {
                    viewModel.updateInputMode(event.mode)
                }
            }
        }
    }


    /**
     * Records every ACTION_DOWN on the chat list into AiHelper and never intercepts the gesture.
     * As a property it is set at construction, so it exists before bindView registers it.
     */
    private val itemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                AiHelper.setTempMotionDownData(e)
            }
            return false
        }
    }

}
