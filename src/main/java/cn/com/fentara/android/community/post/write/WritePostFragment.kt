/*
 * Drives a screen for writing or editing a community post: user input goes into the
 * activity-scoped WritePostViewModel, and each widget is redrawn by observing one or more
 * properties of its viewState. onViewCreated runs one bind extension per screen area; each sets up
 * listeners that push edits to the view model and observers that redraw from state. Submission
 * goes through a network check and a login gate and then validation in doSubmit, and only then
 * calls postPostDetail. The post status then opens PostingStatusDialog, whose listener decides
 * where to navigate after success.
 */
package cn.com.fentara.android.community.post.write

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.SoftInputUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.label.PostAbleSpanOnSelectionChangeListener
import cn.com.fentara.android.common.label.TargetCharSpanProcessor
import cn.com.fentara.android.common.label.TargetCharSpanTextWatcher
import cn.com.fentara.android.common.label.atuser.AtUserSpanTargetCharSpanProcessor
import cn.com.fentara.android.common.label.atuser.toAtUserSpan
import cn.com.fentara.android.common.label.insertOrReplaceCharSequence
import cn.com.fentara.android.common.label.toCharSequence
import cn.com.fentara.android.community.activity.AllCommunityListActivity
import cn.com.fentara.android.community.atuser.ChooseAtUserDialog
import cn.com.fentara.android.community.event.CommunityUpdateEvent
import cn.com.fentara.android.community.event.WritePostEvent
import cn.com.fentara.android.community.find.CommunityDetailActivity
import cn.com.fentara.android.community.post.ChooseTopicDialog
import cn.com.fentara.android.community.post.write.adapter.MediaAdapter
import cn.com.fentara.android.community.post.write.adapter.MediaChangeListener
import cn.com.fentara.android.community.post.write.adapter.TopicAdapter
import cn.com.fentara.android.community.post.write.status.PostingStatusDialog
import cn.com.fentara.android.community.topic.SearchOrChooseTopicsActivity
import cn.com.fentara.android.community.topic.label.TopicSpanTargetCharSpanProcessor
import cn.com.fentara.android.community.topic.label.toTopicSpan
import cn.com.fentara.android.community.util.CommunityActivityUtil
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.util.FirstChatFilter
import cn.com.fentara.android.community.util.pickImageCallback
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.community.util.SwapItemTouchHelperCallback
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.util.WithEmojiLengthFilter
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.config.SelectMimeType
import com.pc.utils.permission.Permissions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Serves as the media adapter's callback for preview, add and remove, and as the span processors'
 * callback when a topic or at-user trigger is typed in the body editor.
 */
