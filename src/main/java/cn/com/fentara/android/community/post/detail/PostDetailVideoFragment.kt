/*
 * Shows a video post's detail screen. It owns one player and wires it to a portrait layout and a
 * landscape full-screen layout, then renders the post's author, text, counts and actions from the
 * activity-scoped view model's state. View model state reaches views through observeState
 * callbacks, while the player's info and size callbacks drive the progress bar and the
 * isHorizontalVideo flow. enterFullScreen and exitFullScreen only request an orientation;
 * onConfigurationChanged then swaps the visible layout, updates isInLandscape for the insets and
 * tap handlers, and arms the back callback. User actions go to a PostDetailHandler built in
 * onCreate; the player is configured in onAttach, attached in onViewCreated and stopped and
 * released in onDestroy.
 */
package cn.com.fentara.android.community.post.detail

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentPostVideoDetailBinding
import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailHorizontalBinding
import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.common.label.replaceSpan
import cn.com.fentara.android.community.comment.CommentListDialog
import cn.com.fentara.android.community.entity.PostDetailRelation
import cn.com.fentara.android.community.topic.SearchOrChooseTopicsActivity
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.IconImageSpan
import cn.com.fentara.android.community.util.LinkMovementMethodOverride
import cn.com.fentara.android.community.util.SuperAliPlayer
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.video.CommunityHorizontalVideoControllerView
import cn.com.fentara.android.community.widget.video.VideoPlayerInteraction
import cn.com.fentara.android.community.widget.video.VideoPlayerLifecycleEventObserver
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.svideo.common.utils.ToastUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * The view model is obtained with activityViewModels, so its state belongs to the activity and is
 * not recreated with this fragment's view.
 */
internal class PostDetailVideoFragment : BaseFragment(R.layout.fragment_post_video_detail) {

    companion object {
        const val TAG = "PostDetailVideoFragment"
    }

    /**
     * Assigned in onCreate, so touching it earlier throws; every click listener and activity
     * result in this fragment goes through it.
     */
    internal lateinit var postDetailHandler: PostDetailHandler

    internal val binding: FragmentPostVideoDetailBinding by viewBindingFragment()

    private val systemBarUtil: SystemBarUtil by lazy {
        SystemBarUtil.of(this)
    }
    internal val viewModel: NewPostDetailViewModel by activityViewModels()
    /**
     * True after the last configuration change reported landscape; the insets listener and the tap
     * handlers read it to pick horizontal or vertical behaviour.
     */
    private val isInLandscape = MutableStateFlow(false)

    /**
     * Starts disabled; onConfigurationChanged enables it only in landscape, so back leaves full
     * screen instead of leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitFullScreen()
        }
    }

    /**
     * First used in onAttach, where requireContext already works; this one instance serves both
     * layouts until onDestroy releases it.
     */
    internal val player: SuperAliPlayer by lazy {
        SuperAliPlayer.newInstance(requireContext())
    }

    /**
     * Result launchers must be registered before the fragment is created, hence a property
     * initializer; handling waits until the fragment is resumed so the handler and views are
     * ready.
     */
    private val loginCallback = registerForActivityResult(
        LoginActivity.LoginResultContract()
    ) { success ->
        lifecycleScope.launchWhenResumed {
            with(postDetailHandler) {
                handleLogin(success)
            }
        }
    }

    private val changeTopicsCallback = registerForActivityResult(
        SearchOrChooseTopicsActivity.ChooseTopics()
    ) { list ->
        if (list == null) return@registerForActivityResult
        lifecycleScope.launchWhenResumed {
            with(postDetailHandler) {
                handleUpdateTopics(list)
            }
        }
    }

    /**
     * Makes onStart open the comment list automatically at most once per fragment instance, not on
     * every return to the foreground.
     */
    private var hasJumpToComment = false
    /**
     * Null means the text fits in two lines and needs no toggle; true means clamped to two lines;
     * false means expanded.
     */
    internal val isCollapse = MutableStateFlow<Boolean?>(null)
    /**
     * Derived from the player's reported video size; it stays false until the first size callback
     * arrives.
     */
    private val isHorizontalVideo = MutableStateFlow(false)

