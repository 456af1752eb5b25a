/*
 * Holds the editable state of the post composer for new posts, edits and forwards in one
 * MutableStateFlow, and every mutator replaces that state through setState with a copied state.
 * Construction seeds the state from the screen's extras. It then starts loading the posting rules
 * and, when a post id was passed, the post's existing content; both overwrite fields once they
 * return. postPostDetail works on a snapshot of the state: it uploads the video or the images,
 * writes progress into postUiStatus, builds the request body, submits it and ends in PostSuccess
 * or PostError.
 */
package cn.com.fentara.android.community.post.write

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.Upc2Type
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.community.data.CommunityRepository
import cn.com.fentara.android.community.data.request.WritePostRequestBody
import cn.com.fentara.android.community.entity.Community
import cn.com.fentara.android.community.entity.ForwardCard
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.upload.UploadUtil
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.upload.entity.VideoEntity
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.community.vote.HotVoteModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 发帖 / 编辑帖 / 转发页的数据：入口参数来自 [WritePostActivity] 的 extras（SavedStateHandle），
 * 编辑内容保存在 [viewState]，发布时先上传图片或视频，再提交帖子，进度写入 postUiStatus。
 */
class WritePostViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /** 来源页面（埋点） */
    val sourcePage: String? = savedStateHandle.get<String>(WritePostActivity.EXTRA_SOURCE_PAGE)

    /** 编辑已有帖子时的帖子 id，新帖为 null */
    val contentId: Long? = savedStateHandle.get<Long>(WritePostActivity.EXTRA_CONTENT_ID)

    /** 入口带入的话题 id */
    val topicId: Long? = savedStateHandle.get<Long>(WritePostActivity.EXTRA_TOPIC_ID)

    /** 入口带入的社区 id */
    val communityId: Long? = savedStateHandle.get<Long>(WritePostActivity.EXTRA_COMMUNITY_ID)

    /** 发布成功后的帖子 id（未发布时为 0） */
    var postId: Long = 0L
        /**
         * Written only by postPostDetail, after the server returns an id.
         */
        private set

    /**
     * Assigned in init after the initial state is built; viewState is its read-only view for the
     * screen.
     */
    private val _viewState: MutableStateFlow<WritePostUiState>
    val viewState: StateFlow<WritePostUiState>

    init {
        // A community exists only when its id was passed. A missing name becomes an empty string,
        // while the icon URL may stay null.
        val community = communityId?.let {
            Community(
                id = it,
                name = savedStateHandle.get<String>(WritePostActivity.EXTRA_COMMUNITY_NAME).orEmpty(),
                iconUrl = savedStateHandle.get<String>(WritePostActivity.EXTRA_COMMUNITY_ICON_URL)
            )
        }
        // Without a topic id, listOfNotNull below gives an empty topic list.
        val topic = topicId?.let {
            Topic(it, savedStateHandle.get<String>(WritePostActivity.EXTRA_TOPIC_NAME).orEmpty())
        }
        val forwardCard = savedStateHandle.get<ForwardCard>(WritePostActivity.EXTRA_FORWARD_CARD)
        val vote = savedStateHandle.get<HotVoteModel>(WritePostActivity.EXTRA_VOTE)
        _viewState = MutableStateFlow(
            WritePostUiState(
                community = community,
                topics = listOfNotNull(topic),
                forwardCard = forwardCard,
                voteModel = vote,
                // 视频只能在新发的非转发帖子里选
                canChooseVideo = forwardCard == null && contentId == null,
                isEditMode = contentId != null,
            )
        )
        // Both loaders write to _viewState from coroutines in viewModelScope, so the flow must be
        // assigned before they start. loadPostDetail's first write can run before init returns.
        viewState = _viewState.asStateFlow()
        loadRules()
        contentId?.let { loadPostDetail(it) }
    }

    private fun loadRules() {
        viewModelScope.launch {
            // A failed or null rules request leaves the defaults untouched. A blank rule text also
            // keeps the current rules, while a null URL becomes an empty string.
            val rule = runCatching { CommunityRepository.writePostRule() }.getOrNull() ?: return@launch
            _viewState.setState {
                copy(
                    rules = rule.rule?.takeIf { it.isNotBlank() } ?: rules,
                    rulesUrl = rule.ruleUrl.orEmpty()
                )
            }
        }
    }

    /** 编辑帖子：用原帖内容填充编辑页 */
    private fun loadPostDetail(id: Long) {
        viewModelScope.launch {
            // isLoading stays true until the detail request returns. A null detail only clears the
            // flag and keeps what the extras provided.
            _viewState.setState { copy(isLoading = true) }
            val detail = CommunityRepository.getPostDetail(id)
            _viewState.setState {
                if (detail == null) {
                    copy(isLoading = false)
                } else {
                    // A post with a video shows that single video and none of its images;
                    // otherwise each image becomes one media entry.
                    val medias = detail.videoEntity?.let { listOf(WritePostMedia(videoEntity = it)) }
                        ?: detail.imageEntities.map { WritePostMedia(imageEntity = it) }
                    copy(
                        isLoading = false,
                        postTime = detail.showTime,
                        postTitle = detail.title,
                        postContent = SpannableStringBuilder(detail.editContent.ifBlank { detail.content }),
                        selectMedias = medias.toMutableList(),
                        community = detail.postDetailRelations.filterIsInstance<Community>().firstOrNull()
                            ?: community,
                        topics = detail.postDetailRelations.filterIsInstance<Topic>().ifEmpty { topics },
                        forwardCard = detail.forwardCard ?: forwardCard,
                        voteModel = detail.vote ?: voteModel,
                    )
                }
            }
        }
    }

    fun chooseCommunity(community: Community) {
        _viewState.setState { copy(community = community) }
    }

    /** 选择话题页返回的话题，全部视为已选 */
    fun updateTopics(topics: List<Topic>) {
        // Clearing notChooseIds marks every returned topic as chosen again.
        _viewState.setState { copy(topics = topics, notChooseIds = emptyList()) }
    }

    /** 取消选择一个话题（仍保留在列表里，只是不再提交） */
    fun removeTopic(topic: Topic) {
        _viewState.setState {
            // distinct keeps each id once: deselecting topic 5 twice still leaves [5].
            copy(notChooseIds = (notChooseIds + topic.id).distinct())
        }
    }

    fun updatePostTitle(title: String) {
        // An unchanged title returns before any new state is built.
        if (title == viewState.value.postTitle) return
        _viewState.setState { copy(postTitle = title) }
    }

    fun updatePostContent(content: SpannableStringBuilder) {
        _viewState.setState { copy(postContent = content) }
    }

    /** 相册返回的选择结果替换当前的媒体列表，最多 9 个 */
    fun updateSelectMedia(medias: List<WritePostMedia>) {
        // Items beyond the limit are dropped from the end: 12 picked items keep the first 9.
        _viewState.setState { copy(selectMedias = medias.take(MAX_MEDIA_COUNT).toMutableList()) }
    }

    fun removeMedia(media: WritePostMedia) {
        _viewState.setState {
            // Every entry equal to media is removed, not only the first.
            copy(selectMedias = selectMedias.filterNot { it == media }.toMutableList())
        }
    }

    fun swapMediaPosition(from: Int, to: Int) {
        // Works on a copy and ignores out-of-range indices. The move is a remove then an insert:
        // in [A, B, C], from 0 to 2 removes A, giving [B, C], and inserts at 2, giving [B, C, A].
        val list = viewState.value.selectMedias.toMutableList()
        if (from !in list.indices || to !in list.indices) return
        val item = list.removeAt(from)
        list.add(to, item)
        _viewState.setState { copy(selectMedias = list) }
    }

    fun updatePostStatus(status: WritePostStatus) {
        _viewState.setState { copy(postUiStatus = status) }
    }

    /**
     * 发布：先上传媒体（进度占 0..0.9），再提交帖子；任一步失败进入 PostError，可重新发布。
     */
    fun postPostDetail() {
        // The state is read once, so edits made during the upload do not reach the request.
        val state = viewState.value
        // Only an idle or failed composer may start posting, so calls made while posting or after
        // success are ignored.
        if (state.postUiStatus !is WritePostStatus.PostIdle && state.postUiStatus !is WritePostStatus.PostError) {
            return
        }
        viewModelScope.launch {
            updatePostStatus(WritePostStatus.PostStart)
            val medias = state.selectMedias.toList()
            // When a video is present, only the video is uploaded; images in the list are not
            // sent.
            val videoMedia = medias.firstOrNull { it.isVideo }
            var video: VideoEntity? = null
            val images = ArrayList<ImageEntity>()
            if (videoMedia != null) {
                // uploadVideo reports 0 to 0.8 during the file upload. 0.9 is set once the cover
                // upload has also finished.
                video = uploadVideo(videoMedia)
                if (video == null) {
                    updatePostStatus(WritePostStatus.PostError)
                    return@launch
                }
                updatePostStatus(WritePostStatus.Posting(0.9f))
            } else {
                // Images upload one at a time in list order, and the first failure aborts the
                // whole post. With no media the loop is skipped and the post goes straight to
                // submission.
                medias.forEachIndexed { index, media ->
                    val image = UploadUtil.uploadImageToUpc(
                        media, Upc2Type.getCommunityType(), getApplication(), "社区-发布动态-图片上传失败"
                    )
                    if (image == null) {
                        updatePostStatus(WritePostStatus.PostError)
                        return@launch
                    }
                    images.add(image)
                    // Progress grows evenly per image up to 0.9: with 3 images it reads 0.3, 0.6,
                    // then 0.9.
                    updatePostStatus(WritePostStatus.Posting(0.9f * (index + 1) / medias.size))
                }
            }

            val content = state.postContent
            // Mentioned users are read from the AtUserSpan spans over the whole text. Spans
            // without a user id are dropped, and repeated mentions count once.
            val atUserIds = content.getSpans(0, content.length, AtUserSpan::class.java)
                .mapNotNull { it.user.id }
                .distinct()
            val chosenTopics = state.showChoseTopicList()
            // A blank title and empty lists are passed as null rather than as empty values. Every
            // video field is null when no video was uploaded.
            val body = WritePostRequestBody(
                title = state.postTitle.takeIf { it.isNotBlank() },
                content = TagAndSpanHelper.getSpanPostString(content),
                duration = video?.duration,
                forwardingContentType = state.forwardCard?.let { "Post" },
                forwardingId = state.forwardCard?.originPostId,
                clubTags = state.community?.let { listOf(it.id.toString()) },
                images = images.takeIf { it.isNotEmpty() },
                screen = video?.screen,
                themeTags = chosenTopics.map { it.id.toString() }.takeIf { it.isNotEmpty() },
                topicId = contentId,
                videoHeight = video?.height,
                videoWidth = video?.width,
                vodId = video?.vodId,
                cover = video?.cover?.url,
                coverHeight = video?.cover?.height,
                coverWidth = video?.cover?.width,
                accountAtDTOList = atUserIds.takeIf { it.isNotEmpty() },
                voteId = state.voteModel?.id,
            )
            // A null id means the submission failed, and the composer can post again from
            // PostError.
            val id = CommunityRepository.postPostDetail(state.contentType, body)
            if (id == null) {
                updatePostStatus(WritePostStatus.PostError)
            } else {
                postId = id
                updatePostStatus(WritePostStatus.PostSuccess(id))
            }
        }
    }

    /**
     * Keeps the topics whose ids are not in notChooseIds.
     */
    private fun WritePostUiState.showChoseTopicList(): List<Topic> =
        topics.filterNot { notChooseIds.contains(it.id) }

    /** 已上传过的视频直接复用；本地视频先取上传凭证，再传到 OSS，封面取第一帧上传 */
    private suspend fun uploadVideo(media: WritePostMedia): VideoEntity? {
        // A video that already has an uploaded entity, as when editing, is reused without
        // uploading or progress updates.
        media.videoEntity?.let { return it }
        // Without a local file there is nothing to upload, and the caller turns the null into
        // PostError.
        val local = media.localMedia ?: return null
        val context = getApplication<Application>()
        val fileName = local.fileName ?: "video.mp4"
        val sign = UploadUtil.getVideoSign(
            mimeType = local.mimeType,
            application = "community",
            fileName = fileName,
            frontEndLocation = "社区-发布动态-视频上传失败"
        ) ?: return null
        // A nonzero return code from the sign request counts as failure.
        if (sign.retCode != 0) return null
        // The size is read from the file itself, falling back to the size recorded in the picked
        // media.
        val size = UploadUtil.getStatSize(context, local.availablePath) ?: local.size
        val input = UploadUtil.getInputStreamFromUri(context, local.availablePath) ?: return null
        // use closes the input stream once the upload returns or throws.
        val uploaded = input.use {
            UploadUtil.uploadVideoToOss(
                sign, it, size, fileName, local.mimeType, "社区-发布动态-视频上传失败"
            ) { written: Long, total: Long ->
                if (total > 0) {
                    // The total check avoids dividing by zero. 40 of 100 bytes written reports 0.8
                    // × 40 / 100 = 0.32.
                    updatePostStatus(WritePostStatus.Posting(0.8f * written / total))
                }
            }
        } ?: return null
        // A missing return code is treated as success; only a nonzero one fails.
        if (uploaded.retCode != null && uploaded.retCode != 0) return null
        // The cover comes from the same media. A failed cover upload does not stop the post; it
        // only leaves cover null.
        val cover = UploadUtil.uploadImageToUpc(
            media, Upc2Type.getCommunityType(), context, "社区-发布动态-封面上传失败"
        )
        return VideoEntity(
            duration = local.duration,
            width = local.width,
            height = local.height,
            vodId = sign.ossFile ?: uploaded.originalFile ?: return null,
            cover = cover,
            videoUrl = uploaded.originalFile
        )
    }

    companion object {
        const val MAX_MEDIA_COUNT = 9
    }
}
