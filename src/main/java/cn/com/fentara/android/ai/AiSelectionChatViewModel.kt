/*
 * Holds the state of the AI car-selection chat page in one StateFlow and sends one-off UI events
 * through a SharedFlow. Creating it loads the config, the suggested questions and the red-pack
 * info. A question is appended by aiChat, which either starts a new chat or calls aiAnswerStream.
 * That method adds an answer model keyed by its created_at time and applies each streamed
 * BaseAiEvent to that model through updateAnswer. Every read-modify-write of the message list runs
 * under uiMutex. contentBuilder, thinkingBuilder, answerJob and answerCreateAt belong to the
 * single answer being streamed and are cleared by reset(). Praise, dislike and feedback call the
 * repository and then update likeStateFlow and the answer's status.
 */
package cn.com.fentara.android.ai

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.ai.model.AiCarPostModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.AiSelectionQuestionModel
import cn.com.fentara.android.ai.getRedEnvelopePending as requestRedEnvelopePending
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG = "AiSelectionChatViewModel"

/**
 * AI 选车聊天页的数据：对话列表、提问与流式回答、卡片数据、点赞 / 点踩 / 反馈、分享信息、
 * 推荐问题、配置与红包活动状态。页面只通过 [viewState] 读状态，通过 [viewEvents] 收一次性事件。
 */
class AiSelectionChatViewModel : ViewModel() {

    /**
     * The two toggles are read from the repository once, when the model is constructed; after that
     * thinkToggle and searchToggle keep them in step.
     */
    internal val _viewState = MutableStateFlow(
        AiSelectionChatUiState(
            thinkingEnabled = AiCarSelectionRepository.isThinkingEnableFlow.value,
            searchEnabled = AiCarSelectionRepository.isSearchEnableFlow.value,
        )
    )
    val viewState: StateFlow<AiSelectionChatUiState> = _viewState.asStateFlow()

    internal val _viewEvents = SharedFlowEvents<AiSelectionChatUiEvent>()
    val viewEvents = _viewEvents.asSharedFlow()

    /** 各回答（groupId）的点赞状态：submitType 0 赞，1 踩 */
    internal val _likeStateFlow = MutableStateFlow<Map<String, Int>>(emptyMap())
    val likeStateFlow: StateFlow<Map<String, Int>> = _likeStateFlow.asStateFlow()

    /** 对 models 做“读-改-写”时加锁，避免流式回答与卡片数据互相覆盖 */
    internal val uiMutex = Mutex()

    /**
     * The job that cancel() stops. It is either the aiChat coroutine or the collection job of the
     * answer flow.
     */
    private var answerJob: Job? = null
    private var historyJob: Job? = null

    /** 正在流式输出的回答的 created_at，Long.MIN_VALUE 表示没有 */
    private var answerCreateAt: Long = Long.MIN_VALUE
    /**
     * Collects the CmplTextEvent pieces of the current answer; thinkingBuilder does the same for
     * thinking text.
     */
    private val contentBuilder = StringBuilder()
    private val thinkingBuilder = StringBuilder()

    init {
        loadConfig()
        getQuestionList()
        getRedPackList()
    }

    private fun loadConfig() {
        // A config failure is only logged, and the state keeps whatever config it already had.
        AiCarSelectionRepository.getConfigInfoFlow()
            .onEach { config -> _viewState.setState { copy(config = config) } }
            .catch { Log.e(TAG, "config error", it) }
            .launchIn(viewModelScope)
    }

    /** 推荐问题分组与用车场景（仅在未开始对话时展示） */
    fun getQuestionList() {
        // A failure here is turned into state instead of being only logged.
        AiCarSelectionRepository.questionListFlow()
            .onEach { _viewState.setState(SetQuestionListResultState(it)) }
            .catch { _viewState.setState(SetQuestionListErrorState(it)) }
            .launchIn(viewModelScope)
    }

