/*
 * Backs the post detail screen: it reads the post id, comment id and launch flags from
 * SavedStateHandle, keeps the page state in a MutableStateFlow and sends one-shot events through
 * SharedFlowEvents. The public viewState combines that state with the comment total held by
 * CommentDataHolder. commentsFlow rebuilds a paged comment list each time the hot/new choice
 * flips. On creation, preloaded state is applied first, then the ad is loaded, then refresh
 * fetches the detail and admin info. User actions launch coroutines in viewModelScope that call
 * repositories or action objects, then write state or emit events.
 */
package cn.com.fentara.android.community.post.detail

import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.comment.CommentDataHolder
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.service.like.LikeService
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.community.comment.data.CommentListPagingSource
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.entity.CommunityPostDetail
import cn.com.fentara.android.community.entity.ExpandOrCollapse
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.community.post.detail.likePostOrNot as likePostOrNotAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class NewPostDetailViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Null when the screen was opened without an id; refresh then shows DetailError, and the like,
     * delete and today-talk calls return early.
     */
    val detailId: Long? = savedStateHandle["extra_post_id"]
    val type = savedStateHandle.get<String>("type")


    /**
     * Fixed label and icon pairs with negative ids -1 and -2, built once for each ViewModel.
     */
    val expand = ExpandOrCollapse(-1, "展开", R.drawable.img_detail_expand)

    val collapse = ExpandOrCollapse(-2, "收起", R.drawable.img_detail_collapse)


    /**
     * Internal so that action objects in this package can emit events; observers collect
     * viewEvents, which delivers them as lists.
     */
    internal val _viewEvents = SharedFlowEvents<NewPostDetailTopicsEvent>()

    val viewEvents: SharedFlow<List<NewPostDetailTopicsEvent>> = _viewEvents.asSharedFlow()


    /**
     * A missing or blank source page becomes "其他".
     */
    val sourcePage = savedStateHandle.get<String>("extra_source_page").let {
        if (it.isNullOrBlank()) "其他" else it
    }

    val commentId: Long? = savedStateHandle.get<Long>("extra_comment_id")

    internal val commentDataHolder = CommentDataHolder()


    /**
     * Writable source of truth, also written by the action objects. Readers should use viewState:
     * its commentCount is replaced on every emission by the holder's total, so a commentCount set
     * here is never visible.
     */
    internal val _viewState: MutableStateFlow<NewPostDetailUiState> =
        MutableStateFlow(NewPostDetailUiState(type = type))

    // 合并评论总数到页面状态
    val viewState: StateFlow<NewPostDetailUiState> =
        combine(_viewState, commentDataHolder.commentTotalCountFlow) { state, totalCount ->
            state.copy(commentCount = totalCount)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NewPostDetailUiState(type = type)
        )


    var hasExpandStatus = false

    /**
     * Each call builds a new Pager with pages of 20. Every invalidation gets a fresh
     * CommentListPagingSource for this post, the hot flag and the comment id.
     */
    internal fun getCommentFlow(isHot: Boolean): Flow<PagingData<Comment>> {
        return Pager(
            PagingConfig(pageSize = 20,
            ), pagingSourceFactory = {
                CommentListPagingSource(
                    detailId,
                    ContentType.Post.value,
                    isHot,
                    commentId
                )
            }
        ).flow
    }

    /**
     * Preset to the post detail page and the Top2 percentage before any caller changes it.
     */
    var integrationCounterData = IntegrationCounterData().apply {
        page = PageType.POST_DETAIL
        topPercent = IntegrationCounterTopPercent.Top2
    }

    /**
     * Assigned in init, which can read _viewState and commentDataHolder only because both are
     * declared above it.
     */
    val commentsFlow: Flow<PagingData<Comment>>

    //提前预加载设置了预期初始值的数据
    init {
        // A missing flag counts as not a video, so the ad is loaded.
        val isVideo = savedStateHandle.get<Boolean>("extra_is_video") ?: false
        val preload = savedStateHandle.get<NewPostDetailUiState?>("extra_preload_content")
        // Maps each state to isHot = !isShowNewComment and drops repeats, so only a real toggle
        // builds a new Pager. For example, a focus change re-emits the same false and is dropped,
        // while changeShowCommentType(true) emits false and switches to the new-comment pager.
        // transformLatest cancels the old pager, and cachedIn keeps the pages across collectors.
        commentsFlow = commentDataHolder.commentFlow(_viewState.
        mapLatest {
            !it.isShowNewComment
        }
            .distinctUntilChanged().transformLatest {
                emitAll(getCommentFlow(it)) // 确保在收集期间切换列表有效
            }.cachedIn(viewModelScope))

        // Order matters: preloaded content shows first, then the ad, and refresh runs in a child
        // coroutine. A successful refresh calls loadAd again even for videos.
        viewModelScope.launch {
            //设置预加载数据
            if (preload != null) {
                // Replaces the whole state, including type, with the preloaded one.
                _viewState.setState { preload }
            }
            if (!isVideo) loadAd()
            launch {
                //请求帖子详情信息
                refresh()
            }
        }
    }

    /**
     * Writing isShowNewComment makes commentsFlow switch pagers.
     */
    fun changeShowCommentType(isShowNewComment: Boolean) {
        _viewState.setState {
            copy(
                isShowNewComment = isShowNewComment,
            )
        }
        //清空评论预加载数据
        cleanLocalComment()
    }

    fun cleanLocalComment() {
        commentDataHolder.cleanLocalComment()
    }

    /**
     * Without an id it sets DetailError and stops before the admin lookup. A null detail gives the
     * error state. A deleted post gets the deleted state with no like or count update. Otherwise
     * the state is updated, the like count is registered with LikeService under the id string, the
     * comment total goes to the holder and the ad is reloaded. Admin info is then fetched in both
     * cases; when logged out it is null, which clears the admin fields.
     */
    suspend fun refresh() {
        detailId ?: return _viewState.setState {
            this.copy(
                detailStatus = DetailStatus.DetailError
            )
        }
        val detail = CommunityRepository.getPostDetail(detailId)
        if (detail != null) {
            if (detail.isDeleted) {
                _viewState.setState {
                    RefreshDeletedState(this)
                }
            } else {
                _viewState.setState {
                    RefreshDetailUpdate(this@NewPostDetailViewModel, detail)(this)
                }
                LikeService.doListener(
                    detailId.toString(),
                    Pair(detailId.toString(), detail.likeCount),
                )
                commentDataHolder.updateCommentTotalCount(detail.commentCount)
                loadAd()
            }
        } else {
            _viewState.setState {
                RefreshErrorState(this)
            }
        }
        val adminInfo =
            if (!AccountUtils.isLogin()) null else CommunityRepository.getAdminInfo()
        _viewState.setState {
            RefreshAdminUpdate(adminInfo)(this)
        }
    }

    /**
     * Uses the ad stored for the "ad-in-post-bottom" slot. The state is written only when
     * AdSpUtils allows that ad key and its content is non-empty. A null lookup changes nothing.
     */
    private fun loadAd() {
        AdUtils.getCachedAdInfo(
            "",
            Config.getAdId("ad-in-post-bottom")
        )?.let { adInfo ->
            if (AdSpUtils.showOrHideAD(
                    DalbeliaBrowser.context,
                    adInfo.uniqueADkey
                ) && !TextUtils.isEmpty(adInfo.content)
            ) {
                _viewState.setState {
                    LoadAdUpdate(adInfo)(this)
                }
            }
        }
    }


    /**
     * 帖子编辑话题
     *
     * @param topics list
     */
    fun editTopics(topics: List<Topic>) {
        // postId is read before launching, so the request uses the id shown at call time.
        val postId = viewState.value.postId
        val topicIds = topics.map { it.id }
        viewModelScope.launch {
            EditTopicsAction(postId, topicIds, this@NewPostDetailViewModel)()
        }
    }

    /**
     * The holder receives a copy with showAll flipped; the passed comment itself is unchanged.
     */
    fun showOrHideAll(comment: Comment) {
        val newComment = comment.copy(
            showAll = !comment.showAll
        )
        commentDataHolder.updateComment(newComment)
    }

    /**
     * Elvis binds tighter than ||, so a missing flag is false. For example, no flag but commentId
     * 5 gives true.
     */
    val canJumpComment: Boolean
        get() = savedStateHandle.get<Boolean>("extra_jump_comment") ?: false || commentId != null


    /**
     * Prefers shortUrl and falls back to minUrl when it is blank. With a blank title, the
     * tag-stripped, length-limited body becomes the title and content is empty; otherwise the body
     * becomes the content. The picture is the first image's thumbnail, or the cover when there are
     * no images.
     */
    internal fun buildShareContent(data: CommunityPostDetail): ShareBean {
        val shareBean = ShareBean()
        val url = if (data.shortUrl.isBlank()) data.minUrl else data.shortUrl
        shareBean.url = url
        shareBean.wapUrl = url
        val title = data.title
        shareBean.title =
            if (title.isBlank()) CommunityContentUtils.getShareContentByLimit(StringUtils.getNoHtmlLabel(data.content)) else title
        val content= if (data.title.isBlank()) "" else CommunityContentUtils.getShareContentByLimit(StringUtils.getNoHtmlLabel(data.content))

        shareBean.content = content
        shareBean.firstPic = if (data.imageEntities.isNotEmpty()) data.imageEntities[0].thumbnailUrl else data.cover
        shareBean.path = data.minPath
        return shareBean
    }


    /////////////////服务请求ViewModel逻辑（点赞、点赞评论、隐藏等）
    /**
     * 点赞帖子或取消点赞
     * @param likeOrNot true点赞 false取消点赞
     */
    fun likePostOrNot(likeOrNot: Boolean) {
        // Ignored without a post id.
        detailId ?: return
        viewModelScope.launch {
            // The import alias is needed: unaliased, this one-argument call would resolve to this
            // member and recurse.
            likePostOrNotAction(likeOrNot)
        }
    }

    /**
     * 删除当前帖子
     */
    fun deletePost() {
        // The delete result is only reported as a PostDelete event; the state is not changed here.
        if (detailId == null) return
        viewModelScope.launch {
            val result = CommonRepository.suspendDeleteContent(detailId, ContentType.Post.value)
            _viewEvents.setEvent(
                NewPostDetailTopicsEvent.PostDelete(
                    result,
                    detailId
                )
            )
        }
    }


    /**
     * 关注或取消关注帖子作者
     */
    fun focusOrNot() {
        // Runs on IO with a state snapshot and requests the opposite of isFocus. The state flips
        // only when response.code is 0, but the event is always sent. Example: isFocus false, code
        // 0 gives isFocus true and FocusUser(…, true, true); any other code leaves the state and
        // sends FocusUser(…, true, false).
        viewModelScope.launch(Dispatchers.IO) {
            val state = viewState.value
            val focus1 = !state.isFocus
            val response = CommonRepository.suspendFocusOrNot(
                focus1,
                state.userId
            )
            val isSuccess = (response.code == 0)
            if (isSuccess) {
                _viewState.setState {
                    this.copy(
                        isFocus = focus1
                    )
                }
            }


            _viewEvents.setEvent(
                NewPostDetailTopicsEvent.FocusUser(
                    state.userId,
                    state.userName,
                    focus1,
                    isSuccess
                )
            )
        }
    }


    /**
     * 给某条评论点赞或取消点赞
     *
     */
    fun likeCommentOrNot(
        comment: Comment,
        likeOrNot: Boolean,
    ) {
        // Snapshot of the loaded comments taken before the request; the action locates the comment
        // in it and updates the holder.
        val value = commentDataHolder.comments.value
        viewModelScope.launch {
            LikeCommentAction(likeOrNot, comment, value, this@NewPostDetailViewModel)()
        }
    }

    /**
     * 删除自己发布的某条评论
     */
    fun deleteComment(
        comment: Comment,
    ) {
        viewModelScope.launch {
            DeleteCommentAction(comment, this@NewPostDetailViewModel)()
        }
    }

    fun specialCommentOrNot(
        comment: Comment,
        isSpecial: Boolean,
    ) {
        val postId = viewState.value.postId
        viewModelScope.launch {
            // This three-argument call resolves to another function, not this two-argument member.
            specialCommentOrNot(postId, comment, isSpecial)
        }
    }

    //删除某条评论操作
    fun doRemoveComment(comment: Comment) {
        //删除（移除）某个评论
        commentDataHolder.removeComment(comment)
    }


    /**
     * 拉取“想拍你来说”模块信息
     */
    fun getTodayTalkTakePartInfo() {
        // Needs both an existing todayTalkModel and a post id. A null response leaves the state
        // unchanged. The new model copies the snapshot taken here, so changes made during the
        // request are overwritten.
        val todayTalkModel = _viewState.value.todayTalkModel ?: return
        val detailId = detailId ?: return
        viewModelScope.launch {
            val todayTalkTakePartInfo = CommonRepository.getTodayTalkTakePartInfo(detailId)
            if (todayTalkTakePartInfo != null) {
                val newTodayTalkModel = todayTalkModel.copy(
                    id = todayTalkTakePartInfo.id,
                    name = todayTalkTakePartInfo.name,
                    limitTimes = todayTalkTakePartInfo.limitTimes,
                    takePartTimes = todayTalkTakePartInfo.takePartTimes,
                    isTakePart = todayTalkTakePartInfo.isTakePart,
                    isShow = todayTalkTakePartInfo.isShow
                )

                _viewState.setState {
                    copy(
                        todayTalkModel = newTodayTalkModel,
                    )
                }
            }
        }
    }


    /**
     * The holder changes at once; the AddComment event follows in a coroutine.
     */
    fun addComment(comment: Comment) {
        commentDataHolder.addComment(comment)
        viewModelScope.launch {
            _viewEvents.setEvent(
                NewPostDetailTopicsEvent.AddComment
            )
        }
    }

    fun updateComments(oldComments: List<Comment>) {
        commentDataHolder.updateComments(oldComments)
    }

    fun updateAllCommentCount(allCommentCount: Int) {
        commentDataHolder.updateCommentTotalCount(allCommentCount)
    }

    /**
     * Compares as strings, so id 42 matches userId "42"; other authors are ignored.
     */
    fun updateUserFocus(id: Long, isFocus: Boolean) {
        if (viewState.value.userId != id.toString()) return
        _viewState.setState {
            this.copy(
                isFocus = isFocus
            )
        }
    }

    fun updatePostQuality(quality: String) {
        val postId = viewState.value.postId
        viewModelScope.launch {
            // The two-argument call resolves to another function, not this member.
            updatePostQuality(postId, quality)
        }
    }

    /**
     * Reads the combined state, so it reflects the last admin update from refresh.
     */
    fun isAdministrator() = viewState.value.isAdministrator
}
