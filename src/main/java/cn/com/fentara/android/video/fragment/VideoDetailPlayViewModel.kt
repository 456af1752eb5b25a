/*
 * Holds the state of one page in a vertical video player: it starts from a VideoDetail passed
 * through SavedStateHandle, reloads detail and interaction data whenever the current play media
 * changes, and exposes a combined viewState plus one-off viewEvents for the UI. Writes go to the
 * private _viewState, _videoDetailFlow and commentTopicUrlFlow, while most methods read back
 * through viewState.value. A paged comment list is rebuilt whenever the sort order or the comment
 * topic URL changes. Play time, bottom-panel open time and page source build up in fields and are
 * reported through VideoSensorHelper when the page is left or the bottom panel closes.
 */
package cn.com.fentara.android.video.fragment

import android.content.Context
import android.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.dalbelia.android.browser.comment.CommentDataHolder
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.browser.service.like.LikeService
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.video.VideoDetailViewModel
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.videoContentType
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.share.VideoShareModule
import cn.com.fentara.android.video.share.VideoShareState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Created through createViewModelFactory so the SavedStateHandle comes from the creation extras;
 * with a null videoShareModule the share state stays at its default and neither the initial tab
 * nor the page source is taken from it.
 */
class VideoDetailPlayViewModel(
    savedStateHandle: SavedStateHandle,
    private val videoShareModule: VideoShareModule?
) : ViewModel() {

    /**
     * Required argument: the !! throws during construction if the saved state lacks this key.
     */
    private val videoDetail: VideoDetail = savedStateHandle["extra_video_detail"]!!
    /**
     * Both positions default to 0 when absent; onPageIn takes its own positions as parameters
     * instead of these fields.
     */
    val newPos: Int = savedStateHandle["new_pos"] ?: 0
    val oldPos: Int = savedStateHandle["old_pos"] ?: 0
    /**
     * Reset to false each time a new play media starts loading and set to true in onPageOut.
     */
    var hasUseMDSelectIndex = false

    /**
     * Seeded with the saved detail so the combine behind viewState has a value at once;
     * getVideoDetail replaces it with each repository emission.
     */
    private val _videoDetailFlow = MutableStateFlow(videoDetail)
    val videoDetailFlow: StateFlow<VideoDetail> = _videoDetailFlow.asStateFlow()

    /**
     * setEvent is called from suspend code or from a launched coroutine, as sendEvent does.
     */
    private val _viewEvents = SharedFlowEvents<VideoPlayUiEvent>()
    val viewEvents = _viewEvents.asSharedFlow()

    /**
     * Supplies the total comment count to viewState and wraps the paged comment flow built in
     * init.
     */
    internal val commentDataHolder = CommentDataHolder()

    /**
     * Every setState call in this class writes here, never to viewState, which only reflects the
     * change after the combine re-emits.
     */
    internal val _viewState = MutableStateFlow(VideoDetailPlayUiState())
    /**
     * combine emits only after every source has emitted at least once, so each of these four
     * inputs must produce a value before viewState leaves its initial VideoDetailPlayUiState().
     * Without a share module, the share input is one default VideoShareState. Eagerly keeps it
     * collecting for the whole ViewModel lifetime.
     */
    val viewState = combine(
        _viewState,
        commentDataHolder.commentTotalCountFlow,
        _videoDetailFlow,
        videoShareModule?.shareStateFlow ?: flowOf(VideoShareState())
    ) { state, commentTotalCount, videoDetail, shareState ->
        ViewStateCombiner()(
            state,
            commentTotalCount,
            videoDetail,
            shareState
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VideoDetailPlayUiState())


    /**
     * Times are in milliseconds from System.currentTimeMillis; videoStartTime is nonzero only
     * while a play span is open, and videoDuration sums closed spans until onPageOut clears both.
     */
    private var videoBottomOpenTime = 0L
    private var videoStartTime = 0L
    private var videoDuration = 0L
    private var videoSource = ""
    /**
     * Starts empty; the comment pipeline drops empty URLs, so no Pager is built until a topic URL
     * arrives.
     */
    private val commentTopicUrlFlow = MutableStateFlow("")
    var mainViewModel: VideoDetailViewModel? = null

    /**
     * Assigned once at the end of init, after the comment pipeline is built.
     */
    val commentsFlow: Flow<PagingData<Comment>>

    init {
        // The initial UI state comes from the saved detail before any flows below are derived from
        // viewState.
        _viewState.setState {
            SetVideoDetailStateLambda(this@VideoDetailPlayViewModel.videoDetail)(this)
        }
        _videoDetailFlow.value = videoDetail
        commentTopicUrlFlow.value = videoDetail.topicCommentUrl

        // distinctUntilChanged means only an actual change in sort order restarts comment paging,
        // not every viewState emission.
        val isHotOrderFlow = viewState.mapLatest {
            it.isHotOrder
        }.distinctUntilChanged()

        // filterNotNull plus distinctUntilChanged means a null media or a repeat of the same media
        // triggers no reload.
        val curPlayMediaFlow = viewState.mapLatest {
            it.curPlayMedia
        }.filterNotNull().distinctUntilChanged()
        viewModelScope.launch {
            // getVideoInfo runs the detail collection to completion before fetching interaction
            // data; collectLatest cancels both when a different media arrives.
            curPlayMediaFlow.collectLatest { curPlayMedia ->
                hasUseMDSelectIndex = false
                getVideoInfo(curPlayMedia.vid, curPlayMedia.vType)
            }
        }
        // Example: switching isHotOrder from false to true with URL "u" emits Pair(true, "u"),
        // flatMapLatest drops the old Pager flow and starts a new one, and cachedIn keeps loaded
        // pages shared within viewModelScope.
        val commentFlow = isHotOrderFlow.combine(commentTopicUrlFlow) { isHotOrder, commentUrl ->
            Pair(isHotOrder, commentUrl)
        }.filter { pair ->
            !pair.second.isNullOrEmpty()
        }.flatMapLatest { pair ->
            getCommentFlow(pair.first, pair.second)
        }.cachedIn(viewModelScope)

        commentsFlow = commentDataHolder.commentFlow(commentFlow)

        // Selects the initial tab from the share parameters without opening the bottom panel.
        videoShareModule?.param?.detailTabType?.let {
            updateTabIndexByType(it, false)
        }
    }

    internal suspend fun getVideoInfo(vId: Long, vType: Int) {
        getVideoDetail(vId, vType)
        getInteractionData(vId, vType)
    }

    /**
     * Each non-null emission replaces the held detail, then updates the comment count and the
     * topic URL; a changed URL restarts comment paging, while an equal one is ignored by the
     * StateFlow.
     */
    private suspend fun getVideoDetail(vId: Long, vType: Int) {
        return VideoRepository.videoModelFlow(vId, vType)
            .filterNotNull()
            .collectLatest { videoDetail ->
                if (videoDetail.isSmartVideo == true) {
                    // Only smart videos change the share state; other details leave it as is.
                    videoShareModule?.updateShareState {
                        ShareStateUpdate(it)
                    }
                }
                // When the new detail carries play medias, its type is overwritten with the type
                // already held, so the type from the saved detail survives reloads.
                if (videoDetail.playMedias.isNotEmpty()) {
                    videoDetail.type = _videoDetailFlow.value.type;
                }
                _videoDetailFlow.value = videoDetail
                updateAllCommentCount(videoDetail.commentCount)
                commentTopicUrlFlow.value = videoDetail.topicCommentUrl
            }
    }


    /**
     * A null result returns with state untouched; otherwise the like count is pushed to
     * LikeService under the video id string. getVideoDetail also sets the comment count, so
     * whichever of the two writes last wins.
     */
    private suspend fun getInteractionData(vId: Long, vType: Int) {
        val result = VideoRepository.getInteractionData(vId, vType)
        result ?: return
        _viewState.setState {
            InteractionDataUpdate(result)(this)
        }
        LikeService.doListener(vId.toString(), Pair(vId.toString(), result.likeNum))
        updateAllCommentCount(result.commentCount)
    }


    /**
     * Not logged in opens the login screen; an existing follow asks for confirmation before
     * removal, while a new follow acts at once. preFocus is read at click time and passed on
     * unchanged.
     */
    fun focusOrNot(context: Context) {
        if (AccountUtils.isLogin()) {
            val preFocus = _viewState.value.isFocus
            if (preFocus) {
                CommunityAlertDialog.Builder(context).content("确定取消关注该用户？")
                    .cancelText("取消").okText("确定")
                    .onCommunityAlertDialogButtonListener(object :
                        CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                        override fun onOkClick() {
                            focusOrNotAction(preFocus)
                        }

                        override fun onCancelClick() {

                        }
                    }).build().show()
            } else {
                focusOrNotAction(preFocus)
            }
        } else {
            IntentUtils.startLoginActivity(context, null, null)
        }
    }

    private fun focusOrNotAction(preFocus: Boolean) {
        viewModelScope.launch {
            FocusOrNotAction(this@VideoDetailPlayViewModel, preFocus)(this)
        }
    }

    fun commentLike(comment: Comment) {
        viewModelScope.launch {
            CommentLikeCoroutine(comment, this@VideoDetailPlayViewModel)(this)
        }
    }

    /**
     * Page size is 20; the factory lambda builds a fresh paging source on every call, as Paging
     * needs after invalidation, and a null URL becomes an empty string.
     */
    internal fun getCommentFlow(
        isHotOrder: Boolean, articleUrl: String?
    ) = Pager(config = PagingConfig(pageSize = 20), pagingSourceFactory = {
        CommentPagingSourceFactory(
            isHotOrder, articleUrl.orEmpty()
        )()
    }).flow

    /**
     * Pausing with no open span does nothing because videoStartTime is 0. Example: play at 1000
     * and pause at 4000 adds 3000 to videoDuration.
     */
    fun startPlay(duration: Long, isPlay: Boolean) {
        if (isPlay) {
            videoStartTime = System.currentTimeMillis()
        } else {
            if (videoStartTime != 0L) {
                videoDuration += System.currentTimeMillis() - videoStartTime
                videoStartTime = 0L
            }
        }
    }

    /**
     * Closes any open play span into videoDuration, reports only when playerDuration is positive,
     * using speed 1 when no main view model state is available, then clears the timing fields for
     * the next page.
     */
    fun onPageOut(playDuration: Long, playerDuration: Long) {
        if (videoStartTime != 0L) {
            videoDuration += System.currentTimeMillis() - videoStartTime
        }
        if (playerDuration > 0) {
            val value = viewState.value
            VideoSensorHelper.videoPlay(
                value.videoDetail,
                value.isFullScreen,
                playerDuration,
                playDuration,
                videoSource,
                value.hasAi,
                mainViewModel?.viewState?.value?.videoSpeed?.speed ?: 1f,
                videoDuration
            )
        }
        videoDuration = 0L
        videoStartTime = 0L
        hasUseMDSelectIndex = true
    }

    /**
     * setFirst, or a first page reached with oldPos <= 0 and newPos == 0, uses the share module's
     * page source or an empty string; otherwise oldPos < newPos picks the first fixed label and
     * any other case the second. Example: 2 to 3 gives the first label, 3 to 2 the second. Smart
     * videos then open the bottom panel on entry.
     */
    fun onPageIn(oldPos: Int, newPos: Int, setFirst: Boolean = false) {
        val videoSource = if (setFirst) {
            videoShareModule?.param?.pageSource ?: ""
        } else {
            if (oldPos <= 0 && newPos == 0) {
                videoShareModule?.param?.pageSource ?: ""
            } else if (oldPos < newPos) {
                "视频播放页-上滑"
            } else {
                "视频播放页-下滑"
            }
        }
        this.videoSource = videoSource
        onBottomOpen(viewState.value.isSmartVideo)
    }

    /**
     * Returns early when nothing changes, so the open time is not overwritten and a close is
     * reported only once.
     */
    internal fun onBottomOpen(isOpen: Boolean) {
        if (viewState.value.isOpenBottom == isOpen) return
        _viewState.setState {
            BottomOpenUpdate(isOpen)(this)
        }
        if (isOpen) {
            videoBottomOpenTime = System.currentTimeMillis()
        } else {
            VideoSensorHelper.videoDetailView(
                this, videoDuration, videoBottomOpenTime, videoSource
            )
            videoBottomOpenTime = 0L
        }
    }

    /**
     * An unknown tab type falls back to index 0.
     */
    internal fun updateTabIndexByType(tabType: Int, autoOpenBottom: Boolean) {
        val tabIndex = viewState.value.tabs.indexOfFirst {
            it.tabType == tabType
        }
        updateTabIndex(if (tabIndex == -1) 0 else tabIndex, autoOpenBottom)
    }

    /**
     * Passing false closes the bottom panel if it is open, which also sends the close report.
     */
    internal fun updateTabIndex(tabIndex: Int, autoOpenBottom: Boolean) {
        _viewState.setState {
            TabIndexUpdate(tabIndex)(this)
        }
        onBottomOpen(autoOpenBottom)
    }

    /**
     * The UI event is emitted before the state changes to the new video item.
     */
    internal suspend fun changePlayVideo(videoItemIntent: VideoItemIntent) {
        _viewEvents.setEvent(VideoPlayUiEvent.ChangePlayVideo(videoItemIntent))
        val videoItem = videoItemIntent.videoItem
        _viewState.setState {
            ChangePlayVideoState(videoItem)(this)
        }
    }

    /**
     * The analytics call is sent before the request whatever its outcome; on failure the method
     * returns with state unchanged. The count comes from the snapshot taken before the request and
     * never drops below 0: unliking at 5 gives 4, at 0 gives 0.
     */
    internal suspend fun like() {
        val value = viewState.value
        val videoDetail = value.videoDetail ?: return
        val preLike = value.isPraised
        val nowLike = !preLike
        VideoSensorHelper.contentLike(
            videoDetail.id.toString(), if (value.isSmartVideo) "智驾大横评" else videoDetail.type.videoContentType(), if (value.isSmartVideo) "智驾大横评终端页" else VideoSensorHelper.getPageName(
                value.isFullScreen,
                value.isOpenBottom
            ), if (nowLike) "点赞" else "取消点赞"
        )

        val response = VideoRepository.like(videoDetail.id, videoDetail.type, preLike)
        if (!response.isSuccess2WithDataNull()) {
            return
        }
        _viewEvents.setEvent(VideoPlayUiEvent.LikeResult(nowLike))
        val count = value.likeCount
        val newCount = if (preLike) {
            if (count - 1 > 0) count - 1 else 0
        } else {
            count + 1
        }
        val id = videoDetail.id.toString()
        _viewState.setState {
            LikeStateUpdate(preLike, newCount)(this)
        }
        LikeService.doListener(id, Pair(id, newCount))
    }

    fun updateAllCommentCount(allCommentCount: Int) {
        commentDataHolder.updateCommentTotalCount(allCommentCount)
    }

    /**
     * Analytics go out before the request; the state is written even on failure.
     */
    internal suspend fun collectOrNot() {
        val value = viewState.value
        val videoDetail = value.videoDetail ?: return
        val preCollected = value.collected
        val nowCollected = !preCollected
        VideoSensorHelper.contentCollect(
            videoDetail.id.toString(), if (value.isSmartVideo) "智驾大横评" else videoDetail.type.videoContentType(), if (value.isSmartVideo) "智驾大横评终端页" else VideoSensorHelper.getPageName(
                value.isFullScreen, value.isOpenBottom
            ), if (nowCollected) "收藏" else "取消收藏"
        )
        val response = VideoRepository.collectOrNot(
            videoDetail.id, videoDetail.type, preCollected
        )
        if (response.isSuccess2WithDataNull()) {
            _viewEvents.setEvent(VideoPlayUiEvent.CollectResult(nowCollected))
        }
        // On failure the previous collect state is kept
        val collected = if (response.isSuccess2WithDataNull()) nowCollected else preCollected
        _viewState.setState {
            CollectOrNotState(collected)(this)
        }
    }

    /**
     * A null floor is sent as an empty string; success shows a fixed message, failure shows the
     * server's resultMsg, and analytics record the outcome afterwards.
     */
    internal suspend fun doComment(event: VideoDetailPlayIntent.DoComment) {
        val videoDetail = videoDetailFlow.value
        val result = VideoRepository.sendComment(
            videoDetail.topicUrl, videoDetail.topicId.toString(), event.content, "", if (event.floor == null) "" else event.floor.toString()
        )
        if (result.isSuccess) {
            _viewEvents.setEvent(VideoPlayUiEvent.CommentResult(true, "评论成功"))
        } else {
            _viewEvents.setEvent(VideoPlayUiEvent.CommentResult(false, result.resultMsg))
        }
        val value = viewState.value
        VideoSensorHelper.contentComment(
            videoDetail.id.toString(), if (value.isSmartVideo) "智驾大横评" else videoDetail.type.videoContentType(), if (value.isSmartVideo) "智驾大横评终端页" else VideoSensorHelper.getPageName(
                value.isFullScreen, value.isOpenBottom
            ), if (event.isOneKeyCmt) "一键评论" else if (event.isInCommentList) "评论列表评论" else "评论框评论", result.isSuccess
        )
    }

    /**
     * Returns the launched Job so the caller can cancel the handling of this intent.
     */
    fun produceIntent(intent: VideoDetailPlayIntent) = viewModelScope.launch {
        IntentProducer(intent, this@VideoDetailPlayViewModel).produce()
    }

    /**
     * Refreshes only interaction data, not the detail, and does nothing while no media is playing.
     */
    fun getNewestData() {
        viewModelScope.launch {
            viewState.value.curPlayMedia?.let {
                getInteractionData(it.vid, it.vType)
            }
        }
    }

    fun updateComments(oldComments: List<Comment>) {
        commentDataHolder.updateComments(oldComments)
    }

    /**
     * A copy with showAll flipped is handed to the holder instead of changing the comment in
     * place.
     */
    fun showOrHideAll(comment: Comment) {
        val copyComment = comment.copy(showAll = !comment.showAll)
        commentDataHolder.updateComment(copyComment)
    }

    fun sendEvent(event: VideoPlayUiEvent) {
        viewModelScope.launch {
            _viewEvents.setEvent(event)
        }
    }

    /**
     * Local comments are cleared after the display type changes.
     */
    fun changeShowCommentType(isCompatibleNet: Boolean) {
        _viewState.setState {
            ChangeShowCommentTypeState(isCompatibleNet)(this)
        }
        cleanLocalComment()
    }

    fun cleanLocalComment() {
        commentDataHolder.cleanLocalComment()
    }

    fun setSpeed(speed: Float) {
        _viewState.setState {
            SpeedUpdate(speed)(this)
        }
    }

    /**
     * The share module is captured by the initializer, so every ViewModel this factory creates
     * shares the same module.
     */
    companion object {
        @JvmStatic
        fun createViewModelFactory(videoShareModule: VideoShareModule?): ViewModelProvider.Factory =
            viewModelFactory {
                initializer { VideoDetailPlayViewModel(this.createSavedStateHandle(), videoShareModule) }
            }
    }
}
