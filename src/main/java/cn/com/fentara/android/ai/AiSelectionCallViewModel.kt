/*
 * Drives an AI voice and text chat screen: reduce takes UI intents, appends or updates user
 * questions, opens a chat when none exists, and streams answers from AiCarSelectionRepository into
 * the message list. All state lives in _viewState, which viewState merges with the repository's
 * mute, recommended-question and config flows for the UI; one-off effects such as TTS playback,
 * toasts and stop signals go out through viewEvents. requestMutex keeps appending and asking in
 * order, while uiMutex guards every read-modify-write of the message list. The running stream is
 * held in job, and questionCreateAt, answerCreateAt and currentQuestionVoiceId key which question
 * and answer the streamed events update.
 */
package cn.com.fentara.android.ai

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel
import cn.com.fentara.android.common.voice.AAIHelper
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "AiSelectionCallViewModel"

/**
 * True for Thinking, Answering and Speeching; a null status gives false, since it equals none of
 * them.
 */
inline val AiSelectionCallStatus?.isThinkOrAnswering: Boolean
    get() = this == AiSelectionCallStatus.Thinking || this == AiSelectionCallStatus.Answering || this ==AiSelectionCallStatus.Speeching

class AiSelectionCallViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    /** viewStateFlow */
    private val pageSource = savedStateHandle.get<String>("extra_source_page") ?: ""
    /**
     * Internal mutable state; every change goes through setState here, while the UI reads the
     * merged viewState.
     */
    internal val _viewState = MutableStateFlow(
        AiSelectionCallState(
            pageSource = pageSource,
        )
    )
    /**
     * Emits only after all four flows have emitted once; until then readers get a default
     * AiSelectionCallState, which lacks pageSource. The three repository values replace whatever
     * _viewState holds for isMute, recommendQuestions and config.
     */
    val viewState = combine(
        AiCarSelectionRepository.isCallMuteFlow,
        AiCarSelectionRepository.callRecommendCallQuestions(),
        AiCarSelectionRepository.getConfigInfoFlow(),
        _viewState
    ) { isMute, recommendQuestions, configInfo, state ->
        state.copy(isMute = isMute, recommendQuestions = recommendQuestions, config = configInfo)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AiSelectionCallState())

    /** viewEventsFlow */
    private val _viewEvents = SharedFlowEvents<AiSelectionCallEvent>()
    val viewEvents = _viewEvents.asSharedFlow()

    /** other ui state */
    private val uiMutex: Mutex = Mutex()
    private val requestMutex: Mutex = Mutex()
    /**
     * Job of the running answer stream; stopChat cancels it and reset clears it, so null means no
     * answer is streaming.
     */
    private var job: Job? = null
    /**
     * Creation time of the question being built, Long.MIN_VALUE when none; getCurrentQuestion
     * matches on it, and reset returns it to Long.MIN_VALUE after each answer ends.
     */
    private var questionCreateAt: Long = Long.MIN_VALUE
    /**
     * Creation time of the streamed answer model, set just before each stream starts;
     * getCurrentAnswer finds the answer to update by this value.
     */
    private var answerCreateAt: Long = Long.MIN_VALUE
    /**
     * Voice id of the latest question segment, used by handleEvent to find the question that a
     * groupId belongs to.
     */
    private var currentQuestionVoiceId: String = ""

    /** chat Data */
    private val stringBuilder = StringBuilder()
    private var isFirstCmpl = AtomicBoolean(false)

    init {
        // Both timeout flags follow isIndependentSpeakPage of the state built above: an
        // independent speak page turns timeout checks off.
        AAIHelper.keepCheckTimeout = !_viewState.value.isIndependentSpeakPage
        AAIHelper.canCheckTimeout = !_viewState.value.isIndependentSpeakPage
    }

    /**
     * 接收用户intent
     */
    fun reduce(vararg intents: AiSelectionCallIntent) {
        // Intents are handled in the order given, but cases that launch coroutines return at once,
        // so their work may finish after later intents.
        intents.forEach { intent ->
            when (intent) {
                is AiSelectionCallIntent.SendQuestion -> {
                    viewModelScope.launch {
                        // Holding requestMutex across append, wait and ask keeps a concurrent
                        // AppendQuestion from changing the question between being shown and being
                        // asked; the lock is released once the stream is launched, not when the
                        // answer ends.
                        requestMutex.withLock {
                            appendQuestionSuspend(intent.question, intent.voiceId)
                            delay(100L)
                            askLatestQuestionSuspend(intent.question)
                        }
                    }
                }
                is AiSelectionCallIntent.AppendQuestion -> appendQuestion(intent.questionSegment, intent.voiceId)
                is AiSelectionCallIntent.ShowWelcome -> showWelcome()
                is AiSelectionCallIntent.InSpeakPage -> {
                    // beforeAction only re-enables timeout checks and leaves the state alone;
                    // otherwise isInSpeakPage is stored, and entering the page stops any streaming
                    // answer.
                    if (intent.beforeAction) {
                        AAIHelper.canCheckTimeout = true
                    } else {
                        _viewState.setState {
                            copy(isInSpeakPage = intent.isIn)
                        }
                        if (intent.isIn) {
                            stopChat()
                        }
                    }
                }
                is AiSelectionCallIntent.UpdateRecordPermission -> {
                    _viewState.setState {
                        copy(hasRecordPermission = intent.status)
                    }
                }
                is AiSelectionCallIntent.ChangeMicEnable -> _viewState.setState { copy(isMicEnable = !isMicEnable) }
                is AiSelectionCallIntent.UpdateIsSpeeching -> _viewState.setState { copy(isSpeeching = intent.isSpeeching) }
                is AiSelectionCallIntent.ChangeMute -> {
                    _viewState.setState {
                        // Flips the flag in _viewState from its own value, then asks the
                        // repository to toggle the mute that viewState reads.
                        copy(isMute = !_viewState.value.isMute)
                    }
                    AiCarSelectionRepository.changeCallMute()
                }
                is AiSelectionCallIntent.StopChat -> {
                    stopChat()
                }
                is AiSelectionCallIntent.UpdateCallStatus -> {
                    // Taken from the merged viewState; Speeching counts as busy too, so during
                    // Thinking, Answering or Speeching every status but NoMicPermission is
                    // dropped.
                    val callStatus = viewState.value.realCallStatus
                    if (!callStatus.isThinkOrAnswering) {
                        // 非思考或回答状态，才更新状态
                        updateCallStatus(intent.status)
                    } else if (intent.status == AiSelectionCallStatus.NoMicPermission) {
                        // 麦克风权限状态始终更新
                        updateCallStatus(intent.status)
                    }
                }
            }
        }
    }

    /**
     * 拼接用户问题（异步）
     */
    private fun appendQuestion(questionSegment: String, speakingId: String = "") {
        // Fire-and-forget form of appendQuestionSuspend, queued behind any SendQuestion that holds
        // requestMutex.
        viewModelScope.launch {
            requestMutex.withLock {
                appendQuestionSuspend(questionSegment, speakingId)
            }
        }
    }

    /**
     * 拼接用户问题
     */
    private suspend fun appendQuestionSuspend(questionSegment: String, speakingId: String = "") {
        // An empty segment changes nothing, not even currentQuestionVoiceId.
        if (questionSegment.isEmpty()) {
            return
        }
        // Example: segment 'a' with voice id v1 finds no question, so a new one is created at time
        // t; the next segment with v1 matches by speakingId and rewrites that question. With an
        // empty id, matching works only while questionCreateAt still holds t.
        val lastQuestion = getCurrentQuestion(speakingId)
        val lastQuestionCreatedAt = lastQuestion?.created_at

        if (lastQuestionCreatedAt != null) {
            // 更新问题
            uiMutex.withLock {
                val list = _viewState.value.models
                // Looked up again by creation time under the lock, since the list may have changed
                // after getCurrentQuestion read it.
                val index = list.indexOfLast { it is AiSelectionQuestionModel && it.created_at == lastQuestionCreatedAt }
                if (index != -1) {
                    val oldObject = list[index] as? AiSelectionQuestionModel
                    if (oldObject != null) {
                        val newList = list.toMutableList()
                        // The new segment is passed whole as the first positional copy argument,
                        // so it replaces that property's previous value instead of being joined to
                        // it.
                        newList[index] = oldObject.copy(questionSegment)
                        _viewState.setState {
                            copy(models = newList)
                        }
                    }
                }
            }
            currentQuestionVoiceId = speakingId
        } else {
            // 新建问题
            stopChat()
            // Answer models still thinking or in error are dropped, so they don't linger above the
            // new question.
            val questionModels = _viewState.value.models
                .filterIsInstance<AiSelectionAnswerModel>()
                .filter { it.inThinking || it.hasError }
            if (questionModels.isNotEmpty()) {
                removeMessageModel(*questionModels.toTypedArray())
            }

            // This time becomes both the model's key and the value getCurrentQuestion matches when
            // no voice id is given.
            questionCreateAt = System.currentTimeMillis()
            addMessageModel(AiSelectionQuestionModel(speakingId = speakingId, question = questionSegment, created_at = questionCreateAt))
            currentQuestionVoiceId = speakingId
        }
    }

    /**
     * 提问
     */
    private suspend fun askLatestQuestionSuspend(question: String) {
        Log.d("AiSelectionCallViewModel", "发起提问的问题是:$question")
        // An existing chatId is reused for every later question; only the first question creates a
        // chat.
        val chatId = _viewState.value.chatId
        if (chatId.isNotBlank()) {
            // 已有会话时不再调用 createAiChat
            aiAnswerStream(chatId, question)
        } else {
            // If the new chat has no id, nothing is streamed; a non-blank realMsg is shown as a
            // toast, and otherwise the failure is silent.
            val baseResponse = AiCarSelectionRepository.createAiChatSuspend(question)
            val newChatId = baseResponse.data?.id
            if (!newChatId.isNullOrBlank()) {
                _viewState.setState { copy(chatId = newChatId) }
                aiAnswerStream(newChatId, question)
            } else if (baseResponse.realMsg.isNotBlank()) {
                _viewEvents.setEvent(AiSelectionCallEvent.ShowToast(baseResponse.realMsg))
            }
        }
    }

    /**
     * 问答请求流
     */
    private fun aiAnswerStream(chatId: String, question: String) {
        Log.d("AiSelectionCallViewModel", "请求流:$chatId::$question")
        // Set before the flow is built, so onStart, handleEvent and handleAnswerStop all key on
        // the same answer time.
        answerCreateAt = System.currentTimeMillis()
        // onCompletion sits before catch, so it receives the failure or cancellation cause, or
        // null on a normal end, and always runs reset; catch then only logs upstream errors.
        // launchIn returns the Job kept for stopChat.
        job = AiCarSelectionRepository.aiCallFlow(chatId, question)
            .onStart {
                // Runs when collection starts: an empty answer model keyed by answerCreateAt is
                // added and the status becomes Thinking before any event arrives.
                Log.d("AiSelectionCallViewModel", "插入回答:$answerCreateAt")
                val give = AiSelectionAnswerModel(created_at = answerCreateAt, question = question)
                addMessageModel(give)
                updateCallStatus(AiSelectionCallStatus.Thinking)
            }
            .onEach {
                handleEvent(it)
            }
            .onCompletion {
                // 此处流程处理最后网络流状态
                handleAnswerStop(it)
            }
            .catch {
                // 上游异常
                Log.e("AiSelectionCallViewModel", "aiCallFlow error", it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Marks the current answer Network_Intercept only when the stream ended with an error other
     * than the CancelByCodeCancellationException that stopChat uses; a normal end or a deliberate
     * stop leaves it as is. reset runs in every case.
     */
    private suspend fun handleAnswerStop(e: Throwable?) {
        val currentAnswer = getCurrentAnswer()
        if (e != null && e !is CancelByCodeCancellationException && currentAnswer != null) {
            // 网络异常
            uiMutex.withLock {
                val list = _viewState.value.models
                val index = list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == currentAnswer.created_at }
                if (index != -1) {
                    val oldObject = list[index] as? AiSelectionAnswerModel
                    if (oldObject != null) {
                        val newList = list.toMutableList()
                        newList[index] = oldObject.copy(
                            answerStatus = AnswerStatus.Answer_Status_Network_Intercept
                        )
                        _viewState.setState {
                            copy(models = newList)
                        }
                    }
                }
            }
        }

        reset()
    }

    /**
     * Clears all per-answer state, including both creation-time keys, and returns the status to
     * Listening, so the next segment with an empty voice id starts a new question.
     */
    private fun reset() {
        stringBuilder.clear()
        isFirstCmpl.set(false)
        job = null
        answerCreateAt = Long.MIN_VALUE
        questionCreateAt = Long.MIN_VALUE
        updateCallStatus(AiSelectionCallStatus.Listening)
    }

    private suspend fun handleEvent(event: BaseAiEvent) {
        // Both lookups happen once per event, before any lock; each branch then finds the model
        // again by created_at inside uiMutex.
        val lastQuestion = getCurrentQuestion(currentQuestionVoiceId)
        val lastAnswer = getCurrentAnswer()
        when (event) {
            is CmplTextEvent -> {
                // Every text chunk sets Answering, moving the status on from the Thinking set in
                // onStart.
                updateCallStatus(AiSelectionCallStatus.Answering)
                // 用于TTS播放
                val cur = event.text
                // Chunks go to TTS unless the chat was muted at start and disableTTSBeforeChatMute
                // is set; they are also held back while isInSpeakPage is true.
                if (!_viewState.value.isMuteOnStart || !_viewState.value.disableTTSBeforeChatMute) {
                    if (!_viewState.value.isInSpeakPage) {
                        _viewEvents.setEvent(AiSelectionCallEvent.PlayTTS(cur))
                    }
                }

                // 用于文本展示问答里拼接
                stringBuilder.append(cur)
                // The whole text so far is written each time: chunks 'Hel' then 'lo' give content
                // 'Hel' and then 'Hello'.
                val text = stringBuilder.toString()
                if (lastAnswer != null) {
                    uiMutex.withLock {
                        val list = _viewState.value.models
                        val index = list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == lastAnswer.created_at }
                        if (index != -1) {
                            val oldObject = list[index] as? AiSelectionAnswerModel
                            if (oldObject != null) {
                                val newList = list.toMutableList()
                                newList[index] = oldObject.copy(
                                    content = text,
                                    isThinkOrSearchDone = false
                                )
                                _viewState.setState {
                                    copy(models = newList)
                                }
                            }
                        }
                    }
                }
            }
            is ChatInfoGroupIdEvent -> {
                // Snapshots the internal isMute at this event into isMuteOnStart, which the TTS
                // checks for later chunks read.
                _viewState.setState {
                    copy(isMuteOnStart = _viewState.value.isMute)
                }
                // The same groupId is stamped on the current question and the current answer, each
                // in its own pass under uiMutex.
                if (lastQuestion != null) {
                    uiMutex.withLock {
                        val list = _viewState.value.models
                        val index = list.indexOfLast { it is AiSelectionQuestionModel && it.created_at == lastQuestion.created_at }
                        if (index != -1) {
                            val oldObject = list[index] as? AiSelectionQuestionModel
                            if (oldObject != null) {
                                val newList = list.toMutableList()
                                newList[index] = oldObject.copy(groupId = event.groupId)
                                _viewState.setState {
                                    copy(models = newList)
                                }
                            }
                        }
                    }
                }
                if (lastAnswer != null) {
                    uiMutex.withLock {
                        val list = _viewState.value.models
                        val index = list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == lastAnswer.created_at }
                        if (index != -1) {
                            val oldObject = list[index] as? AiSelectionAnswerModel
                            if (oldObject != null) {
                                val newList = list.toMutableList()
                                newList[index] = oldObject.copy(groupId = event.groupId)
                                _viewState.setState {
                                    copy(models = newList)
                                }
                            }
                        }
                    }
                }
            }
            is DoneEvent -> {
                // An empty chunk with isFinished marks the end of speech, under the same mute rule
                // as chunks but without the speak-page check.
                if (!_viewState.value.isMuteOnStart || !_viewState.value.disableTTSBeforeChatMute) {
                    _viewEvents.setEvent(AiSelectionCallEvent.PlayTTS("", isFinished = true))
                }

                if (lastAnswer != null) {
                    uiMutex.withLock {
                        val list = _viewState.value.models
                        val index = list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == lastAnswer.created_at }
                        if (index != -1) {
                            val oldObject = list[index] as? AiSelectionAnswerModel
                            if (oldObject != null) {
                                val newList = list.toMutableList()
                                // Final content is read from stringBuilder again and done is set;
                                // stringBuilder itself is cleared only later, in reset.
                                newList[index] = oldObject.copy(
                                    content = stringBuilder.toString(),
                                    done = true
                                )
                                _viewState.setState {
                                    copy(models = newList)
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Writes any status, without the busy check that reduce applies to UpdateCallStatus.
     */
    private fun updateCallStatus(status: AiSelectionCallStatus) {
        _viewState.setState {
            copy(callStatus = status)
        }
    }

    /**
     * Appends the models at the end of the list under uiMutex, building a new list rather than
     * changing the one collectors already hold.
     */
    private suspend fun addMessageModel(vararg aiSelectionMessageModel: AiSelectionMessageModel) {
        uiMutex.withLock {
            val newList = _viewState.value.models.toMutableList()
            newList.addAll(aiSelectionMessageModel)
            _viewState.setState {
                copy(models = newList)
            }
        }
    }

    private suspend fun removeMessageModel(vararg aiSelectionMessageModel: AiSelectionMessageModel) {
        uiMutex.withLock {
            val newList = _viewState.value.models.toMutableList()
            // Removes every element equal to any given model, so duplicates of one model all go.
            newList.removeAll(aiSelectionMessageModel.toList())
            _viewState.setState {
                copy(models = newList)
            }
        }
    }

    /**
     * Finds the newest model of type T whose created_at matches the receiver's and replaces it
     * with updateBlock's result; nothing happens if none matches.
     */
    private suspend inline fun <reified T : AiSelectionMessageModel> T.updateMessageModel(
        updateBlock: (txt: T) -> T
    ) {
        uiMutex.withLock {
            val list = _viewState.value.models
            val index = list.indexOfLast { it is T && it.created_at == this@updateMessageModel.created_at }
            if (index != -1) {
                val oldObject = list[index] as? T
                if (oldObject != null) {
                    val newList = list.toMutableList()
                    newList[index] = updateBlock(oldObject)
                    _viewState.setState {
                        copy(models = newList)
                    }
                }
            }
        }
    }

    /**
     * 主动中断聊天
     */
    private fun stopChat() {
        // Cancelling with CancelByCodeCancellationException lets handleAnswerStop tell a
        // deliberate stop from a network failure. StopChat is emitted only when a job was running;
        // job is cleared either way, and reset clears it again when the flow completes.
        val currentJob = job
        if (currentJob != null) {
            currentJob.cancel(cause = CancelByCodeCancellationException())
            viewModelScope.launch {
                _viewEvents.setEvent(AiSelectionCallEvent.StopChat)
            }
        }
        job = null
    }

    /**
     * 欢迎语
     */
    private fun showWelcome() {
        // The welcome text is stored, then spoken with isFinished and needUrl set unless the
        // internal state is muted.
        viewModelScope.launch {
            val welcome = AiCarSelectionRepository.getWelcomeText()
            _viewState.setState {
                copy(welcomeText = welcome)
            }
            if (!_viewState.value.isMute) {
                _viewEvents.setEvent(AiSelectionCallEvent.PlayTTS(text = welcome, isFinished = true, needUrl = true))
            }
        }
    }

    /**
     * Returns the newest question matching the rule below, or null; with an empty id after reset,
     * when questionCreateAt is Long.MIN_VALUE, it finds none of the questions created here.
     */
    private fun getCurrentQuestion(id: String): AiSelectionQuestionModel? {
        var question: AiSelectionQuestionModel? = null
        val list = _viewState.value.models.filterIsInstance<AiSelectionQuestionModel>()
        val last = list.lastOrNull()
        Log.d("AiSelectionCallViewModel", "last speakingId: ${last?.speakingId} cur speakingId: $id ; last questionCreateAt: ${last?.created_at}, cur questionCreateAt: $questionCreateAt")
        val iterator = list.listIterator(list.size)
        while (iterator.hasPrevious()) {
            val value = iterator.previous()
            // Matches on the voice id or on the stored creation time, newest first. An empty id
            // matches only by the stored creation time.
            if ((id.isNotEmpty() && value.speakingId == id) || value.created_at == questionCreateAt) {
                question = value
                break
            }
        }

        return question
    }

    /**
     * Newest answer whose created_at equals answerCreateAt, or null; after reset the key is
     * Long.MIN_VALUE, so answers created by aiAnswerStream no longer match.
     */
    private fun getCurrentAnswer(): AiSelectionAnswerModel? {
        var answer: AiSelectionAnswerModel? = null
        val list = _viewState.value.models.filterIsInstance<AiSelectionAnswerModel>()
        val iterator = list.listIterator(list.size)
        while (iterator.hasPrevious()) {
            val value = iterator.previous()
            if (value.created_at == answerCreateAt) {
                answer = value
                break
            }
        }

        return answer
    }
}