    fun getRedPackList() {
        viewModelScope.launch {
            val data = AiCarSelectionRepository.getConfigGiftInfo()
            _viewState.setState(SetRedPackListState(data))
        }
    }

    /** 领取 / 查询待领红包；hasConversationEnded 为 1 表示本轮对话已结束 */
    fun getRedEnvelopePending(hasConversationEnded: Int = 0, showLoading: Boolean = false) {
        viewModelScope.launch {
            // The top-level function is imported under another name so that this call does not
            // resolve to this member of the same name.
            requestRedEnvelopePending(showLoading, hasConversationEnded)
        }
    }

    fun sendEvent(event: AiSelectionChatUiEvent) {
        viewModelScope.launch { _viewEvents.setEvent(event) }
    }

    // region 提问与回答

    /** 提问：没有会话时先创建会话，再请求流式回答 */
    fun aiChat(input: String) {
        // Questions are ignored while isAsking is true.
        if (input.isEmpty() || _viewState.value.isAsking) return
        // The chat id and both toggles are captured now, so a state change while the coroutine
        // runs does not affect this question.
        val state = _viewState.value
        val thinkingEnabled = state.thinkingEnabled
        val searchEnabled = state.searchEnabled
        val previousJob = answerJob
        val job = viewModelScope.launch {
            addMessageModel(AiSelectionQuestionModel(question = input))
            _viewState.setState(SetAskingState(true))
            if (state.chatId.isBlank()) {
                createAiChatAction(input, thinkingEnabled, searchEnabled)
            } else {
                aiAnswerStream(state.chatId, input, thinkingEnabled, searchEnabled)
            }
        }
        // viewModelScope runs on the main dispatcher immediately, so the coroutine may already
        // have set answerJob to the answer flow's job before launch returns; that newer job is
        // kept in that case.
        if (answerJob === previousJob) {
            answerJob = job
        }
    }

    /** 流式接收回答，逐段写入最后一条回答 */
    internal fun aiAnswerStream(
        chatId: String,
        question: String,
        thinkingEnabled: Boolean,
        searchEnabled: Boolean,
    ) {
        // Clears the builders so text from a previous stream does not leak into this answer.
        contentBuilder.clear()
        thinkingBuilder.clear()
        // This timestamp is the key by which every later update finds this answer in models.
        val createdAt = System.currentTimeMillis()
        answerCreateAt = createdAt
        _viewState.setState(SetAskingState(true))
        // launchIn returns the collection job, so cancel() stops the stream itself.
        answerJob = AiCarSelectionRepository.aiAnswerFlow(chatId, question, thinkingEnabled, searchEnabled)
            .onStart {
                addMessageModel(
                    AiSelectionAnswerModel(
                        created_at = createdAt,
                        question = question,
                        thinkingEnabled = thinkingEnabled,
                        searchEnabled = searchEnabled,
                    )
                )
            }
            .onEach { handleEvent(createdAt, it) }
            .onCompletion { handleAnswerStop(createdAt, it) }
            .catch { Log.e(TAG, "aiAnswerFlow error", it) }
            .launchIn(viewModelScope)
    }

