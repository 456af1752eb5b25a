/*
 * Runs an AI voice call screen: speech recognized through AAIHelper becomes questions for
 * AiSelectionCallViewModel, and answers come back as list models plus PlayTTS events that
 * TTSHelper speaks aloud. State flows out of viewModel.viewState into the views through
 * observeState, while clicks, recognizer callbacks and playback callbacks flow back in as
 * AiSelectionCallIntent reductions. Recording and playback hand off to each other: aaiListener
 * stops recording once final text arrives and restarts it from onStopRecord, and
 * TtsPlaybackListener can pause recording while an answer plays and resume it afterwards. A
 * three-minute timeout job pauses recording after silence and asks whether to continue the call.
 */
package cn.com.fentara.android.ai.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionCallBinding
import cn.com.dalbelia.android.browser.databinding.ItemAiChatRecommendQuestionBinding
import cn.com.dalbelia.android.browser.databinding.LayoutAiChatEmptyResultBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.isScrollToBottom
import cn.com.fentara.android.ai.AiSelectionCallEvent
import cn.com.fentara.android.ai.AiSelectionCallIntent
import cn.com.fentara.android.ai.AiSelectionCallState
import cn.com.fentara.android.ai.AiSelectionCallStatus
import cn.com.fentara.android.ai.AiSelectionCallViewModel
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.AudioPermissionHelper
import cn.com.fentara.android.ai.adapter.AiSelectionCallAdapter
import cn.com.fentara.android.ai.isThinkOrAnswering
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.SensorStartStopEventDuration
import cn.com.fentara.android.common.voice.AAIHelper
import cn.com.fentara.android.common.voice.AAIListener
import cn.com.fentara.android.common.voice.TTSConfig
import cn.com.fentara.android.common.voice.TTSHelper
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEventNow
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "AiSelectionCallFragment"

/**
 * AI语音通话页面
 */
class AiSelectionCallFragment : BaseFragment(R.layout.fragment_ai_selection_call) {

    /**
     * Picks the binding delegate by fragment kind: the DialogFragment form when this instance is a
     * DialogFragment, otherwise the plain fragment form. Both bind from requireView(), so binding
     * may only be read while the fragment has a view.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentAiSelectionCallBinding by (this as Fragment).let<Fragment, ViewBindingProperty<Fragment, FragmentAiSelectionCallBinding>> { fragment ->
        if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty { dialogFragment: DialogFragment ->
                FragmentAiSelectionCallBinding.bind(dialogFragment.requireView())
            } as ViewBindingProperty<Fragment, FragmentAiSelectionCallBinding>
        } else {
            FragmentViewBindingProperty<Fragment, FragmentAiSelectionCallBinding> { hostFragment: Fragment ->
                FragmentAiSelectionCallBinding.bind(hostFragment.requireView())
            }
        }
    }
    internal val viewModel by viewModels<AiSelectionCallViewModel>()

    /**
     * True only while the user is dragging the result list; the scroll listener set up in init
     * keeps it current and needScrollToBottom reads it.
     */
    private var isUserDragging = false

    /**
     * How long recording may run without a new accepted slice or a recording restart before
     * stopRecordAndShowTimeoutDialog runs.
     */
    private val recordCancelTimeOut = 3.minutes