class WritePostFragment : BaseFragment(R.layout.fragment_community_write_post), MediaChangeListener,
    TargetCharSpanProcessor.MatchTargetCharAndDoAction {

    companion object {

        /**
         * Request code kept in tempRequestCode while the login screen is open, so the login result
         * knows a submit was interrupted.
         */
        private const val REQUEST_POST = 1
    }

    /**
     * Binding is only valid while the view exists, so every bind extension is called from
     * onViewCreated and uses viewLifecycleOwner for its observers.
     */
    private val binding: FragmentCommunityWritePostBinding by viewBindingFragment()

    /**
     * Scoped to the host activity, so this fragment shares one WritePostViewModel with the
     * activity and anything else in it that uses the same scope.
     */
    private val viewModel: WritePostViewModel by activityViewModels()

    /**
     * Picker results are converted one by one to WritePostMedia and handed to the view model as
     * the new selection; the picker is opened with the current selection preloaded, so the result
     * is the full list, not an addition.
     */
    private val pickMedia =
        pickImageCallback {
            handleSelectMedias(it.map { local -> local.asWritePostMedia() })
        }
    /**
     * A null result, such as when the chooser is closed without a pick, leaves the current
     * community unchanged.
     */
    private val chooseCommunity =
        registerForActivityResult(AllCommunityListActivity.ChooseCommunity()) { c ->
            c?.let { viewModel.chooseCommunity(it) }
        }
    /**
     * A null result leaves the chosen topics as they are; a non-null list is passed to
     * updateTopics.
     */
    private val chooseTopics =
        registerForActivityResult(SearchOrChooseTopicsActivity.ChooseTopics()) { topics ->
            topics?.let {
                viewModel.updateTopics(it)
            }
        }
    // 未登入，点击发布，然后登录，登录成功后继续发布的逻辑
    private val loginCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Waits until the fragment is resumed again, so doSubmit runs with a live view and
            // state after the login activity returns.
            lifecycleScope.launchWhenResumed {
                // Resubmits only when the login was started by the submit button and the user is
                // now logged in; the action passed to checkLoginAndDoAction is not kept, so this
                // path always calls doSubmit.
                if (tempRequestCode == REQUEST_POST && AccountUtils.isLogin()) {
                    doSubmit()
                }
                // Resetting to -1 makes sure a later, unrelated login result cannot trigger a
                // submit.
                tempRequestCode = -1
            }
        }
    /**
     * Built on first use from the back callback, which needs a Context, so it cannot be created
     * before the fragment is attached.
     */
    private val backDialog: CommunityAlertDialog by lazy {
        CommunityAlertDialog.Builder(requireContext()).apply {
            title("")
            content("当前编辑内容尚未发送，退出后内容无法保存，是否确认退出？")
            isOkInRight(false)
            isLeftHighlight(false)
            okText("")
            cancelText("")
            onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    // Confirming hides the keyboard and finishes the whole activity, dropping the
                    // unsent draft.
                    SoftInputUtils.closedSoftInput(requireView())
                    requireActivity().finish()
                    val from = viewModel.sourcePage
                    CommunitySensorHelper.dalbeLiaPublishExitPopUpClick("", from, true)
                }

                override fun onCancelClick() {
                    // Cancelling reopens the keyboard so the user can keep typing where they
                    // stopped.
                    SoftInputUtils.openSoftInput(requireView())
                    CommunitySensorHelper.dalbeLiaPublishExitPopUpClick("", viewModel.sourcePage, false)
                }
            })
        }.build()
    }
    /**
     * Handed to PostingStatusDialog, which calls ok after a successful post and repost to try the
     * same post again.
     */
    val statusListener: PostingStatusDialog.PostingStatusListener = object : PostingStatusDialog.PostingStatusListener {
        override fun ok() {
            // Navigation or event posting in handlePostOk must run before finish, while
            // requireContext still works.
            handlePostOk()
            requireActivity().finish()
            // Uses a main-looper Handler that does not depend on this fragment, so the update
            // event is still sent 500 ms later, after the activity has finished.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    EventBus.getDefault().post(CommunityUpdateEvent())
                },
                500
            )
        }

        override fun repost() {
            // Retries with the state already in the view model, without running the checks in
            // doSubmit again.
            viewModel.postPostDetail()
        }
    }

    /**
     * One dialog instance is created with the fragment and reused for every status change.
     */
    private val postingStatusDialog = PostingStatusDialog.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered without a lifecycle owner, so back presses go through this callback as long
        // as the dispatcher keeps it; the close button also routes here.
        requireActivity().onBackPressedDispatcher.addCallback {
            // Guards against showing the same dialog twice on repeated back presses; the click is
            // still tracked each time.
            if (backDialog.isShowing.not()) {
                backDialog.show()
            }
            trackDalbeLiaPublishPageElementClick("")
        }
    }

    /**
     * Picks the follow-up after a successful post: either an EventBus WritePostEvent for the
     * screen the user came from, or opening the post detail page. For example, with topicId 5 and
     * topics [3, 5] an event with topic 5 is posted; with topicId 5 and topics [3] the detail page
     * opens; with no topicId and no communityId the detail page opens.
     */
    private fun handlePostOk() {
        // 获取当前选择的 community
        val community = viewModel.viewState.value.community
        // 获取当前选择的话题
        val topics = viewModel.viewState.value.showChoseTopics
        // A non-null contentId means an existing post is being edited.
        val contentId = viewModel.contentId
        if (contentId != null) {
            // 编辑模式下直接进入详情页面
            CommunityDetailActivity.start(requireContext(), community?.id ?: 0, viewModel.postId, "")

        } else {
            // 如果topicId不空，使用发布话题，topic中的id来发通知
            // 否则使用选择的社区id来发通知
            // 其他的情况均进入详情页面
            val topicId = viewModel.topicId
            val handled = if (topicId != null) {
                // The event is only sent if the starting topic is still among the chosen topics
                // when posting.
                val notifyTopic = topics.find { topic -> topic.id == topicId }
                if (notifyTopic != null) {
                    EventBus.getDefault()
                        .post(WritePostEvent(community?.id, notifyTopic.id, viewModel.postId))
                } else {
                    CommunityDetailActivity.start(requireContext(), community?.id ?: 0, viewModel.postId, "")
                }
                true
            } else {
                val originCommunityId = viewModel.communityId
                if (originCommunityId != null) {
                    // The event is only sent if the user kept the community they started from;
                    // switching community leads to the detail page.
                    if (community != null && community.id == originCommunityId) {
                        EventBus.getDefault()
                            .post(WritePostEvent(community.id, null, viewModel.postId))
                    } else {
                        CommunityDetailActivity.start(requireContext(), community?.id ?: 0, viewModel.postId, "")
                    }
                    true
                } else {
                    // Neither a starting topic nor a starting community is known, so the fallback
                    // below opens the detail page.
                    false
                }
            }

            if (handled.not()) {
                CommunityDetailActivity.start(requireContext(), community?.id ?: 0, viewModel.postId, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindTop()
        binding.bindContent()
        binding.bindTitle()
        binding.bindAtUser()
        binding.bindMedias()
        binding.bindCommunity()
        binding.bindTopics()
        binding.bindTips()
        binding.bindRules()
        binding.bindForward()
        // Any scroll of the outer container hides the keyboard.
        binding.scrollview.setOnScrollChangeListener { v, _, _, _, _ ->
            SoftInputUtils.closedSoftInput(v)
        }
        // 当前页面的加载状态
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::isLoading) {
            // Switches the exception view between its loading and loaded looks.
            if (it) {
                binding.exception.loading()
            } else {
                binding.exception.loaded()
            }
        }

        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::postStatus) {
            // Any exception thrown while updating the button or showing the dialog is caught and
            // dropped.
            runCatching {
                // Submit only works while no post is in progress, which blocks double submission.
                binding.submit.isEnabled = it is WritePostStatus.PostIdle
                // The isAdded check plus the tag lookup keep a second copy from being shown when
                // status changes quickly or after the fragment is recreated.
                if (it !is WritePostStatus.PostIdle && postingStatusDialog.isAdded.not() && childFragmentManager.findFragmentByTag(
                        "PostingStatusDialog"
                    ) == null
                ) {
                    // showNow commits at once, so the next status change already sees the dialog
                    // as added.
                    postingStatusDialog.showNow(childFragmentManager, "PostingStatusDialog")
                }
            }

        }


    }



    override fun onStart() {
        // Runs on each onStart, so coming back to the screen tracks another page view.
        super.onStart()
        //进入页面后trackDalbeLiaPublishPageView埋点
        trackDalbeLiaPublishPageView()
    }

    /**
     * -1 means no pending action; it is set only while the login screen opened by
     * checkLoginAndDoAction is in progress.
     */
    internal var tempRequestCode = -1

    /**
     * Runs the action at once when logged in; otherwise remembers requestCode and opens
     * LoginActivity, whose result is handled by loginCallback.
     */
    private fun checkLoginAndDoAction(requestCode: Int, action: () -> Unit) {
        if (AccountUtils.isLogin()) {
            action()
            return
        }
        tempRequestCode = requestCode
        loginCallback.launch(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun trackDalbeLiaPublishPageView() {
        // contentId is used only for null checks and as the optional content id string in the
        // tracking call.
        val hasContentId = viewModel.contentId
        // A missing sourcePage becomes an empty string.
        val topicId = viewModel.sourcePage ?: ""
        CommunitySensorHelper.dalbeLiaPublishPageView(
            if (hasContentId != null) "" else "",
            hasContentId?.toString(),
            topicId
        )
    }

    /**
     * Shared tracking helper for clicks on page elements; it passes the content id when editing.
     */
    internal fun trackDalbeLiaPublishPageElementClick(elementName: String) {
        val hasContentId = viewModel.contentId
        CommunitySensorHelper.dalbeLiaPublishPageElementClick(
            if (hasContentId != null) "" else "",
            hasContentId?.toString(),
            elementName
        )
    }

    /**
     * Gives scrolling to a multi-line input over the outer scroll view.
     */
    private val inputTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 输入框自身可滚动时，不让外层滚动视图拦截触摸事件
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                // Stops the parent from intercepting while the finger is down and releases it on
                // ACTION_UP; returning false below keeps normal EditText touch handling.
                v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            }
            return false
        }
    }
    /**
     * The same listener serves title and body: gaining focus opens the keyboard and losing it
     * closes it.
     */
    private val inputFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            SoftInputUtils.openSoftInput(v)
        } else {
            SoftInputUtils.closedSoftInput(v)
        }
    }

    /**
     *  编辑器中有特殊字符变化(输入话题, @用户等), 变化后更新至viewModel中
     */
    internal val contentTextWatcher =TargetCharSpanTextWatcher(listOf(
        TopicSpanTargetCharSpanProcessor(this),
        AtUserSpanTargetCharSpanProcessor(this),
    ),{
        it?.let {
            // Copies the editor text with its spans into a new SpannableStringBuilder, so later
            // edits to the live Editable do not change what was stored in state.
            val spacebleString = SpannableStringBuilder(it)
            viewModel.updatePostContent(spacebleString)
        }
    } )

    /**
     * The picker result replaces the view model's selection, so removals made inside the picker
     * are applied too.
     */
    private fun handleSelectMedias(medias: List<WritePostMedia>) {
        viewModel.updateSelectMedia(medias)
    }

    /**
     * Previews the local media at index, taken from the current state, in PictureSelector's
     * preview screen.
     */
    override fun previewMedia(index: Int) {
        val localMedia = viewModel.viewState.value.selectMedias.getLocalMedias()
        PictureSelector.create(this).openPreview().setImageEngine(PictureSelectorUtils.imageEngine)
            .setSelectorUIStyle(PictureSelectorUtils.pictureSelectorUIStyle)
            .startActivityPreview(index, false, ArrayList(localMedia))
    }

    /**
     * Requests permission first and builds the gallery inside the grant callback, so the picker
     * uses the state as it is at that moment.
     */
    override fun toSelectMedia() {
        trackDalbeLiaPublishPageElementClick("")
        Permissions.checkPermissionAndRequest(
            requireContext(),
            8
        ) { _, _ ->
            val viewState = viewModel.viewState.value
            val localMedias = viewState.selectMedias.getLocalMedias()
            // Only the first item matters: any existing selection restricts the next pick to
            // images.
            val selectMedia = localMedias.elementAtOrNull(0)
            // 已有选中内容或不能选视频时只能选择图片
            val types =
                if (selectMedia == null && viewState.canChooseVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage()
            PictureSelector.create(requireContext()).openGallery(types)
                .setImageEngine(PictureSelectorUtils.imageEngine).setSelectedData(localMedias)
                .isDisplayCamera(true).isPageStrategy(true).isCameraRotateImage(true)
                .isGif(true).isMaxSelectEnabledMask(true)
                .setMaxSelectNum(9).setMaxVideoSelectNum(1)
                .setSelectorUIStyle(PictureSelectorUtils.pictureSelectorUIStyle)
                .setPermissionsInterceptListener(PictureSelectorUtils.camaraOnPermissionsInterceptListener)
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(20)
                        .setCompressListener(object : OnNewCompressListener {

                            override fun onStart() {
                            }

                            override fun onSuccess(source: String, compressFile: File) {
                                // Reports the compressed file's absolute path for the original
                                // source.
                                call?.onCallback(source, compressFile.absolutePath)
                            }

                            override fun onError(source: String, e: Throwable) {
                                // A null path tells the picker that compressing this source
                                // failed.
                                call?.onCallback(source, null)
                            }

                        }).launch()
                }).forResult(pickMedia)
        }
    }

    /**
     * Called from the adapter's delete control; state updates come back through the selectMedias
     * observer.
     */
    override fun removeMedia(file: WritePostMedia) {
        viewModel.removeMedia(file)
    }

    /**
     * Sets up the 3-column media grid with drag to reorder; the last cell is an add button when
     * canAddMedia is true.
     */
    private fun FragmentCommunityWritePostBinding.bindMedias() {
        val mediaAdapter = MediaAdapter(mediaChangeListener = this@WritePostFragment)
        val itemTouchHelper =
            ItemTouchHelper(SwapItemTouchHelperCallback(SwapItemTouchHelperCallback.OnItemPositionListener { from, to ->
                mediaAdapter.notifyItemMoved(from, to)
                viewModel.swapMediaPosition(from, to)
            }
            ))
        // No item animator, so redraws caused by state updates do not animate.
        rvMedias.itemAnimator = null
        // Layout manager that lets the outer scroll view do the scrolling.
        rvMedias.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            // 外层是滚动视图，列表自身不滚动
            override fun canScrollVertically(): Boolean = false
        }
        rvMedias.adapter = mediaAdapter
        rvMedias.addItemDecoration(GridSpacingItemDecoration(requireContext(), 4F, false))
        // 选中的多媒体内容改变
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::selectMedias,
            WritePostUiState::canChooseVideo,
            WritePostUiState::canAddMedia
        ) { selectMedias, canChooseVideo, canAddMedia ->
            mediaAdapter.canChooseVideo = canChooseVideo
            // Replaces the adapter data on every change of the three observed properties.
            mediaAdapter.data = selectMedias
            // 最后一个位置是添加按钮
            mediaAdapter.addLast(canAddMedia)
            // The grid is hidden when it has no items, neither media nor the add button.
            rvMedias.isVisible = mediaAdapter.itemCount > 0
            // 拖动排序
            itemTouchHelper.attachToRecyclerView(rvMedias.takeIf { _ ->
                mediaAdapter.itemCount > 0
            })
        }
    }


    /**
     * 提示：图片
     */
    private fun FragmentCommunityWritePostBinding.bindTips() {
        // The tip is visible only when video is allowed and at least one media item is selected;
        // for example, 2 images or 1 video show it, while an empty selection or canChooseVideo
        // false hides it.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::canChooseVideo,
            WritePostUiState::selectMedias
        ) { canChooseVideo, selectMedias ->
            val uploadMedias = selectMedias
            val uploadMediaCount = uploadMedias.size
            val uploadImageCount = uploadMedias.count { !it.isVideo }
            when {
                canChooseVideo && uploadImageCount > 0 -> {
                    ivTipsMedia.isVisible = true
                }

                canChooseVideo && uploadImageCount <= 0 && uploadMediaCount > 0 -> {
                    ivTipsMedia.isVisible = true
                }

                else -> ivTipsMedia.isVisible = false
            }
        }
    }

    /**
     *  发帖规则，编辑帖子才显示时间
     */
    private fun FragmentCommunityWritePostBinding.bindRules() {
        // Rebuilds the rules text whenever the rules or the post time changes.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::rules,
            WritePostUiState::postTime
        ) { rules, postTime ->
            val showTime = viewModel.contentId != null && !postTime.isNullOrEmpty()
            // For example, rules R with time T give R, a line break, then T; when not editing,
            // only R is shown.
            tvRules.text = if (showTime) "$rules\n$postTime" else rules
        }
    }

    /**
     * Binds the header: title text, submit state and text, and the close button.
     */
    private fun FragmentCommunityWritePostBinding.bindTop() {
        // 页面标题
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::pageTitle) {
            title.text = it
        }

        // 是否可以提交
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::canSubmit) {
            // canSubmit is a pair of a flag and a message; only the flag drives the selected look
            // here, and the button stays clickable so doSubmit can show the message.
            submit.isSelected = it.first
        }

        submit.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            // With no network the click only shows a toast; it does not track the click or start
            // login.
            if (NetworkUtils.isNetworkAvailable(requireContext()
                ).not()) {
                ToastUtils.showCenter(requireContext(),"当前无网络,请检查网络连接", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            trackDalbeLiaPublishPageElementClick("")
            // When the user is not logged in, login runs first and loginCallback resumes the
            // submit.
            checkLoginAndDoAction(REQUEST_POST, this@WritePostFragment::doSubmit)
        }
        close.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Goes through the back dispatcher so closing also asks for confirmation.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // 提交按钮文案
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::submitText) {
            submit.text = it
        }
    }

    /**
     * Title editor: input goes to the view model after each change, and state is written back only
     * when it differs.
     */
    private fun FragmentCommunityWritePostBinding.bindTitle() {
        //过滤首字母非0-9,a-z,A-Z,汉字
        val firstChatFilter = FirstChatFilter();
        // Filters run in array order: a length cap of 20 as counted by WithEmojiLengthFilter, then
        // FirstChatFilter.
        etTitle.filters = arrayOf(WithEmojiLengthFilter(20),firstChatFilter)
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // Every edit is sent to the view model as plain text.
                    viewModel.updatePostTitle(it)
                }
            }

        })
        etTitle.setOnTouchListener(inputTouchListener)
        etTitle.onFocusChangeListener = inputFocusChangeListener
        // 更新标题
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::title,
            WritePostUiState::titleEnableEdit
        ) { title, titleEnableEdit ->
            if (etTitle.text?.toString() != title) {
                // Text is only set when it differs, so an update caused by the user's own typing
                // does not reset the text or move the cursor.
                etTitle.setText(title)
                // Moves the cursor to the end after text from state is loaded.
                etTitle.setSelection(etTitle.text?.length ?: 0)
            }
            // Editing can be turned off by state, for example when editing an existing post.
            etTitle.isEnabled = titleEnableEdit
        }

    }

    private fun FragmentCommunityWritePostBinding.bindAtUser() {
        // Visibility of the at-user hint follows showAtUserTips in state.
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::showAtUserTips) {
            ivTipsAtUser.isVisible = it
        }

        tvAtUser.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Stores that the hint should no longer be shown, separately for forward mode and
            // normal mode, and hides it at once without waiting for state.
            CommunityActivityUtil.setShowWritePostAtUserTips(
                false,
                viewModel.viewState.value.isForwardMode
            )
            ivTipsAtUser.isVisible = false
            showChooseUserDialog { user ->
                binding.etText.insertOrReplaceCharSequence(user.toAtUserSpan().toCharSequence(user.labelName))
            }
        }
    }


    /**
     * Body editor: span watchers, span-aware selection, and two-way sync with contentSpannable.
     */
    private fun FragmentCommunityWritePostBinding.bindContent() {
        etText.setOnTouchListener(inputTouchListener)
        etText.onFocusChangeListener = inputFocusChangeListener
        //过滤首字母非0-9,a-z,A-Z,汉字
        val firstChatFilter = FirstChatFilter();
        etText.filters = arrayOf(firstChatFilter)
        // Observes the fragment lifecycle, so the watcher is only attached while resumed; text
        // loaded from state in the observer below happens with the watcher removed if the fragment
        // is not resumed.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // 添加TextWatcher
                    etText.addTextChangedListener(contentTextWatcher)
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                    // 移除TextWatcher
                    etText.removeTextChangedListener(contentTextWatcher)
                }
            }

        })
        // The listener from the label package reacts to cursor moves inside posted spans.
        etText.addOnSelectionChange(PostAbleSpanOnSelectionChangeListener())
        // 更新内容
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::contentSpannable) {
            // Compares plain text only, so a state update whose only change is in spans does not
            // replace the editor content.
            if (it != null && etText.text?.toString() != it.toString()) {
                etText.setText(it)
                // 光标移动到最后
                etText.setSelection(etText.text?.length ?: 0)
            }
        }
        // 内容是否可以编辑
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::contentEnableEdit,
            WritePostUiState::contentHint
        ) { contentEnableEdit, contentHint ->
            etText.isEnabled = contentEnableEdit
            // The hint follows state together with the enabled flag.
            etText.hint = contentHint
        }
    }


    // 选择的社区
    private fun FragmentCommunityWritePostBinding.bindCommunity() {
        // A null community clears the name shown.
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::community) { chose ->
            communityNameTv.text = chose?.name
        }
        community.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            trackDalbeLiaPublishPageElementClick("")
            // The current community id, or 0 when none is chosen, is passed so the chooser can
            // mark it.
            val communityId = viewModel.viewState.value.community?.id ?: 0
            val inputData = AllCommunityListActivity.ChooseCommunity.InputData().apply {
                input = communityId
                dalbeliaSource = "发布页-选择社区"
            }
            chooseCommunity.launch(inputData)
        }
    }


    // 议题
    private fun FragmentCommunityWritePostBinding.bindTopics() {
        // Each topic's remove action goes straight to viewModel.removeTopic, and the list redraws
        // from showChoseTopics.
        val topicAdapter = TopicAdapter(showMargin = false, viewModel::removeTopic)
        topics.layoutManager = object : LinearLayoutManager(requireContext()) {
            // 外层是滚动视图，列表自身不滚动
            override fun canScrollVertically(): Boolean = false
        }
        topics.itemAnimator = null
        topics.adapter = topicAdapter
        topics.addItemDecoration(
            LinearSpacingItemDecoration.Builder(requireContext(), 8F).build()
        )
        viewModel.viewState.observeState(viewLifecycleOwner, WritePostUiState::showChoseTopics) {
            topicAdapter.data = it
            // The topic list is hidden when no topic is chosen.
            topics.isVisible = it.isNotEmpty()
        }
        // 选择议题
        topic.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            trackDalbeLiaPublishPageElementClick("")
            // Passes the chosen topics and the ids that must not be offered, both read from the
            // latest state when the click happens.
            val notChooseIds =
                viewModel.viewState.value.notChooseIds
            val showChoseTopics = viewModel.viewState.value.showChoseTopics

            chooseTopics.launch(
                SearchOrChooseTopicsActivity.ChooseTopics.Option(
                    showChoseTopics,
                    notChooseIds
                )
            )
        }
    }


    /**
     * 选择转发相关的信息
     */
    private fun FragmentCommunityWritePostBinding.bindForward() {
        // 是转发，并且有转发消息时显示转发内容
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            WritePostUiState::forwardData,
            WritePostUiState::forwardContent
        ) { forwardData, forwardContent ->
            forward.root.isVisible = forwardData != null
            forward.content.text = forwardContent
        }
    }

    /**
     * Dismisses any at-user dialog already shown under the same tag before showing a new one, so
     * at most one is open.
     */
    private fun showChooseUserDialog(chooseUser: ChooseAtUserDialog.ChooseUser) {
        (childFragmentManager.findFragmentByTag("ChooseAtUserDialog") as? DialogFragment)?.let {
            it.dismiss()
        }
        ChooseAtUserDialog.newInstance().apply {
            this.chooseUser = chooseUser
            // Reopens the keyboard on the body editor after the dialog closes.
            this.doAfterDismiss = {
                UiUtils.showSoftKeyboard(binding.etText)
            }
        }.show(childFragmentManager, "ChooseAtUserDialog")
    }

    /**
     * Called by the span processors with their key; the two keys are checked separately, and an
     * unknown key does nothing, so callback is never called.
     */
    override fun matchTargetCharAndDoAction(key: String, callback: (CharSequence) -> Unit) {
        if (key == "TopicSpanSpecialCharSpanProcessor") {
            ChooseTopicDialog().apply {
                this.doAfterDismiss = {
                    UiUtils.showSoftKeyboard(binding.etText)
                }
                this.chooseTopic = ChooseTopicDialog.ChooseTopic { topic ->
                    callback.invoke(topic.toTopicSpan().toCharSequence(topic.showName))
                }
            }.show(childFragmentManager, "ChooseTopicDialog")
        }
        if (key=="AtUserSpanSpecialCharSpanProcessor"){
            showChooseUserDialog {
                // The chosen user is returned as an at-user span with labelName, like the at-user
                // button does.
                callback.invoke(it.toAtUserSpan().toCharSequence(it.labelName))
            }
        }
    }

    /**
     * Last checks before posting; each failure stops the submit, and success hands over to
     * postPostDetail, whose status drives the posting dialog.
     */
    internal fun doSubmit() {

        val viewState = viewModel.viewState.value
        // canSubmit gives the flag and the toast text to show when posting is not allowed.
        val (value, toast) = viewState.canSubmit
        if (value.not()) {
            ToastUtils.showCenter(toast, Toast.LENGTH_SHORT)
            return
        }
        if (viewState.isVideoMode) {
            val selectMedia =
                viewState.selectMedias.getLocalMedias().elementAtOrNull(0) ?: return
            // The limit is 1024 × 1024 × 1024 = 1,073,741,824 bytes; a video of exactly that size
            // is still accepted.
            if (selectMedia.size > 1024 * 1024 * 1024) {
                ToastUtils.showCenter("视频大小已超过1G，请处理后再次上传", Toast.LENGTH_SHORT)
                return
            }
        }
        viewModel.postPostDetail()
    }
}