    private suspend fun handleEvent(createdAt: Long, event: BaseAiEvent) {
        when (event) {
            is ChatInfoGroupIdEvent -> {
                // The group id is written to the last question and to this answer in one locked
                // step.
                uiMutex.withLock {
                    val list = _viewState.value.models.toMutableList()
                    val questionIndex = list.indexOfLast { it is AiSelectionQuestionModel }
                    if (questionIndex != -1) {
                        list[questionIndex] = (list[questionIndex] as AiSelectionQuestionModel).copy(groupId = event.groupId)
                    }
                    val answerIndex = indexOfAnswer(list, createdAt)
                    if (answerIndex != -1) {
                        list[answerIndex] = (list[answerIndex] as AiSelectionAnswerModel).copy(groupId = event.groupId)
                    }
                    _viewState.setState(AddMessageModelReducer(list))
                }
            }
            is ThinkingTextEvent -> {
                // Thinking text arrives in pieces and the accumulated text replaces thinkingText
                // each time: "A" and then "B" give "A" and then "AB".
                thinkingBuilder.append(event.text)
                val text = thinkingBuilder.toString()
                updateAnswer(createdAt) { it.copy(thinkingText = text, loadingText = null) }
            }
            is ThinkingSummaryEvent -> updateAnswer(createdAt) { it.copy(thinkingSummary = event.summary) }
            is ThinkingEndEvent -> updateAnswer(createdAt) { it.copy(isThinkOrSearchDone = true) }
            is SearchPlusCitationEvent -> {
                val results = event.searchPlusModels
                updateAnswer(createdAt) { it.copy(searchResult = results) }
            }
            is SearchPlusSummaryEvent -> updateAnswer(createdAt) { it.copy(searchSummary = event.summary) }
            is LoadingInfoEvent -> updateAnswer(createdAt) { it.copy(loadingText = event.text) }
            is IntentionResultEvent -> {
                val intention = event.intentResult
                updateAnswer(createdAt) { it.copy(intentionResultModel = intention) }
            }
            is RecommendQuestionsEvent -> {
                val questions = event.questions
                updateAnswer(createdAt) { it.copy(recommendQuestions = questions) }
            }
            is CmplTextEvent -> {
                contentBuilder.append(event.text)
                val text = contentBuilder.toString()
                // The first piece of content also marks thinking or search as done and clears the
                // loading text.
                updateAnswer(createdAt) {
                    it.copy(content = text, isThinkOrSearchDone = true, loadingText = null)
                }
            }
            is DoneEvent -> {
                val text = contentBuilder.toString()
                updateAnswer(createdAt) {
                    // If no content piece arrived, the model's existing content is kept.
                    it.copy(content = text.ifEmpty { it.content }, done = true, isThinkOrSearchDone = true, loadingText = null)
                }
                _viewState.setState(SetHasResponseState(true))
                // The answer is read again after the update, so card data is requested with its
                // final labels.
                findAnswer(createdAt)?.let { modelGetCardData(it) }
            }
            is ErrorEvent -> updateAnswer(createdAt) {
                it.copy(answerStatus = AnswerStatus.Answer_Status_Network_Intercept)
            }
            else -> {}
        }
    }

    /** 回答结束：非用户主动停止的异常标为网络中断，用户停止标为已中断 */
    private suspend fun handleAnswerStop(createdAt: Long, error: Throwable?) {
        val answer = findAnswer(createdAt)
        // Only an answer not yet done is marked. The exception thrown by cancel() marks a user
        // stop, and any other error, including any other cancellation, marks a network stop.
        if (error != null && answer != null && !answer.done) {
            val status = if (error is CancelByCodeCancellationException) {
                AnswerStatus.Answer_Status_User_Intercept
            } else {
                AnswerStatus.Answer_Status_Network_Intercept
            }
            updateAnswer(createdAt) { it.copy(answerStatus = status, isThinkOrSearchDone = true) }
        }
        // An older stream that completes after a newer one has started does not clear the newer
        // one's builders or its asking flag.
        if (answerCreateAt == createdAt) {
            reset()
        }
    }

    /** 结束当前提问状态（不清空对话） */
    internal fun reset() {
        answerJob = null
        answerCreateAt = Long.MIN_VALUE
        contentBuilder.clear()
        thinkingBuilder.clear()
        _viewState.setState(SetAskingState(false))
    }

    /** 用户停止回答 */
    fun cancel() {
        // reset() runs immediately, so when onCompletion later sees answerCreateAt as
        // Long.MIN_VALUE it does not reset a second time.
        val job = answerJob ?: return
        job.cancel(CancelByCodeCancellationException())
        reset()
    }