    /**
     * Whether new list items should pull the list to its end. It starts true, is recomputed when a
     * drag ends, and is forced back to true on every accepted recognition slice.
     */
    private var hasScrollToBottom = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports how long the page was shown, tagged with the source page from the arguments; an
        // absent or blank value falls back to a fixed default label.
        lifecycle.addObserver(SensorStartStopEventDuration { stayMillis ->
            val sourcePage = arguments?.getString(EXTRA_SOURCE_PAGE).orEmpty().ifBlank { "其他" }
            AiSensorHelper.trackDalbeLiaAIExpertPhoneView(sourcePage, stayMillis)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SystemBarUtil.of(this)
            .edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .navigationBarColor(Color.TRANSPARENT)
            .statusBarIconIsDark(true)
            .navigationBarIconIsDark(true)
            .windowInset(view) { insets ->
                val maxTopSafeArea = 44.dp
                val maxBottomSafeArea = 34.dp
                val topSafeArea = insets.top.coerceAtMost(maxTopSafeArea)
                val bottomSafeArea = insets.bottom.coerceAtMost(maxBottomSafeArea)
                binding.gTop.setGuidelineBegin(topSafeArea)
                binding.gBottom.setGuidelineEnd(bottomSafeArea)
                binding.gTopDemo.setGuidelineBegin(topSafeArea)
                binding.gBottomDemo.setGuidelineEnd(bottomSafeArea)
            }

        // Views, state observers and event handling are all set up before the first intent below
        // is reduced.
        binding.init(viewLifecycleOwner)
        observerEvent(viewLifecycleOwner)

        // A non-blank question passed through newInstance is asked right away; an absent or blank
        // one requests the welcome content instead.
        val initialQuestion = arguments?.getString(EXTRA_QUESTION).orEmpty()
        if (initialQuestion.isNotBlank()) {
            askQuestion(initialQuestion)
        } else {
            viewModel.reduce(AiSelectionCallIntent.ShowWelcome)
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission is rechecked on every resume because it can be revoked while the page is in
        // the background.
        if (AudioPermissionHelper.hasAudioPermission(requireContext())) {
            // 还有麦克风权限
            viewModel.reduce(AiSelectionCallIntent.UpdateRecordPermission(true))
            if (viewModel.viewState.value.isIndependentSpeakPage) {
                // 独立说问页面，麦克风保持关闭
                viewModel.reduce(AiSelectionCallIntent.UpdateCallStatus(AiSelectionCallStatus.CloseMic))
            }
            // startRecord still requires canStartSpeak in the current state, so this call can
            // return without starting recognition.
            startRecord()
        } else {
            // 麦克风权限已被清除，无法继续通话
            viewModel.reduce(AiSelectionCallIntent.UpdateRecordPermission(false))
            viewModel.reduce(AiSelectionCallIntent.UpdateCallStatus(AiSelectionCallStatus.NoMicPermission))
            stopRecord()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is cancelled in the background only when the state asks for it; recording
        // always stops here, and onResume starts it again.
        if (viewModel.viewState.value.disableTTSInBackground) {
            cancelChatPlay()
        }
        stopRecord()
    }

    private fun observerEvent(owner: LifecycleOwner) {
        // Maps one-off view events to TTS playback, stopping the TTS session, or a centered toast.
        viewModel.viewEvents.observerEventNow(owner) {
            when (it) {
                is AiSelectionCallEvent.PlayTTS -> playTextTTSAudio(it.text, it.immediatelyStop, it.newPlayer)
                is AiSelectionCallEvent.StopChat -> stopChat()
                is AiSelectionCallEvent.ShowToast -> showToast(it.toast)
            }
        }
    }

    internal lateinit var ttsHelper: TTSHelper

    /**
     * Shared GIF request builder with no placeholder, a cross-fade and no disk caching; init,
     * loadAnim and LoadAnimEndCallback all load through it.
     */
    internal val requestManager by lazy {
        Glide.with(this).asGif()
            .placeholder(null)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    private fun FragmentAiSelectionCallBinding.init(owner: LifecycleOwner) {
        requestManager.load(R.drawable.anim_listening).into(animDemo)

        // Empty
        LayoutAiChatEmptyResultBinding.bind(emptyContainer).initEmptyContainer(owner)
        // TTS
        ttsHelper = TTSHelper(owner)
        // ttsHelper is a lateinit field assigned just above, so handleIsMute and the other TTS
        // helpers can only run after init; its listener is ttsListener, which pauses and resumes
        // recording around playback.
        ttsHelper.setConfig(TTSConfig(listener = ttsListener))
        // 回答列表
        val adapter = AiSelectionCallAdapter()
        resultsRv.adapter = adapter
        resultsRv.itemAnimator = null
        resultsRv.layoutManager = LinearLayoutManager(resultsRv.context)
        resultsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the previous scroll state so that the end of a drag can be detected.
            private var lastState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动终止状态
                if (lastState == RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only the end of a user drag rechecks the position: releasing mid-list sets
                    // it to false so later answers leave the list in place, while dragging back to
                    // the end sets it true again.
                    hasScrollToBottom = recyclerView.isScrollToBottom()
                }
                isUserDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                lastState = newState
            }
        })
        // Each new model list is submitted to the adapter; when auto-scroll applies and the list
        // is non-empty, a scroll to the last item is posted, e.g. 5 items scroll to position 4.
        viewModel.viewState.observeState(owner, AiSelectionCallState::models) { items ->
            adapter.submitList(items)
            if (needScrollToBottom() && items.isNotEmpty()) {
                resultsRv.post { resultsRv.scrollToPosition(items.size - 1) }
            }
        }

        // 喇叭静音开关
        muteBtn.setOnClickListener {
            // 按点击前状态上报埋点：已静音为「开启喇叭」，未静音为「关闭喇叭」
            val pageName = "AI语音通话"
            val isMuteBeforeClick = viewModel.viewState.value.isMute
            if (isMuteBeforeClick) {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(
                    dalbelia_content_type = pageName,
                    dalbelia_element_name = "开启喇叭"
                )
            } else {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(
                    dalbelia_content_type = pageName,
                    dalbelia_element_name = "关闭喇叭"
                )
            }
            viewModel.reduce(AiSelectionCallIntent.ChangeMute)
        }
        // The mute button's selected state mirrors isMute, and handleIsMute applies the same value
        // to playback.
        viewModel.viewState.observeState(owner, AiSelectionCallState::isMute) { isMute ->
            muteBtn.isSelected = isMute
            handleIsMute(isMute)
        }
        // 麦克风权限
        grandPermission.setOnClickListener { requestAudioPermission() }
        // 状态栏
        viewModel.viewState.observeState(owner, AiSelectionCallState::callStatus) { callStatus ->
            handleCallStatus(callStatus)
        }
        // 麦克风发问
        viewModel.viewState.observeState(owner, AiSelectionCallState::realIsMicEnable) { realIsMicEnable ->
            micIcon.setImageResource(if (realIsMicEnable) R.drawable.ic_chat_mic_enable else R.drawable.ic_chat_mic_disable)
            handleMicIsEnable(realIsMicEnable)
        }
        // 麦克风开关
        micIcon.setOnClickListener {
            // With no network the tap does nothing but post a toast.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                binding.root.post { showToast("网络出小差了，请重试...") }
                return@setOnClickListener
            }
            // Without microphone permission a tap asks for it instead of toggling the mic.
            if (!viewModel.viewState.value.hasRecordPermission) {
                requestAudioPermission()
                return@setOnClickListener
            }
            val pageName = "AI语音通话"
            val isMicEnable = viewModel.viewState.value.realIsMicEnable
            val clickText = if (isMicEnable) {
                "关闭麦克风发送问题"
            } else {
                "开启麦克风提问"
            }
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(
                dalbelia_content_type = pageName,
                dalbelia_element_name = clickText
            )
            // On the independent speak page, turning the mic on also shows the speak overlay and
            // marks the state as inside that page before the mic toggle is reduced.
            if (viewModel.viewState.value.isIndependentSpeakPage) {
                speakLayout.isVisible = true
                viewModel.reduce(AiSelectionCallIntent.InSpeakPage(true))
            }
            viewModel.reduce(AiSelectionCallIntent.ChangeMicEnable)
        }
        handUpIcon.setOnClickListener { closePage() }
        // 麦克风独立说问界面
        speakClick.setOnClickListener {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick(
                dalbelia_content_type = "AI语音通话",
                dalbelia_element_name = "关闭麦克风发送问题"
            )
            // Finishing on the overlay reduces InSpeakPage(false, true) first, then toggles the
            // mic, hides the overlay and finally reduces InSpeakPage(false), so the toggle lands
            // between the two InSpeakPage intents.
            viewModel.reduce(AiSelectionCallIntent.InSpeakPage(false, true))
            viewModel.reduce(AiSelectionCallIntent.ChangeMicEnable)
            speakLayout.isGone = true
            viewModel.reduce(AiSelectionCallIntent.InSpeakPage(false))
        }
    }

