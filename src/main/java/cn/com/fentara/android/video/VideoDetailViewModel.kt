/*
 * Drives a video detail screen by turning navigation arguments into a video id, a type and a
 * starting play list, then filling that list with recommendations page by page. Private
 * `_viewState` holds the UI state; the public `viewState` overlays the full-screen and smart-video
 * flags from the optional share module. Static list setters in the companion must run before the
 * ViewModel is built, because `init` reads those lists once. Speed and quality are written both to
 * the state and to static fields that `onDestroyView` resets. Switching the current detail
 * triggers a fetch of AI questions keyed by serial id, and only the newest request may write its
 * result.
 */
package cn.com.fentara.android.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.browser.http.PCHttpStatus
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.video.adapter.VideoDetailFragmentPageAdapter
import cn.com.fentara.android.video.data.Speed
import cn.com.fentara.android.video.data.TextFont
import cn.com.fentara.android.video.data.VideoApiModel
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoExtra
import cn.com.fentara.android.video.data.VideoQuality
import cn.com.fentara.android.video.data.asVideoDetail
import cn.com.fentara.android.video.fragment.VideoDetailPlayFragment
import cn.com.fentara.android.video.share.Params
import cn.com.fentara.android.video.share.VideoShareModule
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData.NextListBean
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo.VideoListBean
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VideoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val videoShareModule: VideoShareModule?
) : ViewModel() {

    private val _viewState: MutableStateFlow<VideoUiState> = MutableStateFlow(VideoUiState())


    /**
     * Events are emitted as lists so collectors receive them in batches through the shared helper
     * flow.
     */
    private val _viewEvents: MutableSharedFlow<List<VideoDetailUiEvent>> =
        SharedFlowEvents()

    /**
     * 对外暴露的事件流
     */
    val viewEvents: SharedFlow<List<VideoDetailUiEvent>> = _viewEvents.asSharedFlow()

    /**
     * 发送事件到事件流
     */
    fun sendEvent(event: VideoDetailUiEvent) {
        // Emission runs in `viewModelScope`, so events sent after the ViewModel is cleared are
        // dropped.
        viewModelScope.launch {
            _viewEvents.setEvent(event)
        }
    }


    /**
     * Set from outside; `onDestroyView` forwards page teardown to it and does nothing while it is
     * null.
     */
    var pageAdapter: VideoDetailFragmentPageAdapter? = null

    /**
     * Without a share module the private state is exposed as is. `Eagerly` keeps `viewState.value`
     * current even with no collectors, which `toggleFullScreen` and `speed` rely on.
     */
    val viewState: StateFlow<VideoUiState> = (videoShareModule?.shareStateFlow?.let { shareFlow ->
        combine(
            _viewState,
            shareFlow
        ) { viewState, shareState ->
            viewState.copy(
                isFullScreen = shareState.isFullScreen,
                isSmartVideo = shareState.isSmartVideo == true,
            )
        }
    } ?: _viewState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, VideoUiState())


     /**
      * Index of the opened video inside the JSON param list; it stays -1 when that list is absent
      * or has no matching id.
      */
     var selectIndex = -1

    private val _playListFlow = MutableStateFlow<List<VideoDetail>>(emptyList())

    /**
     * 对外暴露的播放列表
     */
    val playListFlow: StateFlow<List<VideoDetail>>
        get() = _playListFlow.asStateFlow()
    val integrationCounterData = IntegrationCounterData().apply {
        page = PageType.VIDEO_PAGE
        topPercent = IntegrationCounterTopPercent.Top5
    }
    /**
     * Recommendation page counter; a refresh resets it to 1 and a failed load-more rolls it back.
     */
    private var pageNo = 1
    /**
     * Stays null only when no usable id was parsed; `init` then replaces null with 0.
     */
    private var videoId: Int? = 0
    private var videoType = 5
    private var paramData: VideoExtra? = null
    /**
     * When true the play list comes solely from `paramData`, and recommendation loading is skipped
     * entirely.
     */
    private var hasParamList: Boolean = false



    init {

        val selectPosition = savedStateHandle.get<Int>("position") ?: 0
        val vidParam = savedStateHandle.get<String>("vid").orEmpty()

        // 依次取 id、articleId、videoId 中第一个非空白的值
        var idParam = savedStateHandle.get<String>("id").orEmpty().ifBlank {
            savedStateHandle.get<String>("articleId").orEmpty()
        }.ifBlank {
            savedStateHandle.get<String>("videoId").orEmpty()
        }
        var mediaId = savedStateHandle.get<String>("mediaId")
        var type = savedStateHandle.get<String>("type")
        var mediaUrl = savedStateHandle.get<String>("mediaUrl")
        val extra = savedStateHandle.get<VideoExtra>("extra")
        val titleParam = savedStateHandle.get<String>("title")
        val paramJson = savedStateHandle.get<String>("param")

        // An article bean with a positive id overrides the id and forces type 5, but only when no
        // `vid` was given.
        savedStateHandle.get<NextListBean>("article_data")?.let { data ->
            if (data.articleId > 0 && vidParam.isBlank()) {
                idParam = data.articleId.toString()
                type = "5"
            }
        }

        // The statically staged list wins over arguments for the id; the item at `position` is
        // used, or the first item if that index is out of range. Its URL fills `mediaId` and
        // `mediaUrl` only when the arguments left them null.
        littleVideoList.let {
            it.getOrNull(selectPosition) ?: it.getOrNull(0)
        }?.let {
            idParam = it.articleId.toString()
            mediaId = mediaId ?: it.hdUrl
            mediaUrl = mediaUrl ?: it.hdUrl
        }

        // Applied after the article list, so when both static lists are filled this one decides
        // the final id.
        videoList.let {
            it.getOrNull(selectPosition) ?: it.getOrNull(0)
        }?.let {
            idParam = it.videoId
            mediaId = mediaId ?: it.playUrl
            mediaUrl = mediaUrl ?: it.playUrl

        }
        val isSmartVideo = savedStateHandle.get<Boolean>("isSmartVideo") == true
        val detailTabId = savedStateHandle.get<Int>("detailTabId")
        if (isSmartVideo) {
            videoShareModule?.updateShareState {
                it.copy(isSmartVideo = isSmartVideo)
            }
        }

        // A non-empty `vid` takes priority over the other ids. For example, vid "" and id "abc"
        // parse to null, which the check below turns into id 0 and type 0.
        this.videoId = (vidParam.ifEmpty { idParam }).toIntOrNull()
        val typeParam = type
        // The literal string "null" counts as missing. Then a `vid` gives type 3 and anything else
        // gives 5, and a non-numeric type also falls back to 5.
        videoType = if (typeParam.isNullOrBlank() || typeParam.lowercase() == "null") {
            if (!vidParam.isNullOrEmpty()) 3 else 5
        } else {
            typeParam.toIntOrNull() ?: 5
        }
        if (videoId == null) {
            videoId = 0
            videoType = 0
        }
        // dalbelia_source is used only when video_source is missing or empty. If both are absent the
        // result is an empty string.
        val videoSource = savedStateHandle.get<String>("video_source").orEmpty()
            .ifEmpty { savedStateHandle.get<String>("dalbelia_source") } ?: ""
        // The share module receives the resolved id, type and source before any play list exists.
        videoShareModule?.param = Params(detailTabId, videoId, videoType, videoSource)

        val intId = videoId ?: 0
        // The extra's title is used when it is non-empty; otherwise the plain `title` argument is
        // used.
        val title = if (!extra?.title.isNullOrEmpty()) extra?.title else titleParam
        val headPic = extra?.headPic
        val authorName = extra?.authorName
        val authorId = extra?.authorId
        val likeNum = extra?.likeNum
        val introduct = extra?.introduct
        // Single placeholder entry built from the arguments; it enters the play list only in the
        // `else if` branch below.
        val videoDetail = VideoApiModel(
            id = intId.toLong(),
            type = videoType,
            name = title,
            url =  mediaUrl,
            headPic = headPic,
            introduct = introduct,
            authorName = authorName,
            authorId = authorId,
            likeNum = likeNum,
            isSmartVideo = isSmartVideo,
        ).asVideoDetail()
        // A malformed JSON `param` is swallowed here, leaving `paramData` null and `hasParamList`
        // false.
        runCatching {
            paramData = Gson().fromJson(paramJson, VideoExtra::class.java)
            hasParamList = !paramData?.list.isNullOrEmpty()
        }

        if (hasParamList) {
            // Matches on the resolved `videoId` as a Long and yields -1 when nothing matches.
            val index = paramData?.list?.indexOfFirst { it.id == videoId?.toLong() } ?: -1
            selectIndex = index
            _playListFlow.value =
                paramData?.list?.mapNotNull { bean -> bean.asVideoDetail() }?.toList() ?: emptyList()
            // Index 0 is not pushed into the state, so the state keeps its default selection in
            // that case.
            if (index > 0) {
                _viewState.setState {
                    copy(selectIndex = index)
                }
            }
        } else if (!mediaUrl.isNullOrBlank() || isSmartVideo) {
            // 有数据则先设置，再去获取后续推荐
            _playListFlow.value = listOfNotNull(videoDetail)
        }

        // Smart-video screens keep only their initial entry and never request recommendations.
        if (!isSmartVideo)
            viewModelScope.launch {
                getRecommendList()
            }

    }

    /**
     * 获取推荐数据
     * @param refresh 是否刷新
     */
    fun getRecommendList(refresh: Boolean = true) {
        // A JSON-supplied list is treated as complete, so no further pages are appended.
        if (hasParamList) return
        _viewState.setState {copy(status = PCHttpStatus.LOADING) }
        // The list is captured before the coroutine starts, so the merge below appends to the list
        // as it was at call time.
        val details = _playListFlow.value
        videoId?.let {
            viewModelScope.launch {
                // For example, a load-more with `pageNo` 2 requests page 3, and an empty result
                // sets it back to 2.
                pageNo = (if (refresh) 1 else pageNo+1).coerceAtLeast(1)
                // A null response becomes an empty list, which later produces `NET_ERROR` if
                // nothing else is in the list.
                val videoApiListModel = VideoRepository.getVideoRecommendList(it, videoType, pageNo)?.videoList.orEmpty()

                // 将 VideoApiModel 转换为 VideoDetail，过滤掉转换失败及无播放地址的项
                val newDetails = videoApiListModel.mapNotNull {
                    it.asVideoDetail()
                }.filter {
                    it.playMedias.isNotEmpty()
                }

                // 加载更多无数据时，回滚页码
                if (newDetails.isEmpty() && !refresh) {
                    pageNo -= 1
                }

                val allDetails = buildList {
                    // A single existing entry is the placeholder from `init`. It is kept only if
                    // it has a topic URL; otherwise the recommendations replace it.
                    if (details.size == 1) {
                        val topicUrl = details.firstOrNull()?.topicUrl
                        if (!topicUrl.isNullOrBlank())
                            addAll(details)
                    } else {
                        addAll(details)
                    }
                    addAll(newDetails)
                }

                val selectedDetails = allDetails.firstOrNull()
                // `distinctBy` keeps the first item for each id, so existing entries take priority
                // over recommended duplicates.
                val list = if (refresh && selectedDetails?.isSmartVideo == true) {
                    // 智能投放只保留首条
                    listOfNotNull(selectedDetails)
                } else allDetails.distinctBy { it.id }

                _playListFlow.value = list


                _viewState.setState { copy(status = if (list.isEmpty()) PCHttpStatus.NET_ERROR else PCHttpStatus.SUCCESS) }
            }


        }

    }

    /**
     * 获取指定视频id的起始播放时间
     * @param id 视频id
     * @return Long 起始播放时间，默认为0
     */
    fun getExtraStartTime(id:Long):Long{
        // The JSON param's start time applies only when its `contentId` string equals the id. A
        // non-null `startTime` on the matching play-list entry overrides it, and otherwise the
        // result is 0.
        var startTime = 0L
        if (id.toString() == paramData?.contentId) {
            paramData?.startTime?.let { startTime = it}
        }
        _playListFlow.value.firstOrNull { it.id == id }?.let {
            it.startTime?.let { startTime = it }
        }
        return startTime
    }

    fun toggleFullScreen() {
        // Reads the combined state, so the current flag comes from the share module; without a
        // module, `setFullScreen` has no effect.
        val isFullscreen = viewState.value.isFullScreen
        setFullScreen(!isFullscreen)
    }

    /**
     * 设置全屏状态
     * @param isFullScreen 是否全屏
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        // The full-screen flag lives only in the share state and reaches `viewState` through the
        // `combine` above.
        videoShareModule?.updateShareState { it.copy(isFullScreen = isFullScreen) }
    }

    /**
     * 设置seekBar拖动状态
     * @param isDrag 是否正在拖动mSeekBar
     */
    fun setDragSeekBar(isDrag : Boolean){
        _viewState.setState { copy(isDragSeekBar = isDrag) }
    }
    /**
     * 设置是否显示更多弹窗
     * @param isOpenMore 是否显示
     */
    fun setOpenMore(isOpenMore: Boolean) {
        _viewState.setState {
            copy(isOpenMore = isOpenMore)
        }
    }

    companion object {
        /**
         * Static fields shared by every instance; `setSpeed` and `setQuality` update them and
         * `onDestroyView` resets them to their defaults.
         */
        var currentVideoSpeed: Speed = Speed.One()
        var currentVideoQuality: VideoQuality = VideoQuality.High()
        /**
         * Staged through the setters before construction and read once in `init`.
         */
        private var littleVideoList: ArrayList<NextListBean> = arrayListOf()
        private var videoList: ArrayList<VideoListBean> = arrayListOf()
        @JvmStatic
        fun createViewModelFactory(videoShareModule: VideoShareModule?): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    VideoDetailViewModel(
                        createSavedStateHandle(),
                        videoShareModule
                    )
                }
            }
        }
        /**
         * A null argument keeps the previous list; otherwise the caller's list object itself is
         * stored.
         */
        fun setArticleVideoListBean(list: ArrayList<NextListBean>?) {
            if (list != null) {
                littleVideoList = list
            }
        }
        fun setVideoListBean(list: ArrayList<VideoListBean>?) {
            if (list != null) {
                videoList = list
            }
        }
    }

    /**
     * 设置当前播放倍速
     * @param speed 播放倍速
     */
    /** The current play speed; setting it is [setSpeed]. */
    @set:JvmName("setSpeedValue")
    var speed: Speed
        get() = viewState.value.videoSpeed
        set(value) = setSpeed(value)

    /**
     * The named setter is also reached through the `speed` property setter.
     */
    fun setSpeed(speed: Speed) {
        currentVideoSpeed = speed
        _viewState.setState {
            copy(videoSpeed = speed)
        }
    }

    /**
     * 设置当前播放清晰度
     * @param quality 清晰度
     */
    fun setQuality(quality: VideoQuality) {
        currentVideoQuality = quality
        _viewState.setState {
            copy(videoQuality = quality)
        }
    }

    fun setTextFont(font: TextFont) {
        _viewState.setState {
            copy(textFont = font)
        }
    }

    // AI问答专用的独立序列ID状态
    private var currentAiQuestionSerialId: Int = -1
    
    /**
     * 设置当前视频详情
     * @param currentDetail 视频详情
     */
    fun setCurrentDetail(currentDetail: VideoDetail) {
        // A missing previous detail counts as serial -1, so the AI list is cleared unless the new
        // serial id is the same.
        val previousSerialId = _viewState.value.currentDetail?.serialId ?: -1
        _viewState.setState {
            copy(
                currentDetail = currentDetail,
                currentAiQuestionList = if (previousSerialId == currentDetail.serialId) currentAiQuestionList else null
            )
        }
        fetchAiQuestionBySerialId(currentDetail.serialId)
    }
    
    /**
     * 根据序列ID获取AI问题
     * @param serialId 序列ID
     */
    private fun fetchAiQuestionBySerialId(serialId: Int) {
        // Serial ids of 0 or below mean there are no questions; resetting the tracker lets a later
        // valid id fetch again.
        if (serialId <= 0) {
            currentAiQuestionSerialId = -1
            _viewState.setState {
                copy(currentAiQuestionList = null)
            }
            return
        }
        
        // Skips repeat calls for the serial id that is already loaded or in flight.
        if (currentAiQuestionSerialId == serialId) {
            return
        }
        
        currentAiQuestionSerialId = serialId
        
        viewModelScope.launch {
            val list = VideoRepository.getAiQuestion(serialId)
            
            // If the user switched details while the request ran, the tracker has moved on and
            // this stale result is discarded.
            if (currentAiQuestionSerialId == serialId) {
                _viewState.setState {
                    copy(currentAiQuestionList = list)
                }
            }
        }
    }

    /**
     * 销毁详情
     * 当前ui可见页
     */
    fun onDestroyView(fragment: VideoDetailPlayFragment) {
        pageAdapter?.onDestroyView(fragment)
        currentVideoQuality = VideoQuality.High()
        currentVideoSpeed = Speed.One()
        // Clears the list objects handed to the companion setters, so the next screen starts
        // without staged items.
        littleVideoList.clear()

        videoList.clear()
    }
    fun setOpenBottom(bottomOpen: Boolean) {
        _viewState.setState {
            copy(isOpenBottom = bottomOpen)
        }
    }

}