    /** 开启新对话 */
    fun newChat() {
        cancel()
        // Pending history loading is stopped, and like states are cleared with the conversation.
        historyJob?.cancel()
        _likeStateFlow.value = emptyMap()
        _viewState.setState(NewChatState)
        getQuestionList()
    }

    /** 打开历史对话 */
    fun getHistoryByChatId(chatId: String) {
        if (chatId.isBlank()) return
        cancel()
        historyJob?.cancel()
        // The loading flag is raised around the history request, and the praise list is fetched
        // only after the history has been applied.
        historyJob = viewModelScope.launch {
            updateLoading(true)
            getHistoryByChatIdAction(chatId, this@AiSelectionChatViewModel)
            updateLoading(false)
            praiseList(chatId)
        }
    }

    /** 按回答中的卡片标签请求卡片数据 */
    internal fun modelGetCardData(model: AiSelectionAnswerModel) {
        val labels = model.labels
        // An answer without labels needs no card request.
        if (labels.isEmpty()) return
        viewModelScope.launch {
            getCardDataFromLabelsAction(labels, model, this@AiSelectionChatViewModel)
        }
    }

    // endregion

    // region 回答上的操作

    fun praise(model: AiSelectionAnswerModel) {
        viewModelScope.launch {
            // A null result leaves both the like map and the answer unchanged.
            val result = AiCarSelectionRepository.praise(postModelOf(model)) ?: return@launch
            applyFeedback(model, result.submitType)
        }
    }

    fun dislike(model: AiSelectionAnswerModel) {
        viewModelScope.launch {
            val result = AiCarSelectionRepository.dislike(postModelOf(model)) ?: return@launch
            applyFeedback(model, result.submitType)
        }
    }

    /** 点踩并附反馈内容 */
    fun feedback(model: AiSelectionAnswerModel, content: String?) {
        viewModelScope.launch {
            val body = postModelOf(model).copy(content = content)
            // The dislike is always sent, but the feedback call is made only with non-blank
            // content; the thank-you toast is shown even when the dislike result is null.
            val result = AiCarSelectionRepository.dislike(body)
            if (!content.isNullOrBlank()) {
                AiCarSelectionRepository.feedback(body)
            }
            if (result != null) {
                applyFeedback(model, result.submitType)
            }
            _viewEvents.setEvent(AiSelectionChatUiEvent.ShowToast("感谢您的反馈"))
        }
    }

    /** 点踩反馈弹窗选中的原因 */
    fun feedback(items: Set<String>, model: AiSelectionAnswerModel) {
        // The reasons are joined with a full-width comma, so an empty set gives "" and only the
        // dislike is sent.
        feedback(model, items.joinToString("，"))
    }

    /**
     * The group id is also used as the message id.
     */
    private fun postModelOf(model: AiSelectionAnswerModel) = AiCarPostModel(
        chatId = _viewState.value.chatId,
        groupId = model.groupId,
        msgId = model.groupId,
    )

    private suspend fun applyFeedback(model: AiSelectionAnswerModel, submitType: Int?) {
        val map = _likeStateFlow.value.toMutableMap()
        // A null submitType removes the answer's entry, while 0 (like) or 1 (dislike) replaces it.
        if (submitType == null) map.remove(model.groupId) else map[model.groupId] = submitType
        _likeStateFlow.value = map
        updateAnswer(model.created_at) { it.copy(status = submitType) }
    }

    /** 取分享信息，成功后交给页面弹出分享 */
    fun getShareInfo(model: AiSelectionAnswerModel) {
        viewModelScope.launch {
            // A share info already on the model is reused; otherwise it is fetched by group id.
            val info = model.shareInfo ?: AiCarSelectionRepository.getShareInfo(model.groupId)
            if (info == null) {
                _viewEvents.setEvent(AiSelectionChatUiEvent.ShowToast("获取分享信息失败"))
                return@launch
            }
            var shared: AiSelectionAnswerModel? = null
            // shared receives the updated copy from inside the lambda; if the answer is no longer
            // in the list, a copy of the passed model is used instead.
            updateAnswer(model.created_at) { it.copy(shareInfo = info).also { copy -> shared = copy } }
            updateCurrentShareInfo(shared ?: model.copy(shareInfo = info))
        }
    }