    override fun onBackPressed(): Boolean {
        // While the speak overlay is shown, Back acts like tapping its finish button and is
        // consumed.
        if (binding.speakLayout.isVisible) {
            binding.speakClick.performClick()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Renders the status area for a call status: null hides it but keeps its space, and each
     * status sets its own text, animation and permission button visibility.
     */
    internal fun handleCallStatus(newStatus: AiSelectionCallStatus?) {
        with(binding) {
            if (newStatus == null) {
                status.isInvisible = true
                return
            } else {
                status.isVisible = true
            }
            // The listener is replaced on every status change and captures that status, so a tap
            // interrupts only when isThinkOrAnswering holds for it; it then stops playback,
            // reduces StopChat and restarts recording.
            statusText.setOnClickListener {
                if (!newStatus.isThinkOrAnswering) return@setOnClickListener
                stopAnswerByUser()
            }
            when (newStatus) {
                // 麦克风权限未开启
                AiSelectionCallStatus.NoMicPermission -> {
                    statusText.text = "听不见哦，开启麦克风与我对话"
                    statusAnim.cancelAnimation()
                    statusAnim.isGone = true
                    grandPermission.isVisible = true
                }

                // 聆听状态
                AiSelectionCallStatus.Listening -> {
                    statusText.text = "正在听…"
                    grandPermission.isGone = true
                    statusAnim.isVisible = true
                    statusAnim.cancelAnimation()
                    statusAnim.setAnimation("ai_call_listening.json")
                    statusAnim.playAnimation()
                }

                // 思考/回答/播放倾听
                AiSelectionCallStatus.Thinking, AiSelectionCallStatus.Answering, AiSelectionCallStatus.Speeching -> {
                    statusText.text = if (newStatus == AiSelectionCallStatus.Thinking) {
                        "思考中，点击打断；回答结束或打断后可继续对话"
                    } else {
                        "回答中，点击打断；回答结束或打断后可继续对话"
                    }
                    grandPermission.isGone = true
                    statusAnim.isVisible = true
                    statusAnim.cancelAnimation()
                    statusAnim.setAnimation("ai_call_thinking.zip")
                    statusAnim.playAnimation()
                }

                // 麦克风已手动关闭
                AiSelectionCallStatus.CloseMic -> {
                    statusText.text = "你已闭麦，开启麦克风与我对话"
                    statusAnim.cancelAnimation()
                    statusAnim.isGone = true
                    grandPermission.isGone = true
                }
            }
        }
    }

    /**
     * 请求获取音频权限
     */
    private fun requestAudioPermission() {
        // isAdded 判断，防止 IllegalStateException: Fragment has not been attached yet.
        if (!isAdded) return
        // Once permission is granted, recording starts unless this is the independent speak page,
        // where the mic stays closed until the user opens it.
        AudioPermissionHelper.checkAudioPermissionAndDoAction(requireContext()) {
            if (!viewModel.viewState.value.isIndependentSpeakPage) startRecord()
        }
    }

    /**
     * 开启录制
     */
    internal fun startRecord() {
        // isAdded 判断，防止 IllegalStateException: Fragment has not been attached yet.
        if (!isAdded) return
        // Recognition starts only when permission is held and the state reports canStartSpeak;
        // otherwise nothing happens.
        if (AudioPermissionHelper.hasAudioPermission(requireContext()) && viewModel.viewState.value.canStartSpeak) {
            AAIHelper.startAudioRecognize(
                context = requireContext(),
                aaiListener = aaiListener
            )
        }
    }

    /**
     *  取消录制
     */
    internal fun stopRecord(isClick: Boolean = false) {
        // A user-initiated stop first invokes the listener's silent-detect timeout callback, then
        // stops recognition.
        if (isClick) {
            aaiListener.onSilentDetectTimeOut()
        }
        AAIHelper.stopAudioRecognize()
    }

    internal fun handleIsMute(isMute: Boolean) {
        // Muting cancels playback only when disableTTSBeforeChatMute is set; in every case the
        // mute value is then passed to ttsHelper.mute.
        if (isMute && viewModel.viewState.value.disableTTSBeforeChatMute) {
            cancelChatPlay()
        }
        ttsHelper.mute(isMute)
    }

    internal fun handleMicIsEnable(micEnable: Boolean) {
        // Playback is stopped before recording starts; turning the mic off goes through
        // stopRecord(true).
        if (micEnable) {
            // 启动录制
            stopChatPlay()
            startRecord()
        } else {
            // 取消录制
            stopRecord(true)
        }
    }

    private fun playTextTTSAudio(text: String, immediatelyStop: Boolean, newPlayer: Boolean) {
        // A fresh player gets a 200 ms delay before the text is sent; an existing player gets 0.
        ttsHelper.sendText(text, immediatelyStop, delay = if (newPlayer) 200L else 0L)
    }

    private fun stopChat() {
        ttsHelper.stop()
    }

    private fun cancelChat(isDestroy: Boolean = false) {
        ttsHelper.cancel(isDestroy = isDestroy)
    }

    /**
     * stopChatPlay and cancelChatPlay both clear the speaking flag first and differ only in
     * calling stopPlay versus cancel on ttsHelper.
     */
    private fun stopChatPlay() {
        viewModel.reduce(AiSelectionCallIntent.UpdateIsSpeeching(false))
        ttsHelper.stopPlay()
    }

    private fun cancelChatPlay() {
        viewModel.reduce(AiSelectionCallIntent.UpdateIsSpeeching(false))
        ttsHelper.cancel()
    }

    /**
     * User interruption: stop playback, tell the view model to stop the chat, then listen again.
     */
    private fun stopAnswerByUser() {
        stopChatPlay()
        viewModel.reduce(AiSelectionCallIntent.StopChat)
        startRecord()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timeout job runs in the view lifecycle scope; it is cancelled and cleared here so
        // timeoutJob holds no stale job.
        cancelTimeoutJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // TTS is torn down with isDestroy set and recognition is cancelled only when the fragment
        // itself is destroyed, not when just its view goes away.
        cancelChat(isDestroy = true)
        AAIHelper.cancelAudioRecognize()
    }

    /**
     *  真正问问题
     */
    private fun askQuestion(question: String, voiceId: String = "") {
        // Without a network the question is dropped after a toast and no intent is reduced.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("网络异常，请检查网络后再操作")
            return
        }
        viewModel.reduce(AiSelectionCallIntent.SendQuestion(question, voiceId))
    }

    /**
     * Toast
     */
    private fun showToast(msg: String) = ToastUtils.showCenter(msg, Toast.LENGTH_SHORT)

    /**
     * 关闭页面
     */
    private fun closePage() {
        AiSensorHelper.trackDalbeLiaAIExpertElementClick(
            dalbelia_content_type = "AI语音通话",
            dalbelia_element_name = "挂断电话点击"
        )
        // Finishes the host activity, so the whole screen closes rather than just this fragment.
        requireActivity().finish()
    }

    private fun cancelAndStartNewTimeoutJob() {
        // The previous countdown is cancelled first so at most one is pending; each recording
        // start or accepted slice pushes the deadline back by three minutes.
        timeoutJob?.cancel()
        timeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(recordCancelTimeOut)
            stopRecordAndShowTimeoutDialog()
        }
    }

