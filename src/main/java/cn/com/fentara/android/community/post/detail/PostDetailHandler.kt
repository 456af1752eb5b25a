/*
 * Turns taps on a post detail screen into dialogs, navigation, share sheets and view-model calls;
 * it implements CommentInteraction, so comment-list callbacks land here too. Each handler reads
 * the current viewModel.viewState and sends the resulting change back to viewModel. Most post and
 * comment actions first pass checkAuditStatus and then checkLoginAndDoAction. When the user is
 * logged out, that gate saves a request code (and, for comment actions, tempComment) and launches
 * login, and handleLogin later replays the saved action. Only one instance each of the alert,
 * bottom-action and write-comment dialogs is held at a time, and a new one replaces the old.
 */
package cn.com.fentara.android.community.post.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import cn.com.dalbelia.android.browser.comment.CommentInteraction
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.dalbelia.android.browser.data.entity.ContentType
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.activity
import cn.com.fentara.android.browser.utils.fragmentManager
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.community.bean.PostShareApiModel
import cn.com.fentara.android.community.comment.WriteCommentDialog
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.entity.AdminInfo
import cn.com.fentara.android.community.entity.Community
import cn.com.fentara.android.community.entity.ForwardCard
import cn.com.fentara.android.community.entity.PostDetailRelation
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.find.CommunityDetailActivity
import cn.com.fentara.android.community.fragment.BaseCommunityFragment
import cn.com.fentara.android.community.post.reason.ReasonDialog
import cn.com.fentara.android.community.post.write.WritePostActivity
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.share.bean.ShareTargetBean
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity
import cn.com.fentara.android.community.topic.SearchOrChooseTopicsActivity
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.widget.PostShareView
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.community.widget.dialog.CommunityBottomActionDialog
import cn.com.fentara.android.personal.home.PersonalHomeActivity
import com.aliyun.svideo.common.utils.pcutils.DialogUtils
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostDetailHandler(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: NewPostDetailViewModel,
    private val loginCallback: ActivityResultLauncher<Void?>? = null,
    private val changeTopicCallback: ActivityResultLauncher<SearchOrChooseTopicsActivity.ChooseTopics.Option>? = null,
) : CommentInteraction {

    /**
     * Shared by every confirm dialog; each builder first dismisses the previous one so two
     * confirmations never stack.
     */
    private var alertDialog: CommunityAlertDialog? = null
    private var writeCommentDialog: WriteCommentDialog? = null
    private var bottomActionDialog: CommunityBottomActionDialog? = null
    private var shareModule: ShareModule? = null

    /**
     * Pending login state: the comment and request code of the action to replay once login
     * succeeds. Both are reset to null and -1 after handleLogin runs.
     */
    private var tempComment: Comment? = null
    private var tempRequestCode: Int = -1
    /**
     * Cached share-card data. It is filled on the first successful fetch in doPicShare, so later
     * picture shares skip the request.
     */
    var postShareApiModel: PostShareApiModel? = null

    /**
     * Built eagerly; showPostPicShareView attaches it to the activity content root the first time
     * it is needed.
     */
    val postShareView = PostShareView(context)

    /**
     * Must be called with the login result after loginCallback returns. On failure the pending
     * action is dropped. On success the state is refreshed, then the saved action replays, so it
     * reads up-to-date flags such as isFocus or isLike.
     */
    suspend fun handleLogin(isLogin: Boolean) {
        if (!isLogin) {
            tempComment = null
            tempRequestCode = -1
            return
        }
        viewModel.refresh()
        delay(100)
        when (tempRequestCode) {
            // Passing true makes the replay idempotent: if the refreshed state already shows a
            // follow or a like, the replay follows or likes and never toggles it off.
            requestFocus -> doFocusOrNotImpl(true)
            requestPostLike -> doLikeOrNotImpl(true)
            requestCommentLike -> doCommentLikeOrNotImpl(true)
            requestPostComment -> doCommentPostImpl()
            requestReplyComment -> doReplyCommentImpl()
            requestForward -> doForwardImpl()
        }
        // Cleared only after the replay, because the comment-like and reply impls read
        // tempComment.
        tempComment = null
        tempRequestCode = -1
    }

    /**
     * Forwards a topic list, such as one picked in the topic chooser, straight to the view model.
     */
    fun handleUpdateTopics(topics: List<Topic>) = viewModel.editTopics(topics)

    /**
     * Two separate type checks; a relation that is neither Community nor Topic is ignored without
     * tracking.
     */
    fun navigateToPostDetailRelationDetail(relation: PostDetailRelation) {
        if (relation is Community) {
            trackClick("关联区-关联社区", "社区", relation.id.toString())
            CommunityDetailActivity.start(context, relation.id, "动态详情页-关联区")
        }
        if (relation is Topic) {
            trackClick("关联区-关联话题", "话题", relation.id.toString())
            CommunityTopicDetailActivity.start(context, relation.id, "动态详情页-关联区")
        }
    }

    /**
     * Asks for confirmation before deleting the post; the list is only changed when OK is pressed.
     */
    private fun doDeletePost() {
        alertDialog?.dismiss()
        alertDialog = CommunityAlertDialog.Builder(context)
            .title("是否删除该内容")
            .content("删除后内容无法恢复，请谨慎操作哦")
            .onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    viewModel.deletePost()
                }

                override fun onCancelClick() {}
            })
            .build()
        alertDialog?.show()
    }

    fun doFocusOrNot() {
        trackClick("作者信息区-关注按钮", "用户", viewModel.viewState.value.userId)
        checkLoginAndDoAction(requestFocus) { doFocusOrNotImpl() }
    }

    /**
     * Only the login gate is used. When logged in the action is empty; when logged out requestVote
     * is stored, and handleLogin has no branch for it, so after login only the refresh runs.
     */
    fun doVoteForLogin(){
        checkLoginAndDoAction(requestVote) { }
    }

    /**
     * When ignoreHasFocus is true (login replay) and the user is already followed, nothing
     * happens. Otherwise a current follow asks for confirmation before unfollowing, while a new
     * follow is sent at once.
     */
    private fun doFocusOrNotImpl(ignoreHasFocus: Boolean = false) {
        val hasFocus = viewModel.viewState.value.isFocus
        if (hasFocus && ignoreHasFocus) return
        if (hasFocus) {
            alertDialog?.dismiss()
            alertDialog = CommunityAlertDialog.Builder(context)
                .content("是否取消关注该用户？")
                .onCommunityAlertDialogButtonListener(object :
                    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                    override fun onOkClick() {
                        viewModel.focusOrNot()
                    }

                    override fun onCancelClick() {}
                })
                .build()
            alertDialog?.show()
        } else {
            viewModel.focusOrNot()
        }
    }

    fun doLikeOrNot() {
        if (!checkAuditStatus()) return
        trackClick("吸底操作栏-动态点赞")
        checkLoginAndDoAction(requestPostLike) { doLikeOrNotImpl() }
    }

    /**
     * A null likeOrNot toggles the current state, and an explicit value is used as is. For
     * example, with isLike false and no argument it sends true.
     */
    private fun doLikeOrNotImpl(likeOrNot: Boolean? = null) {
        val hasLike = viewModel.viewState.value.isLike
        viewModel.likePostOrNot(likeOrNot ?: !hasLike)
    }

    fun doCommentPost() {
        if (!checkAuditStatus()) return
        checkLoginAndDoAction(requestPostComment) { doCommentPostImpl() }
    }

    /**
     * Reuses the held dialog by updating its option. The tag combines the post content type and
     * postId, so the findFragmentByTag check keeps the same dialog from being shown twice.
     */
    private fun doCommentPostImpl() {
        val postId = viewModel.viewState.value.postId
        val option = WriteCommentDialog.Option(
            postId,
            ContentType.Post.value,
            WriteCommentDialog.DEFAULT_HINT,
            null,
            true
        )
        val tag = "WriteCommentDialog" + ContentType.Post.value + postId
        if (writeCommentDialog == null) {
            writeCommentDialog = WriteCommentDialog.newInstance(option)
        } else {
            writeCommentDialog?.updateOption(option)
        }
        writeCommentDialog?.writeCommentResultListener = (object : WriteCommentDialog.WriteCommentResultListener {
            // Dropping the dialog on success makes the next comment start from a fresh instance;
            // on failure the instance is kept and reused.
            override fun success(comment: Comment, atUserCount: Int) {
                writeCommentDialog = null
                viewModel.addComment(comment)
                CommunitySensorHelper.contentComment(
                    postId.toString(),
                    "动态",
                    "一级评论",
                    "动态详情页",
                    true,
                    atUserCount
                );
            }

            override fun fail() {
                CommunitySensorHelper.contentComment(
                    postId.toString(),
                    "动态",
                    "一级评论",
                    "动态详情页",
                    false,
                    0
                );
            }
        })
        if (fragmentManager.findFragmentByTag(tag) == null) writeCommentDialog?.show(
            fragmentManager,
            tag
        )
    }

    /**
     * Returns true only for audit statuses other than 1, 2, 3 and 4, and shows the matching toast
     * unless showToast is false. Statuses 2 and 4 share one message.
     */
    fun checkAuditStatus(showToast: Boolean = true): Boolean {
        return when (viewModel.viewState.value.auditStatus) {
            1 -> {
                if (showToast) ToastUtils.showCenter("内容审核中", 0)
                false
            }

            3 -> {
                if (showToast) ToastUtils.showCenter("解码失败", 0)
                false
            }

            2, 4 -> {
                if (showToast) ToastUtils.showCenter("审核未通过", 0)
                false
            }

            else -> true
        }
    }

    /**
     * The opposite sense of checkAuditStatus: true means the action is blocked, here only when
     * auditStatus is 4.
     */
    fun checkPutBackStatus():Boolean{
        if (viewModel.viewState.value.auditStatus == 4) {
            ToastUtils.showCenter("内容打回修改中", 0)
            return true
        }
        return false
    }


    /**
     * Renders the share card off screen into a bitmap. The view is added once, invisible and 375
     * dp wide, to the activity content root; a non-Activity context skips attaching it. The
     * drawing happens in the bindData callback, after the data is bound.
     */
    private fun showPostPicShareView(postShareApiModel: PostShareApiModel) {
        if (postShareView.parent == null && context is Activity) {
            (context.findViewById(android.R.id.content) as ViewGroup).addView(
                postShareView,
                ViewGroup.LayoutParams(Res.dp2px(375f), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            postShareView.visibility = View.INVISIBLE
        }
        shareModule?.changePicShareType(ShareListFinal.TopPostPicShareList, emptyList())
        postShareView.bindData(postShareApiModel) {
            // Width is exact at 375 dp, and height may grow up to ten screen heights, so long
            // posts are captured whole before layout and the drawing cache.
            postShareView.measure(
                View.MeasureSpec.makeMeasureSpec(Res.dp2px(375f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    ScreenUtil.getScreenHeight(
                        DalbeliaBrowser.context
                    ) * 10, View.MeasureSpec.AT_MOST))
            postShareView.layout(0, 0, postShareView.measuredWidth, postShareView.measuredHeight)
            postShareView.isDrawingCacheEnabled = true
            postShareView.buildDrawingCache()
            val drawingCache: Bitmap = postShareView.drawingCache
            shareModule?.setBitmap(drawingCache)
        }
    }

    /**
     * If the fetch returns null, nothing is cached and a toast asks for a retry, so the next tap
     * requests again.
     */
    private fun doPicShare() {
        if (postShareApiModel != null) {
            showPostPicShareView(postShareApiModel!!)
        } else {
            CommonRepository.getIssueShareDetail(viewModel.detailId.toString()){ bean ->
                if (bean != null) {
                    postShareApiModel = bean
                    showPostPicShareView(bean)
                } else {
                    ToastUtils.show("请求失败，请重试")
                }
            }
        }
    }

    // directShareWx：是否直接分享微信
    fun showMore(elementName: String, directShareWx: Boolean = false) {
        val uiState = viewModel.viewState.value
        if (directShareWx) {
            // check wechat is installed
            val isInstalled = UmShareUtil.isWXAppInstalled(context)
            if (!isInstalled) {
                ToastUtils.show("未安装微信")
                return
            }
        }

        if (uiState.detailStatus != DetailStatus.DetailLoaded) return
        trackClick(elementName)

        // 构建 Module 如果没有的话
        if (shareModule == null) {
            shareModule = ShareModule(context)
        }

        val isAuthor = uiState.isPostAuthor
        val shareContent = uiState.shareContent
        val firstActions: List<ShareTargetBean> = ShareListFinal.TopPostShareList
        // Order of the second row: Forward, Copy, the admin actions for administrators, then
        // Delete for the author or Report for anyone else.
        val secondActions: MutableList<ShareTargetBean> = mutableListOf<ShareTargetBean>()
        secondActions.add(ShareListFinal.Forward)
        secondActions.add(ShareListFinal.Copy)
        if (uiState.isAdministrator) {
            secondActions.addAll(ShareListFinal.AdminActionList)
        }
        if (isAuthor) {
            secondActions.add(ShareListFinal.Delete)
        } else {
            secondActions.add(ShareListFinal.Report)
        }
        val actions = secondActions.toList()
        shareModule?.showShareView(
            0,
            shareContent,
            firstActions,
            actions,
            !directShareWx) {
            // Maps the tapped share target to its handler; other targets only reach the
            // contentShare tracking below.
            when (it.shareTarget) {
                9 -> doForward()
                10 -> doReport()
                11 -> doDeletePost()
                13 -> doPicShare()
                15 -> doChangeQuality()
                16 -> doReject()
                17 -> doAdminDelete()
                18 -> doEditTopics()
            }
            CommunitySensorHelper.contentShare( viewModel.viewState.value.postId.toString(),
                "动态",
                "动态详情页",
                CommunityContentUtils.getShareType(it))
        }
        shareModule?.setClickableCallback { bean ->
            when (bean.shareTarget) {
                // Forward and report targets are clickable only while checkAuditStatus passes, and
                // it shows the reason toast otherwise.
                9, 10 -> checkAuditStatus()
                else -> true
            }
        }
        shareModule?.setGetShareInfoCallbacks(object : ShareModule.OnGetShareInfoCallbacks {
            override fun getShareTitle(target: Int): String {
                return when (target) {
                    // For targets 1 and 3 the title is the HTML-stripped title, or the content
                    // when the title is empty, cut by getShareContentByLimit. A blank result falls
                    // back to a fixed text.
                    1, 3 -> {
                        val state = viewModel.viewState.value
                        val shareTitle = CommunityContentUtils.getShareContentByLimit(
                            StringUtils.fromHtml(if (TextUtils.isEmpty(state.title)) state.content else state.title)
                        )
                        shareTitle.ifBlank { "给你分享了一条动态" }
                    }
                    else -> ""
                }
            }

            override fun getShareContent(target: Int): String {
                return when (target) {
                    1, 3 -> {
                        "@${viewModel.viewState.value.userName} 的动态\n来自 太平洋汽车社区"
                    }
                    5 -> {
                        val shareContent = StringUtils.fromHtml(viewModel.viewState.value.content).ifBlank { "给你分享了一条动态" }
                        // Content longer than 30 characters is cut. For example, 45 characters
                        // become the first 30 plus "...", while 30 or fewer stay whole.
                        val shorter = if (shareContent.length > 30) shareContent.substring(0, 30) + "..." else shareContent
                        "#太平洋汽车社区#${shorter}。查看原文：${BaseCommunityFragment.getShareUrlByAd(viewModel.viewState.value.shareContent?.wapUrl, target)}"
                    }
                    else -> ""
                }
            }

            override fun getShareUrl(target: Int): String {
                return BaseCommunityFragment.getShareUrlByAd(viewModel.viewState.value.shareContent?.wapUrl, target)
            }
        })
        // Reports the share task for this post; a null detailId is sent as 0.
        shareModule?.setShareSuccessCallback {
            CommonRepository.doShareTask("Post", viewModel.detailId?:0L)
        }
        // For a direct share the sheet is configured with the last flag false and then shared at
        // once to the Wx target.
        if (directShareWx) {
            shareModule?.share2Target(ShareListFinal.Wx)
        }

    }

    /**
     * doReject, doAdminDelete and doRevokeComment follow one pattern. Each needs a fragment
     * manager from context and a non-empty reason list from adminInfo, otherwise it returns
     * silently. They differ in the options and the code passed to ReasonDialog.
     */
    private fun doReject() {
        val fm = context.fragmentManager ?: return
        val uiState = viewModel.viewState.value
        val options = uiState.adminInfo?.postOperateReasonOptions ?: emptyList()
        if (options.isEmpty()) return
        ReasonDialog.newInstance(uiState.postId, 1, options) {
            // The completion callback is not a coroutine, so the refresh is launched in
            // viewModelScope.
            viewModel.viewModelScope.launch { viewModel.refresh() }
        }.show(fm, "ReasonDialog")
    }

    private fun doAdminDelete() {
        val fm = context.fragmentManager ?: return
        val uiState = viewModel.viewState.value
        val options = uiState.adminInfo?.postDelReasonOptions ?: emptyList()
        if (options.isEmpty()) return
        ReasonDialog.newInstance(uiState.postId, 2, options) {
            viewModel.viewModelScope.launch { viewModel.refresh() }
        }.show(fm, "ReasonDialog")
    }

    /**
     * Confirms the chosen quality before sending option.type to the view model.
     */
    private fun doChangeQualityImpl(option: AdminInfo.AdminOption) {
        alertDialog?.dismiss()
        alertDialog = CommunityAlertDialog.Builder(context)
            .title("是否调整为内容质量")
            .content(option.name)
            .cancelText("返回")
            .isLeftHighlight(false)
            .isOkInRight(false)
            .onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    viewModel.updatePostQuality(option.type)
                }

                override fun onCancelClick() {}
            })
            .build()
        alertDialog?.show()
    }

    /**
     * One row per quality option. The row equal to the current quality gets a color override and
     * false as its last flag, while the others get null and true. With no options the sheet is not
     * shown.
     */
    private fun doChangeQuality() {
        val options = viewModel.viewState.value.adminInfo?.postQualityOptions ?: emptyList()
        if (options.isEmpty()) return
        bottomActionDialog?.dismiss()
        val currentQuality = viewModel.viewState.value.quality
        val bottomActions: MutableList<CommunityBottomActionDialog.CommunityBottomAction> =
            mutableListOf()
        options.forEach { option ->
            val isCheck = option.type == currentQuality
            bottomActions.add(CommunityBottomActionDialog.CommunityBottomAction(
                option.name,
                null,
                if (isCheck) context.getColor(cn.com.dalbelia.android.browser.R.color.color_D5D5D8) else null,
                !isCheck
            ) {
                doChangeQualityImpl(option)
            })
        }
        bottomActionDialog =
            CommunityBottomActionDialog.newInstance(context, bottomActions, 3)
        bottomActionDialog?.show()
    }

    private fun doRevokeComment(comment: Comment) {
        val fm = context.fragmentManager ?: return
        val uiState = viewModel.viewState.value
        val options = uiState.adminInfo?.commentStopReasonOptions ?: emptyList()
        if (options.isEmpty()) return
        // On completion the comment is removed locally rather than reloading the whole post.
        ReasonDialog.newInstance(comment.id, 3, options) {
            viewModel.doRemoveComment(comment)
        }.show(fm, "ReasonDialog")
    }

    private fun doReport() {
        DialogUtils.showReportDialog(context) { _, _ ->

        }
    }

    /**
     * Called from the share sheet; it checks the audit state again, then the login gate with
     * requestForward.
     */
    private fun doForward() {
        if (!checkAuditStatus()) return
        checkLoginAndDoAction(requestForward) { doForwardImpl() }
    }

    /**
     * The card text is the title and the content joined with no separator.
     */
    private fun doForwardImpl() {
        val uiState = viewModel.viewState.value
        val card = ForwardCard(
            uiState.postId,
            uiState.userName,
            "${uiState.title}${uiState.content}",
            uiState.isVideoDetail
        )
        WritePostActivity.startFromForwardCard(context, card)
    }

    private fun doCommentDelete(comment: Comment) {
        alertDialog?.dismiss()
        alertDialog = CommunityAlertDialog.Builder(context)
            .title("提示")
            .content("是否确认删除此评论？")
            .onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    viewModel.deleteComment(comment)
                }

                override fun onCancelClick() {}
            })
            .build()
        alertDialog?.show()
    }

    /**
     * The put-back check runs first, so status 4 shows its own toast instead of the generic
     * status-4 toast in checkAuditStatus. The comment is stored before the gate so a login replay
     * can find it.
     */
    private fun doCommentLikeOrNot(comment: Comment) {
        if (checkPutBackStatus()) return
        if (!checkAuditStatus()) return
        trackClick("评论区-评论点赞")
        tempComment = comment
        checkLoginAndDoAction(requestCommentLike) { doCommentLikeOrNotImpl() }
    }

    /**
     * Reads the comment from tempComment, so it returns at once if the pending comment was already
     * cleared.
     */
    private fun doCommentLikeOrNotImpl(likeOrNot: Boolean? = null) {
        val comment = tempComment ?: return
        viewModel.likeCommentOrNot(comment, likeOrNot ?: !comment.isLike)
    }

    private fun doReplyComment(comment: Comment) {
        if (checkPutBackStatus()) return
        if (!checkAuditStatus()) return
        trackClick("评论区-评论卡片")
        tempComment = comment
        checkLoginAndDoAction(requestReplyComment) { doReplyCommentImpl() }
    }

    /**
     * A reply to a sub-comment uses that sub-comment's parentId, and a reply to a top-level
     * comment uses its own id, so every reply attaches to a top-level thread. For example,
     * sub-comment 7 under comment 3 gives target 7 and parentId 3.
     */
    private fun doReplyCommentImpl() {
        val reply = tempComment ?: return

        val parentId = if (reply.isSubComment) reply.parentId else reply.id

        val tag = "WriteCommentDialog" + ContentType.Comment.value + reply.id
        val option = WriteCommentDialog.Option(
            reply.id,
            ContentType.Comment.value,
            hint = "回复@${reply.senderUser.userName}",
            parentId,
            false
        )
        // Any showing dialog is dismissed before its option is swapped, so a post-comment dialog
        // does not stay open with reply settings.
        writeCommentDialog?.dismiss()
        if (writeCommentDialog == null) {
            writeCommentDialog = WriteCommentDialog.newInstance(option)
        } else {
            writeCommentDialog?.updateOption(option)
        }

        val id = viewModel.viewState.value.postId
        writeCommentDialog?.writeCommentResultListener = (object : WriteCommentDialog.WriteCommentResultListener {
            override fun success(comment: Comment, atUserCount: Int) {
                writeCommentDialog = null
                CommunitySensorHelper.contentComment(
                    id.toString(),
                    "动态",
                    "二级评论",
                    "动态详情页",
                    true,
                    atUserCount
                );
                viewModel.addComment(comment)
            }

            override fun fail() {
                CommunitySensorHelper.contentComment(
                    id.toString(),
                    "动态",
                    "二级评论",
                    "动态详情页",
                    false,
                    0
                )
            }

        })
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // Any exception thrown while showing the dialog is swallowed by runCatching.
            runCatching {
                writeCommentDialog?.show(fragmentManager, tag)
            }
        }
    }

    /**
     * The toast is shown even when the clipboard service is unavailable and nothing was copied.
     */
    private fun doCopy(text : String) {
        val clipboardManager =
            ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager?.setPrimaryClip(clipData)
        ToastUtils.showCenter("复制成功", 0)
    }

    /**
     * Runs only when a changeTopicCallback was given. It preselects the post's current Topic
     * relations and sets no limit on the count.
     */
    private fun doEditTopics() {
        changeTopicCallback?.run {
            val exist = viewModel.viewState.value.postDetailRelations.filterIsInstance<Topic>()
            launch(
                SearchOrChooseTopicsActivity.ChooseTopics.Option(
                    hasChoseTopics = exist,
                    maxCount = Int.MAX_VALUE,
                    scene = SearchOrChooseTopicsActivity.SCENE_ADMIN_UPDATE_TOPIC
                )
            )
        }
    }

    /**
     * Blank or null ids are ignored before tracking. contentId defaults to the id, and the
     * userName passed on is the post author's name from viewState.
     */
    fun navigateToUserPage(id: String?, elementName: String, sourcePage: String, contentType: String? = "用户", contentId: String? = id) {
        if (id.isNullOrBlank()) return
        trackClick(elementName, contentType, contentId)
        val userName = viewModel.viewState.value.userName
        CommunityContentUtils.toPersonPage(context, id, userName, sourcePage)
    }

    /**
     * 正文插入话题点击跳转
     */
    fun buildInsertedTopicClick(urlSpan: URLSpan) = View.OnClickListener {
        trackClick("正文区-正文插入话题")
        val url = urlSpan.url
        // Tracking happens before this check, so a click with no activity is still counted; the
        // source label depends on whether the URL holds the topic-detail scheme.
        val activity = context.activity ?: return@OnClickListener
        AppUriJumpUtils.dispatchByUrl(
            activity, null, url, 0,
            if (url?.contains("pcautobrowser://topicDetail") == true) "动态详情页-正文插入话题" else "动态详情页"
        )
    }

    /**
     * The span URL wins; if it is blank the user id opens the personal home page, and if both are
     * blank nothing happens. Tracking runs only after an activity is found.
     */
    fun buildInsertedAtUserClick(userSpan: AtUserSpan) = View.OnClickListener {
        val url = userSpan.url
        val id = userSpan.user.id?.toString() ?: ""
        val activity = context.activity ?: return@OnClickListener
        trackClick("正文区-@模块")
        if (url.isNotBlank()) {
            AppUriJumpUtils.dispatchByUrl(activity, null, url, 0)
        } else if (id.isNotBlank()) PersonalHomeActivity.start(activity, id)
    }

    /**
     * Builds the comment menu from three flags. Managers get feature or unfeature on top-level
     * comments only, and copy is always present. Own comments get delete; others get report and,
     * for managers, takedown. For example, a manager on someone else's non-hot top-level comment
     * sees four actions.
     */
    private fun showCommentActionMore(comment: Comment) {
        trackClick("评论区-评论卡片")
        bottomActionDialog?.dismiss()
        // Ownership is an id string comparison with the logged-in account.
        val isMineComment = comment.senderUser.id.toString() == AccountUtils.getUserId()
        val hasSpecial = comment.isHot
        val isManager = viewModel.isAdministrator()
        // 精选
        val specialBottomAction =
            CommunityBottomActionDialog.CommunityBottomAction("精选", cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_special) {
                doCommentSpecial(comment)
            }
        // 取消精选
        val cancelSpecialBottomAction =
            CommunityBottomActionDialog.CommunityBottomAction("撤销精选", cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_no_special) {
                doCancelCommentSpecial(comment)
            }
        // 复制
        val copyAction = CommunityBottomActionDialog.CommunityBottomAction("复制", cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_copy) {
            doCopy(comment.content)
        }
        // 删除
        val deleteAction = CommunityBottomActionDialog.CommunityBottomAction("删除",
            cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_delete, context.getColor(com.aliyun.demo.R.color.main_color)
        ) {
            doCommentDelete(comment)
        }
        // 举报
        val reportAction = CommunityBottomActionDialog.CommunityBottomAction("举报", cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_spam) {
            doReport()
        }
        // 下架
        val removeAction = CommunityBottomActionDialog.CommunityBottomAction("下架", cn.com.dalbelia.android.browser.R.drawable.ic_bottom_action_removed) {
            doRevokeComment(comment)
        }
        val actions = mutableListOf<CommunityBottomActionDialog.CommunityBottomAction>()
        if (isManager && !comment.isSubComment) {
            if (!hasSpecial) {
                actions.add(specialBottomAction)
            } else {
                actions.add(cancelSpecialBottomAction)
            }
        }
        actions.add(copyAction)
        if (isMineComment) {
            actions.add(deleteAction)
        } else {
            actions.add(reportAction)
            if (isManager) actions.add(removeAction)
        }
        bottomActionDialog = CommunityBottomActionDialog.newInstance(context, actions)
        bottomActionDialog?.show()
    }

    /**
     * Both featuring dialogs confirm first and then call specialCommentOrNot with true to feature
     * or false to unfeature.
     */
    private fun doCommentSpecial(comment: Comment) {
        alertDialog?.dismiss()
        alertDialog = CommunityAlertDialog.Builder(context)
            .title("对该评论加入精选评论？")
            .okText("精选评论")
            .cancelText("返回")
            .isLeftHighlight(false)
            .isOkInRight(false)
            .onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    viewModel.specialCommentOrNot(comment, true)
                }

                override fun onCancelClick() {}
            })
            .build()
        alertDialog?.show()
    }

    private fun doCancelCommentSpecial(comment: Comment) {
        alertDialog?.dismiss()
        alertDialog = CommunityAlertDialog.Builder(context)
            .title("对该评论撤销精选评论？")
            .okText("撤销精选")
            .cancelText("返回")
            .isLeftHighlight(false)
            .isOkInRight(false)
            .onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    viewModel.specialCommentOrNot(comment, false)
                }

                override fun onCancelClick() {}
            })
            .build()
        alertDialog?.show()
    }

    /**
     * Logged in: the action runs now. Logged out: only the request code is saved and login is
     * launched. Without a loginCallback nothing visible happens, though the code stays set.
     */
    private fun checkLoginAndDoAction(requestCode: Int, action: () -> Unit) {
        if (AccountUtils.isLogin()) {
            action()
        } else {
            tempRequestCode = requestCode
            // launch to login page
            loginCallback?.launch(null)
        }
    }

    /**
     * Every click event carries the current postId and postType, plus the optional content type
     * and id.
     */
    fun trackClick(elementName: String, contentType:String? = null, contentId: String? = null) {
        val value = viewModel.viewState.value
        CommunitySensorHelper.dalbeLiaCommunityPostElementClick(
            value.postId.toString(),
            value.postType,
            contentType,
            contentId,
            elementName
        )
    }

    /**
     * At-mention taps send null content type and id; user-info taps send "用户" and the user's id.
     */
    override fun toUserPage(user: AppUser, fromAt: Boolean) {
        val id = user.id?.toString()
        navigateToUserPage(
            id, if(fromAt) "评论区-@模块" else "评论区-用户信息", "动态详情页-评论区",
            if (!fromAt) "用户" else null,
            if (!fromAt) id else null
        )
    }

    override fun reply(comment: Comment) = doReplyComment(comment)

    override fun likeOrDislike(comment: Comment) = doCommentLikeOrNot(comment)

    override fun showMore(comment: Comment) = showCommentActionMore(comment)

    /**
     * The index is not used; only the comment is passed on.
     */
    override fun showOrHideAllSubComments(index: Int, comment: Comment) {
        viewModel.showOrHideAll(comment)
    }

    override fun updateList(comments: List<Comment>) {
        viewModel.updateComments(comments)
    }

    override fun updateAllCommentCount(allCommentCount: Int) {
        viewModel.updateAllCommentCount(allCommentCount)
    }

    /**
     * Request codes saved by checkLoginAndDoAction and matched in handleLogin; each must stay
     * distinct, because -1 means nothing is pending.
     */
    companion object {
        private const val requestFocus = 0
        private const val requestPostLike = 1
        private const val requestCommentLike = 2
        private const val requestPostComment = 3
        private const val requestReplyComment = 4
        private const val requestForward = 5
        private const val requestVote = 6
    }
}