    fun updateCurrentShareInfo(model: AiSelectionAnswerModel?) {
        _viewState.setState { copy(currentShareInfo = model) }
    }

    /** 用 update 改写列表中的这条回答（如展开 / 收起思考过程） */
    fun callUpdateMessageModel(
        model: AiSelectionAnswerModel,
        update: (AiSelectionAnswerModel) -> AiSelectionAnswerModel,
    ) {
        viewModelScope.launch {
            updateAnswer(model.created_at, update)
        }
    }

    // endregion

    // region 页面状态

    fun thinkToggle() {
        AiCarSelectionRepository.changeThinkingEnable()
        // The new value is read back from the repository, not by negating the old state, so the
        // state follows the stored setting.
        _viewState.setState { copy(thinkingEnabled = AiCarSelectionRepository.isThinkingEnableFlow.value) }
    }

    fun searchToggle() {
        AiCarSelectionRepository.changeSearchEnable()
        _viewState.setState { copy(searchEnabled = AiCarSelectionRepository.isSearchEnableFlow.value) }
    }

    fun updateKeyBoardShow(show: Boolean) {
        _viewState.setState { copy(isKeyBoardShow = show) }
    }

    fun updateShowScroll2Bottom(show: Boolean) {
        _viewState.setState { copy(showScroll2Bottom = show) }
    }

    fun updateIsRecognizing(isRecognizing: Boolean) {
        _viewState.setState { copy(isRecognizing = isRecognizing) }
    }

    fun updateInputMode(mode: Int) {
        _viewState.setState { copy(bottomBarMode = mode) }
    }

    /** 语音改为打字时记一次翻倍奖励的使用 */
    fun updateDoubleVoiceCount() {
        // Only ever incremented here.
        _viewState.setState { copy(doubleVoiceCount = doubleVoiceCount + 1) }
    }

    fun updateLoading(loading: Boolean) {
        _viewState.setState { copy(showLoading = loading) }
    }

    fun showFullScreenH5(url: String?) {
        // A null or blank URL opens nothing.
        if (url.isNullOrBlank()) return
        _viewState.setState(ShowFullScreenH5State(url))
    }

    fun hideFullScreenH5() {
        _viewState.setState(HideFullScreenH5State)
    }

    // endregion

    private suspend fun addMessageModel(model: AiSelectionMessageModel) {
        uiMutex.withLock {
            // Appending under the lock keeps a concurrent updateAnswer from writing back a list
            // that lacks this model.
            _viewState.setState(AddMessageModelReducer(_viewState.value.models + model))
        }
    }

    /**
     * Returns the last match, or -1 when no answer has this timestamp.
     */
    private fun indexOfAnswer(list: List<AiSelectionMessageModel>, createdAt: Long) =
        list.indexOfLast { it is AiSelectionAnswerModel && it.created_at == createdAt }

    private fun findAnswer(createdAt: Long): AiSelectionAnswerModel? {
        val list = _viewState.value.models
        // getOrNull(-1) gives null, so a missing answer yields null.
        return list.getOrNull(indexOfAnswer(list, createdAt)) as? AiSelectionAnswerModel
    }

    private suspend fun updateAnswer(
        createdAt: Long,
        update: (AiSelectionAnswerModel) -> AiSelectionAnswerModel,
    ) {
        uiMutex.withLock {
            val list = _viewState.value.models
            val index = indexOfAnswer(list, createdAt)
            // Returning from inside withLock still releases the lock; an update for an answer no
            // longer in the list is dropped.
            if (index == -1) return
            val newList = list.toMutableList()
            newList[index] = update(list[index] as AiSelectionAnswerModel)
            _viewState.setState(AddMessageModelReducer(newList))
        }
    }
}