    /**
     * Recording is stopped even when the fragment is no longer attached; only the dialog needs
     * isAdded.
     */
    private fun stopRecordAndShowTimeoutDialog() {
        // 暂停录音
        stopRecord()
        // isAdded 判断，防止 IllegalStateException: Fragment has not been attached yet.
        if (!isAdded) return
        CommunityAlertDialog.Builder(requireContext()).apply {
            title("车仔提醒")
            content("好像有一小会儿没听到您的声音啦~如果暂时没有其他问题，通话将先暂停噢。需要车仔时，我随时都在哦。")
            okText("继续通话")
            cancelText("结束通话")
            // The dialog cannot be dismissed by Back or an outside touch, so the user must either
            // continue, which restarts recording, or end, which closes the page.
            cancelable(false)
            canceledOnTouchOutside(false)
            isLeftHighlight(false)
            onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    startRecord()
                }

                override fun onCancelClick() {
                    closePage()
                }
            })
        }.build().show()
    }

    /**
     * Pending silence countdown, or null when none is running.
     */
    private var timeoutJob: Job? = null

    private fun cancelTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * Playback callbacks that pause and resume recording; handed to ttsHelper in init.
     */
    internal val ttsListener = TtsPlaybackListener(this)

    /**
     * Recognition callbacks: slices are appended as a partial question, final text on silence is
     * asked, and failures stop recording so that onStopRecord can restart it.
     */
    private val aaiListener = object : AAIListener() {
        // Keeps the offline toast to once per failure streak; an accepted slice resets it.
        private var hasShowNetError = false
        // Set when this listener stops recording itself, after final text or a failure, and
        // cleared when recording starts again; while set, slices are ignored and onStopRecord
        // restarts recording.
        private val waitToRestart = AtomicBoolean(false)
        // Stream id of the latest slice, sent along with the final text to askQuestion.
        private var voiceId = ""
        override fun onSliceSuccess(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, seq: Int) {
            super.onSliceSuccess(request, result, seq)
            val sliceChatText = replaceText(result?.text.orEmpty())
            voiceId = result?.voiceId.orEmpty()
            Log.d("AiSelectionCallFragment", "切片: $sliceChatText, 所属语音流ID：$voiceId")
            // Slices of two characters or fewer are dropped, e.g. a 2-character slice is skipped
            // but a 3-character one is appended; slices are also dropped while currentQuestion is
            // in fillerList or a restart is pending.
            if (sliceChatText.length <= 2 || currentQuestion in fillerList || waitToRestart.get()) return
            viewModel.reduce(AiSelectionCallIntent.AppendQuestion(sliceChatText, voiceId))
            cancelAndStartNewTimeoutJob()
            hasScrollToBottom = true
            hasShowNetError = false
        }

        override fun textChangeOnSilent(text: String) {
            super.textChangeOnSilent(text)
            val finalChatText = replaceText(text)
            // Final text needs only more than one character, so a 2-character utterance is still
            // asked even though no 2-character slice was ever appended.
            if (finalChatText.length > 1) {
                // The flag is set before stopping so the resulting onStopRecord restarts
                // recording, and playback is cancelled before the new question is sent.
                waitToRestart.set(true)
                stopRecord()
                cancelChat()
                Log.d("AiSelectionCallFragment", "最终文案: ${finalChatText}")
                askQuestion(finalChatText, voiceId = voiceId)
            }
        }

        override fun onStartRecord(request: AudioRecognizeRequest?) {
            super.onStartRecord(request)
            waitToRestart.set(false)
            viewModel.reduce(AiSelectionCallIntent.UpdateCallStatus(AiSelectionCallStatus.Listening))
            cancelAndStartNewTimeoutJob()
        }

        override fun onStopRecord(request: AudioRecognizeRequest?) {
            super.onStopRecord(request)
            // Only a stop requested by this listener (final text or failure) restarts recording.
            // Unmuted with TTS playing is left to ttsListener, whose play-finish callback
            // calls startRecord().
            if (waitToRestart.get()) {
                // Muted at start with disableTTSBeforeChatMute, or muted now, restarts at once;
                // unmuted restarts only if TTS is idle.
                if (viewModel.viewState.value.isMuteOnStart && viewModel.viewState.value.disableTTSBeforeChatMute) {
                    startRecord()
                } else if (!viewModel.viewState.value.isMute) {
                    if (!ttsHelper.isPlaying()) startRecord()
                } else {
                    startRecord()
                }
            }
            // Every stop ends the silence countdown; onStartRecord starts a new one.
            cancelTimeoutJob()
        }

        override fun onFailure(
            request: AudioRecognizeRequest?,
            clientException: ClientException?,
            serverException: ServerException?,
            message: String?
        ) {
            super.onFailure(request, clientException, serverException, message)
            // The restart flag is set before stopping so onStopRecord brings recording back.
            waitToRestart.set(true)
            stopRecord()
            if (!hasShowNetError) {
                // The toast appears only when the device is offline, and only once until a slice
                // is accepted again.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    hasShowNetError = true
                    binding.root.post { showToast("网络出小差了，请重试...") }
                }
            }
        }
    }

    /**
     * 新消息到来时是否需要把列表滚动到底部
     */
    internal fun needScrollToBottom(): Boolean {
        // 用户主动滑动滚动条时，不需要滑动列表到底
        if (isUserDragging) return false
        // 除用户滑动滚动条时外，跟随当前用户是否在底部来决定是否新消息滚动
        return hasScrollToBottom
    }

    private fun LayoutAiChatEmptyResultBinding.initEmptyContainer(owner: LifecycleOwner) {
        // Tapping a recommended question cancels playback at once, then posts the tracking call
        // and the question.
        val recommendQuestionClickListener: (String) -> Unit = { question: String ->
            cancelChatPlay()
            binding.root.post {
                AiSensorHelper.trackDalbeLiaAIExpertElementClick(
                    dalbelia_content_type = "AI语音通话",
                    dalbelia_element_name = "点击固定问题"
                )
                askQuestion(question)
            }
        }

        viewModel.viewState.observeState(owner, AiSelectionCallState::welcomeText) { welcomeText ->
            tvWelcomeText.text = welcomeText
        }
        viewModel.viewState.observeState(owner, AiSelectionCallState::recommendQuestions) { recommendQuestions ->
            questionList.removeAllViews()
            for (question in recommendQuestions) {
                questionList.addView(initEmptyContainerBuildRecommendQuestionView(questionList, question, recommendQuestionClickListener))
            }
        }
        // Loads the greeting GIF, which reveals questionList when it ends.
        loadAnim(this)
    }

    /**
     * Builds one recommended-question view without attaching it to parent, leaving that to the
     * caller; its root shows the question and passes it to onQuestionClick when tapped.
     */
    internal fun initEmptyContainerBuildRecommendQuestionView(parent: ViewGroup, question: String, onQuestionClick: (String) -> Unit): View {
        val itemBinding = ItemAiChatRecommendQuestionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        itemBinding.root.text = question
        itemBinding.root.setOnClickListener { onQuestionClick(question) }
        return itemBinding.root
    }

    private fun loadAnim(emptyBinding: LayoutAiChatEmptyResultBinding) {
        requestManager.listener(object : RequestListener<GifDrawable> {
            // Returning false from both callbacks lets Glide keep its default handling and put the
            // drawable into the target.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean) = false
            override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Only the first ready GIF is set to play once and, when it ends, reveals the
                // recommended questions if the fragment is still attached; isFirstGifLoaded stops
                // later loads from doing this again.
                if (!isFirstGifLoaded) {
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            super.onAnimationEnd(drawable)
                            // 打招呼动画结束后再展示推荐问题
                            if (isAdded) emptyBinding.questionList.isVisible = true
                        }
                    })
                    isFirstGifLoaded = true
                }
                return false
            }
        }).load(R.drawable.anim_greeting).into(emptyBinding.anim)
    }

    /**
     * Set once the first greeting GIF is configured; read only by loadAnim.
     */
    private var isFirstGifLoaded = false

    companion object {
        /**
         * Argument keys read in onCreate and onViewCreated; newInstance writes both.
         */
        const val EXTRA_SOURCE_PAGE = "extra_source_page"
        const val EXTRA_QUESTION = "extra_question"
        const val SENSOR_PAGE_NAME = "AI语音通话"

        @JvmStatic
        @JvmOverloads
        fun newInstance(question: String = "", sourcePage: String = ""): AiSelectionCallFragment {
            return AiSelectionCallFragment().apply {
                arguments = bundleOf(
                    EXTRA_QUESTION to question,
                    EXTRA_SOURCE_PAGE to sourcePage
                )
            }
        }
    }

}