    /**
     * Written by the seek bar's touch callbacks and read by the player info listener, so position
     * reports do not move the thumb while the user drags it.
     */
    @Volatile
    internal var isNotDragging = true
    internal val linkMovementMethodOverride = LinkMovementMethodOverride()

    /**
     * Kept so later opens show the same dialog again; cleared in onDestroy.
     */
    private var commentListDialog: CommentListDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(player) {
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
            setAutoPlay(true)
            enableHardwareDecoder(true)
            setLoop(true)
            // A width equal to the height counts as horizontal: 1920x1080 and 720x720 give true,
            // 720x1280 gives false.
            addOnVideoSizeChangedListener { width, height ->
                isHorizontalVideo.value = width >= height
            }
            // Errors are only logged and shown as a toast; playback is not retried here.
            addOnErrorListener {
                Log.d(
                    TAG,
                    "playError ... code = ${it.code} msg = ${it.msg}"
                )
                ToastUtils.show(
                    requireContext(),
                    "播放失败"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered without a lifecycle owner, so it stays with the dispatcher
        // until onDestroy while isEnabled decides whether it acts.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // window
        val window = requireActivity().window
        // With edge-to-edge mode and transparent bars the layout must make room for the system
        // bars itself, which the insets listener below does with guidelines and margins.
        systemBarUtil
            .edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .navigationBarColor(Color.TRANSPARENT)
        // Runs on each insets dispatch, including when insets change after rotation, and reads
        // isInLandscape to decide which layout's guidelines to move.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (!isInLandscape.value) {
                // Portrait guidelines keep content below the status bar and above the navigation
                // bar.
                binding.vertical.gTop.setGuidelineBegin(systemBar.top)
                binding.vertical.gBottom.setGuidelineEnd(systemBar.bottom)
                binding.videoView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // NOTICE 底部系统栏 + 111dp
                    bottomMargin = systemBar.bottom + Res.dp2px(111F)
                }
            } else {
                binding.horizontal.gTop.setGuidelineBegin(systemBar.top)
                // Side guidelines use at least 56dp: a 24dp status bar inset is raised to 56dp,
                // while a larger top inset is used as is.
                val topMargin = max(systemBar.top, Res.dp2px(56F))
                binding.horizontal.gStart.setGuidelineBegin(topMargin)
                binding.horizontal.gEnd.setGuidelineEnd(topMargin)
                binding.videoView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // NOTICE 底部占满屏
                    bottomMargin = 0
                }
            }
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
        // 常亮
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Built here rather than in onViewCreated so it exists before any view callback or
        // activity result that uses it.
        postDetailHandler = PostDetailHandler(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            viewModel = viewModel,
            loginCallback = loginCallback,
            changeTopicCallback = changeTopicsCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // video
        binding.videoView.apply {
            setPlayer(player)
            setVideoPlayerInteraction(
                object : VideoPlayerInteraction {
                    // In landscape a single tap shows or hides the controller; in portrait it
                    // toggles playback.
                    override fun onSingleTap() {
                        if (isInLandscape.value) {
                            this@PostDetailVideoFragment.binding.horizontal.controller.setIsVisible(
                                this@PostDetailVideoFragment.binding.horizontal.controller.visibility != View.VISIBLE
                            )
                        } else {
                            // 切换播放状态
                            postDetailHandler.trackClick(
                                elementName = "正文区-播放按钮"
                            )
                            // The toast appears only for audit status 3; the play state is
                            // switched either way.
                            showDecryptFailToast()
                            player.switchPlayerState()
                        }
                    }

                    // Double tap changes playback only in landscape, because in portrait the
                    // single tap already does it.
                    override fun onDoubleTap() {
                        if (isInLandscape.value) {
                            showDecryptFailToast()
                            player.switchPlayerState()
                        }
                    }

                    // Seeking by gesture stops auto-hide so the controller stays visible while the
                    // previewed position changes; the player itself is not moved until
                    // handleFinish.
                    override fun handleSeeking(newDuration: Long) {
                        if (isInLandscape.value) {
                            this@PostDetailVideoFragment.binding.horizontal.controller.apply {
                                closeAutoHide()
                                updateProgress(newDuration)
                            }
                        }
                    }

                    override fun handleFinish(newDuration: Long) {
                        if (isInLandscape.value) {
                            this@PostDetailVideoFragment.binding.horizontal.controller.openAutoHide()
                            // Accurate mode seeks to the exact position rather than the nearest
                            // key frame.
                            player.seekTo(newDuration, IPlayer.SeekMode.Accurate)
                        }
                    }
                }
            )
        }
        // All vertical bindings run once per view; the horizontal layout only needs its video
        // controls.
        with(binding.vertical) {
            bindTop(binding = this)
            bindUser(binding = this)
            bindDetail(binding = this)
            bindVideo(binding = this)
            bindBottom(binding = this)
        }
        bindVideo(binding = binding.horizontal)
        // Lets the observer drive the player from the view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(VideoPlayerLifecycleEventObserver(player))
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::videoUrl,
            NewPostDetailUiState::auditStatus
        ) { url, auditStatus ->
            // 审核状态 3 时不播放
            if (url.isNotBlank() && auditStatus != 3) {
                // Each new url or status emission sets the source and prepares again; with auto
                // play turned on in onAttach, playback starts once preparation finishes.
                player.setDataSource(
                    UrlSource().also {
                        it.uri = url
                    }
                )
                player.prepare()
            } else if (auditStatus == 3) {
                // A blank url with any status other than 3 changes nothing.
                binding.videoView.setPauseStatus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 出现评论列表
        if (viewModel.canJumpComment && !hasJumpToComment) {
            // canJumpComment comes from the view model; the flag set next keeps this from
            // repeating when the fragment is started again.
            showCommentListDialog()
            hasJumpToComment = true
        }
    }

    /**
     * Runs only when the activity handles orientation changes itself; otherwise the activity is
     * recreated and this is never called.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 切换全屏
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // tryEmit on a MutableStateFlow always succeeds, the same as assigning value.
        isInLandscape.tryEmit(isLandscape)
        // visible
        binding.horizontal.root.isVisible = isLandscape
        binding.vertical.root.isVisible = !isLandscape
        // back pressed
        onBackPressedCallback.isEnabled = isLandscape
    }

    /**
     * Wires the portrait full-screen button and progress bar; the player listener added here is
     * never removed.
     */
    private fun bindVideo(binding: IncludePostVideoDetailVerticalBinding) {
        // full-screen
        binding.fullScreen.setOnClickListener {
            enterFullScreen()
        }
        // progress
        player.addOnInfoListener {
            // Seek bar units equal the player's position units: with a duration of 90000 and a
            // report of 45000, max becomes 90000 and the thumb sits halfway.
            if (it.code == InfoCode.CurrentPosition && isNotDragging) {
                val newDuration = it.extraValue
                val duration = player.duration
                binding.progressBar.progress = newDuration.toInt()
                binding.progressBar.max = duration.toInt()
            }
            // The buffered position fills the secondary track even while the user drags.
            if (it.code == InfoCode.BufferedPosition) {
                val newDuration = it.extraValue
                binding.progressBar.secondaryProgress = newDuration.toInt()
            }
        }

        // drag progress to seek
        binding.progressBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isNotDragging = false
                }

                // Seeks to wherever the thumb was released; position updates resume only after the
                // seek has been requested.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    player.seekTo(binding.progressBar.progress.toLong(), IPlayer.SeekMode.Accurate)
                    isNotDragging = true
                }
            }
        )
    }

    /**
     * The landscape controller shares the same player, and its play switch does the same tracking
     * and toast as the portrait single tap.
     */
    private fun bindVideo(binding: IncludePostVideoDetailHorizontalBinding) {
        // controller
        binding.controller.apply {
            setPlayer(player)
            setControlViewAction(
                object : CommunityHorizontalVideoControllerView.ControlViewAction {
                    override fun exitFullScreen() {
                        this@PostDetailVideoFragment.exitFullScreen()
                    }

                    override fun switchPlayerState() {
                        this@PostDetailVideoFragment.postDetailHandler.trackClick(
                            elementName = "正文区-播放按钮"
                        )
                        showDecryptFailToast()
                        player.switchPlayerState()
                    }
                }
            )
        }
    }

    /**
     * Only warns; callers switch the player state afterwards regardless.
     */
    private fun showDecryptFailToast(){
        if ( viewModel.viewState.value.auditStatus == 3)
            ToastUtils.showInCenter(requireContext(), "解码失败，无法播放")
    }

    private fun bindDetail(binding: IncludePostVideoDetailVerticalBinding) {
        // 可点击实现
        with (binding.detailTv) {
            highlightColor = Color.TRANSPARENT
            setOnTouchListener(LinkMovementMethodOverride())
        }
        // title
        binding.sendTime.let { view ->
            viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::sendTimeText, view::setText)
        }
        // detail
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::detail,
            NewPostDetailUiState::topic,
            NewPostDetailUiState::specialPost,
            NewPostDetailUiState::relations
        ) { detail, topic, isSpecial, relations ->
            // 完成变换的 detail
            val transformedDetail = transformDetail(
                detail = detail,
                title = topic,
                isSpecial = isSpecial,
                postDetailRelations = relations
            )
            // Posted so the view has its final width; the line estimate divides the text's width
            // on a single line by the content width.
            binding.detailTv.let { view ->
                // 检查是否有折叠按钮
                view.post {
                    val width = view.paint.measureText(
                        transformedDetail,
                        0,
                        transformedDetail.length
                    ) / (view.width - view.paddingLeft - view.paddingRight)
                    // Example: 900px of text in a 400px content area gives 2.25, rounded up to 3,
                    // so the text is clamped to two lines and marked collapsed; 800px gives
                    // exactly 2 and is shown in full.
                    val lines = ceil(width).toInt()
                    if (lines > 2) {
                        view.maxLines = 2
                        isCollapse.value = true
                    } else {
                        view.maxLines = Int.MAX_VALUE
                        // Null also tells the toggle binding there is nothing to expand.
                        isCollapse.value = null
                    }
                    view.text = transformedDetail
                }
            }
        }
        // content
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::height, NewPostDetailUiState::width) { height, width ->
            binding.height.text = "高$height | 宽$width"
        }
        // 高度切换
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // A change to either flow rebinds the toggle and the layout; collectLatest drops an
            // unfinished run when a newer pair arrives.
            combine(
                isCollapse,
                isHorizontalVideo
            ) { isCollapse, isHorizontalVideo ->
                Pair(isCollapse, isHorizontalVideo)
            }.collectLatest { (isCollapse, isHorizontalVideo) ->
                bindDetailExtendCollapse(this@PostDetailVideoFragment, binding, Pair(isCollapse, isHorizontalVideo))
                // 视频高度
                binding.constraintLayout.updateLayoutParams {
                    // Horizontal videos get a fixed dimension ratio; portrait videos get a
                    // guideEnd of half the screen width, for example 540px on a 1080px wide
                    // screen.
                    if (isHorizontalVideo) {
                        (this as ConstraintLayout.LayoutParams).let {
                            it.dimensionRatio = "15:1"
                        }
                    } else {
                        (this as ConstraintLayout.LayoutParams).let {
                            // 竖屏视频一半
                            val videoViewHeight = Res.getScreenWidth() / 2F
                            it.guideEnd = videoViewHeight.toInt()
                        }
                    }
                }
            }
        }
        // 折叠按钮点击
        binding.extendCollapse.setOnClickListener {
            // Does nothing while the state is null; the tracked name describes the action about to
            // happen, expanding when the text is currently collapsed.
            isCollapse.value?.let { isCollapse ->
                if (isCollapse) {
                    postDetailHandler.trackClick(
                        elementName = "正文区-展开按钮"
                    )
                } else {
                    postDetailHandler.trackClick(
                        elementName = "正文区-收起按钮"
                    )
                }
                this.isCollapse.value = !isCollapse
            }
        }
    }

    /**
     * Appends, in order: an optional icon, the title line, the detail with click spans, then the
     * relation names. Example: a special post with title T, detail d and one relation R gives
     * icon, space, T, newline, d, newline, R, space.
     */
    private fun transformDetail(
        detail: CharSequence,
        title: String,
        isSpecial: Boolean,
        postDetailRelations: List<PostDetailRelation>
    ): CharSequence {
        return SpannableStringBuilder().apply {
            if (isSpecial) {
                val icon = IconImageSpan(
                    requireContext(),
                    R.drawable.img_community_post_special
                )
                // The span covers only the placeholder space just appended, which the icon is
                // drawn over; the second space separates the icon from the title.
                append(" ").setSpan(icon, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ")
            }
            if (title.isNotBlank()) {
                append(title).append('\n')
            }
            // 正文
            if (detail.isNotBlank()) {
                // Working on a Spannable lets URL and at-user spans be swapped for click spans
                // before the text is appended.
                val detailSpannable: Spannable = SpannableString.valueOf(detail)
                // $
                detailSpannable.getSpans(
                    0,
                    detailSpannable.length,
                    URLSpan::class.java
                ).forEach {
                    // Each URL span becomes a span in the tag color whose click comes from the
                    // handler for that URL span.
                    val colorClickSpan = ColorClickSpan(
                        tagColor = CommunityContentUtils.TagColor,
                        onClick = postDetailHandler.buildInsertedTopicClick(urlSpan = it)
                    )
                    detailSpannable.replaceSpan(it, colorClickSpan)
                }
                // @
                detailSpannable.getSpans(
                    0,
                    detailSpannable.length,
                    AtUserSpan::class.java
                ).forEach {
                    // At-user spans get the same color, with a click built for that user span.
                    val colorClickSpan = ColorClickSpan(
                        tagColor = CommunityContentUtils.TagColor,
                        onClick = postDetailHandler.buildInsertedAtUserClick(userSpan = it)
                    )
                    detailSpannable.replaceSpan(it, colorClickSpan)
                }
                append(detailSpannable).append('\n')
            }
            // postDetailRelations
            if (postDetailRelations.isNotEmpty()) {
                // Every relation is followed by a space, so the finished text ends with a trailing
                // space.
                postDetailRelations.forEach {
                    append(getCommunityOrTopicSpan(it))
                        .append(" ")
                }
            }
        }.let { SpannedString(it) }
    }

    /**
     * Returns only the relation's name, covered by a click span that opens that relation through
     * the handler.
     */
    private fun getCommunityOrTopicSpan(postDetailRelation: PostDetailRelation): CharSequence {
        return ColorClickSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_afb2be
            )
        ) {
            postDetailHandler.navigateToPostDetailRelationDetail(
                relation = postDetailRelation
            )
        }.let {
            SpannableStringBuilder().apply {
                // This local shadows the builder's length and is 0 on a fresh builder; newLength
                // reads the same local, so the span runs from 0 to the end of showName.
                val length = length
                append(postDetailRelation.showName)
                val newLength = length
                setSpan(it, newLength, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { SpannedString(it) }
    }

    private fun bindTop(binding: IncludePostVideoDetailVerticalBinding) {
        with(binding) {
            // back
            back.setOnClickListener {
                postDetailHandler.trackClick(
                    elementName = "导航栏-返回按钮"
                )
                // Dispatched like a system back press, so any enabled back callback handles it
                // first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // more
            more.setOnClickListener {
                postDetailHandler.showMore(
                    elementName = "导航栏-多功能按钮"
                )
            }
        }
    }

    private fun bindUser(binding: IncludePostVideoDetailVerticalBinding) {
        // userId is read at click time, so the listener uses the current state rather than the
        // value at bind time.
        val goUserHome = View.OnClickListener {
            viewModel.viewState.value.userId.let {
                postDetailHandler.navigateToUserPage(
                    id = it,
                    elementName = "作者信息区-作者信息",
                    sourcePage = "动态详情页-作者信息",
                )
            }
        }
        // avatar and name click to user home
        binding.avatar.setOnClickListener(goUserHome)
        binding.nameTv.setOnClickListener(goUserHome)
        // focus or not
        binding.focus.setOnClickListener {
            postDetailHandler.doFocusOrNot()
        }
        // name
        binding.nameTv.let { view ->
            viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::userName, view::setText)
        }
        // identity
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::userPosition, NewPostDetailUiState::userCompany) { identityTextFirst, company ->
            val hiddenFirstLine = identityTextFirst.isBlank()
            val hiddenSecond = company.isBlank()
            // The whole group hides only when both lines are blank; each line also hides on its
            // own.
            val goneAll = hiddenFirstLine.and(hiddenSecond)
            binding.identityGroup.isGone = goneAll
            binding.identityFirst.isGone = hiddenFirstLine
            binding.identitySecond.isGone = hiddenSecond
            // 如果有红R 放在后面
            if (company.contains("认证加V车商")) {
                // The extra drawable padding applies only when the company text contains that
                // marker string.
                binding.company.compoundDrawablePadding = Res.dp2px(1f)
            } else {
                // 如果是没有红R
                binding.company.compoundDrawablePadding = 0
            }
            binding.identityFirst.text = identityTextFirst
            binding.company.text = company
        }
        // time and focus
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::showDateText, NewPostDetailUiState::isFocused, NewPostDetailUiState::enableFocus) { showDateText, isFocused, enableFocus ->
            binding.time.text = showDateText
            // 关注icon
            binding.focus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isFocused) {
                    // 已关注icon
                    R.drawable.icon_post_detail_focus_one_way
                } else {
                    R.drawable.icon_post_detail_focus_default
                }, 0, 0, 0
            )
            // The button is hidden once the user is followed, or when following is disabled.
            binding.focus.isGone = isFocused || !enableFocus
        }
    }

    private fun bindBottom(binding: IncludePostVideoDetailVerticalBinding) {
        // evaluate
        binding.sendCommentTv.setOnClickListener {
            postDetailHandler.trackClick(
                elementName = "吸底操作栏-评论框"
            )
            postDetailHandler.doCommentPost()
        }
        // 分享
        binding.share.setOnClickListener {
            postDetailHandler.showMore(
                elementName = "吸底操作栏-动态转发"
            )
        }
        // 评论列表
        binding.comment.setOnClickListener {
            // When the handler's audit check fails nothing else happens, not even tracking.
            if (!postDetailHandler.checkAuditStatus()) {
                return@setOnClickListener
            }
            postDetailHandler.trackClick(
                elementName = "吸底操作栏-动态评论"
            )
            showCommentListDialog()
        }
        // 评论数
        binding.comment.let { view ->
            viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::commentTotal, view::setText)
        }
        // 点赞
        binding.likeContainer.setOnClickListener {
            postDetailHandler.doLikeOrNot()
        }
        // 更新点赞状态
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::isLiked, NewPostDetailUiState::likeNumberText) { isLiked, likeNumberText ->
            binding.like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isLiked) {
                    R.drawable.icon_post_detail_like_selected
                } else {
                    R.drawable.icon_post_detail_like_default
                },
                0,
                0,
                0
            )
            binding.like.text = likeNumberText
        }
        // 分享数
        binding.share.let { view ->
            viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::shareTotal, view::setText)
        }
        // Only toast events are handled here; other event types are ignored.
        viewModel.viewEvents.observerEvent(viewLifecycleOwner) {
            if (it is NewPostDetailTopicsEvent.ShowToast) {
                ToastUtils.showInCenter(binding.root.context, it.toast)
            }
        }
    }

    /**
     * Only requests landscape; the layout swap and back handling follow in onConfigurationChanged.
     */
    private fun enterFullScreen() {
        systemBarUtil.fullScreen()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun exitFullScreen() {
        systemBarUtil.normalScreen()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * cleanLocalComment runs only when a new dialog is created, so later opens reuse the same
     * dialog without clearing.
     */
    private fun showCommentListDialog() {
        if (commentListDialog == null) {
            viewModel.cleanLocalComment()
            commentListDialog = CommentListDialog()
        }
        commentListDialog?.show(childFragmentManager, "Comments")
    }

    /**
     * The keep-screen-on flag added in onCreate is cleared here so it does not outlast this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // window
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // player
        player.stop()
        // Release follows stop, and the player must not be used after this point.
        player.release()
        // dialog
        commentListDialog = null
        // back pressed
        onBackPressedCallback.remove()
    }
}
