/*
 * Renders one community post's detail screen from a shared activity view model and routes user
 * actions to a PostDetailHandler. onCreateView inflates the binding and runs the bind* extensions
 * in a fixed order; each one wires click listeners and subscribes views to slices of viewState or
 * to viewEvents. User actions flow out through postDetailHandler, and new state flows back in
 * through those observers. The handler is built in onCreate with the two activity-result
 * launchers, so it must exist before onCreateView runs any bind step. Fields such as
 * currentImageSize, hasJumpToComment and the view model's expand/collapse flags carry state
 * between observer callbacks.
 */
package cn.com.fentara.android.community.post.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.PrecomputedTextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.utils.AdSpUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.label.replaceSpan
import cn.com.fentara.android.common.label.atuser.AtUserSpan
import cn.com.fentara.android.common.label.common.ColorClickSpan
import cn.com.fentara.android.community.entity.PostDetailRelation
import cn.com.fentara.android.community.post.detail.adapter.PostDetailHorImageAdapter
import cn.com.fentara.android.community.post.detail.adapter.PostDetailImageAdapter
import cn.com.fentara.android.community.post.detail.adapter.PostDetailRelationAdapterV2
import cn.com.fentara.android.community.topic.SearchOrChooseTopicsActivity
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.IconImageSpan
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.vote.HotVoteModel
import cn.com.fentara.android.community.vote.VoteSourceModel
import cn.com.fentara.android.community.vote.widget.CommunityVoteView
import cn.com.fentara.android.personal.sign.widget.dialog.ActDialog
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Owns the view binding and local UI flags. All data and business actions live in the
 * activity-scoped NewPostDetailViewModel and in postDetailHandler, which every bind step shares.
 */
class PostDetailFragment : BaseFragment() {
    /**
     * Created in onCreate, before onCreateView. Click listeners and comments.commentInteraction
     * call it, so it must be initialised before any binding is built.
     */
    lateinit var postDetailHandler: PostDetailHandler
    /**
     * Assigned inside bindCommunityAndTopics. Its own expand/collapse click lambda refers back to
     * this property, which is why it is a lateinit field rather than a local value.
     */
    lateinit var postDetailRelationAdapter: PostDetailRelationAdapterV2

    /**
     * Image count last rendered by the images observer. A new list with the same non-zero count
     * does not rebuild the pager or indicator.
     */
    private var currentImageSize = 0
    private var hasPlayAnim = false
    /**
     * Set once the first DetailLoaded status has been handled. After that, later status changes no
     * longer trigger the automatic jump to a comment.
     */
    private var hasJumpToComment = false

    private var _binding: FragmentPostDetailBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Accessing it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launchers passed here are property initialisers, so they are already registered when
        // onCreate runs.
        postDetailHandler =
            PostDetailHandler(requireContext(), childFragmentManager, viewModel, loginCallback, changeTopicsCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The bind steps below register observers with viewLifecycleOwner, which is available once
        // onCreateView has been entered.
        _binding = FragmentPostDetailBinding.inflate(inflater, container, false)
        binding.bindTop()
        binding.bindDetail()
        binding.bindImages()
        binding.bindForward()
        binding.bindCommunityAndTopics()
        binding.bindAd()
        binding.bindVote()
        binding.bindComments()
        binding.bindBottom()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a liked CommentLike event plays the like animation at its parent/child position. An
        // unlike, or any other event, does nothing here.
        viewModel.viewEvents.observerEvent(viewLifecycleOwner) { event ->
            when (event) {
                is NewPostDetailTopicsEvent.CommentLike -> {
                    if (event.like)
                        binding.comments.loadLikeAnimation(event.parentIndex, event.childIndex)
                }
                else -> {
                }
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::status
        ) { status ->
            if (status == DetailStatus.DetailLoaded && !hasJumpToComment) {
                if (viewModel.canJumpComment) {
                    // Posting to the main looper runs the jump after the current state dispatch
                    // returns, rather than inside the observer callback.
                    Handler(Looper.getMainLooper()).post {
                        jumpToComment(false, viewModel.commentId)
                    }
                }
                // Set even when no comment jump was requested, so the check runs only on the first
                // loaded status.
                hasJumpToComment = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Can run before the detail has loaded. hasJumpToComment is not set here, so the status
        // observer may jump again once the detail loads.
        if (viewModel.canJumpComment && !hasJumpToComment) {
            jumpToComment(false, viewModel.commentId)
        }
    }

    /** 跳转至评论时，可取消部分动效 */
    private fun jumpToComment(animate: Boolean, commentId: Long? = null) {
        // When checkAuditStatus returns false, nothing moves: the app bar, scroll position and
        // highlighted comment all stay as they are.
        if (!postDetailHandler.checkAuditStatus()) return

        // Collapsing the app bar first lets the comments list occupy the screen before it is
        // scrolled and the target comment is marked. Automatic jumps pass animate=false, while the
        // bottom comment button passes true.
        binding.appbar.setExpanded(false, animate)
        binding.comments.scrollToTop()
        binding.comments.setAnimateCommentId(commentId)
    }


    private fun FragmentPostDetailBinding.bindTop() {
        // Local helper that gives the full-size and compact avatar and name the same action:
        // opening the author's page for the current userId.
        fun View.bindListener() {
            setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                postDetailHandler.navigateToUserPage(
                    viewModel.viewState.value.userId,
                    elementName = "作者信息区-作者信息",
                    sourcePage = "动态详情页-作者信息",
                )
            }
        }
        avatar.bindListener();nameTv.bindListener();topAvatar.bindListener();topNameTv.bindListener()

        back.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.trackClick("导航栏-返回按钮")
            // Routes through the activity's back dispatcher, so any registered back callbacks
            // still get a chance to handle it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        focus.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.doFocusOrNot()
        }
        topFocus.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.doFocusOrNot()
        }
        more.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.showMore("导航栏-多功能按钮")
        }
        wxShareIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.showMore("其他", directShareWx = true)
        }

        // The collapse distance over which the header fades, in pixels.
        val endValue = Res.dp2px(60f)
        val onOffsetChangedListener =
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
                val temp = endValue - abs(verticalOffset)
                val seek = 1f - ((if (temp < 0) 0 else temp).toFloat() / endValue)
                // The compact avatar, name and follow button appear only at seek exactly 1 and are
                // hidden otherwise. topDalbeliaNameTv fades linearly instead.
                val alpha = if (seek != 1f) 0f else 1f
                topAvatar.alpha = alpha
                topNameTv.alpha = alpha
                topFocus.alpha = alpha
                topDalbeliaNameTv.alpha = 1f - seek
            }
        appbar.addOnOffsetChangedListener(onOffsetChangedListener)

        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::userName,
            NewPostDetailUiState::userIcon,
            NewPostDetailUiState::levelInfo
        ) { userName, userIcon, levelInfo ->
            lifecycleScope.launch { bindName(userName); bindAvatar(userIcon, userName, levelInfo) }
        }
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::showTime) {
            // Only the time string is passed; the first argument is the empty string.
            BindTopInfo(this)("", it)
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::isPostAuthor,
            NewPostDetailUiState::isFocus
        ) { isPostAuthor, isFocus ->
            BindTopFocusState(this)(isPostAuthor, isFocus)
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::showAuditStatus,
            NewPostDetailUiState::auditStatusText
        ) { showAuditStatus: Boolean, auditStatusText: String ->
            BindDetailStatus(this, this@PostDetailFragment)(showAuditStatus, auditStatusText)
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::title
        ) { title -> lifecycleScope.launch { bindTitle(title) } }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::actInfo
        ) { lifecycleScope.launch { bindActivity(it) } }
        actCl.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // The dialog opens only when the current state holds a todayTalkModel. A tap with no
            // model does nothing.
            viewModel.viewState.value.todayTalkModel?.let { talkModel ->
                ActDialog.showActDialog(context, talkModel)
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::actVisible
        ) { visible -> bindTopActVisible(visible) }
    }

    private fun FragmentPostDetailBinding.bindTopActVisible(visible: Boolean) {
        actCl.isVisible = visible
    }

    private fun FragmentPostDetailBinding.bindDetail() {
        // LinkMovementMethod is needed so the ColorClickSpan instances added by transformDetail
        // receive taps.
        detailTv.movementMethod = LinkMovementMethod.getInstance()
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::detail,
            NewPostDetailUiState::isSpecial
        ) { detail, isSpecial ->
            val result = transformDetail(detail, isSpecial)
            // Blank text, including text with only the special-post icon absent, hides the view
            // and clears any previous text.
            val visible = result.isNotBlank()
            detailTv.isVisible = visible
            if (visible) {
                val params = TextViewCompat.getTextMetricsParams(detailTv)
                // The text layout is precomputed using the view's current metrics params, and the
                // result is applied through setTextFuture, so the view shows it once the future
                // completes.
                detailTv.setTextFuture(PrecomputedTextCompat.getTextFuture(result, params, null))
            } else {
                detailTv.text = ""
            }
        }
    }

    private fun FragmentPostDetailBinding.bindImages() {
        val adapter = PostDetailImageAdapter { position, _ ->
            toPreview(position)
        }
        // The grid is fixed at 3 columns with vertical scrolling disabled, so it lays out all its
        // rows inside the enclosing scroll.
        images.itemAnimator = null
        images.adapter = adapter
        images.addItemDecoration(GridSpacingItemDecoration(requireContext(), 3.5f, false))
        images.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::imageEntities
        ) { images ->
            if (currentImageSize != images.size || images.isEmpty()) {
                currentImageSize = images.size
                val size = images.size
                // The page counter shows for one or more images, but the dot tabs only appear for
                // two or more.
                imageViewPager2.isVisible = size > 0
                tabIndicator.isVisible = size > 1
                tabTvIndicator.isVisible = size > 0

                if (images.isNotEmpty()) {
                    val firstImage = images[0]
                    // The pager height follows the first image's width/height ratio, clamped to
                    // 0.75–2. For example, 1000x400 gives 2.5, clamped to 2 ("H,2.0:1"); 300x600
                    // gives 0.5, raised to 0.75; a zero dimension uses 0.75.
                    val ratio: Float = if (firstImage.width == 0
                        || firstImage.height == 0
                    ) 0.75f else {
                        firstImage.width / firstImage.height.toFloat()
                    }.let {
                        when {
                            it > 2f -> 2f
                            it < 0.75f -> 0.75f
                            else -> it
                        }
                    }
                    binding.imageViewPager2.run {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = "H,$ratio:1"
                        }
                        this.adapter = PostDetailHorImageAdapter(images) { parent, view, position, _ ->
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                            // The bounds check limits clicks to valid indices in images before
                            // toPreview reads imageEntities.
                            if (position in 0 until size) {
                                toPreview(position)
                            }
                        }

                        // size*100 is a multiple of size, so position % size is 0 here. This
                        // matches the initial "1/size" text.
                        setCurrentItem(size * 100, false)
                        // With a single image, swiping is disabled.
                        isUserInputEnabled = size > 1
                        binding.tabTvIndicator.text = "1/$size"
                    }
                    if (size > 1) {
                        // Tabs are rebuilt from scratch so their count equals the new image count.
                        binding.tabIndicator.removeAllTabs()
                        repeat(images.size) {
                            binding.tabIndicator.addTab(binding.tabIndicator.newTab())
                        }

                        binding.imageViewPager2.registerOnPageChangeCallback(object :
                            ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                                // Worked example with size 3: position 302 at offset 0.6 gives 302
                                // % 3 = 2, plus 1 = 3, and 3 % 3 + 1 = 1, so "1/3". Position 301
                                // at offset 0.2 gives "2/3". Past the halfway point, the counter
                                // already shows the incoming page.
                                var realIndex = position % size
                                realIndex += if (positionOffset > .5f) 1 else 0
                                binding.tabTvIndicator.text = "${realIndex % size + 1}/$size"
                            }
                        })
                    }

                }
            }
        }
    }

    private fun FragmentPostDetailBinding.bindForward() {
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::forwardInfo) {
            BindForwardContent(this, this@PostDetailFragment)(it)
        }
    }

    private fun FragmentPostDetailBinding.bindVote() {
        // Taps on the vote view go to the handler: a say or comment action opens the comment flow,
        // a successful vote shows a dialog whose action also opens it, and a login request goes to
        // doVoteForLogin.
        voteView.bindCallbacks(object :
            CommunityVoteView.VoteCallbacks {
            override fun onToSay(voteModel: HotVoteModel) {
                postDetailHandler.doCommentPost()
            }

            override fun onVoteSuccess(voteModel: HotVoteModel) {
                CommunityVoteView.showVoteSuccessDialog(context, voteModel) {
                    postDetailHandler.doCommentPost()
                }
            }

            override fun onToLogin() {
                postDetailHandler.doVoteForLogin()
            }
        }, VoteSourceModel(
            "Post",
            viewModel.detailId ?: 0L
        ))
        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::voteInfo) { info ->
            lifecycleScope.launch { bindVote(info) }
        }
    }

    private fun FragmentPostDetailBinding.bindAd() {
        closeAd.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Closing stores the current ad's uniqueADkey through AdSpUtils before hiding the ad
            // card. When adInfo is null, it only hides the card.
            viewModel.viewState.value.adInfo?.let { ad ->
                AdSpUtils.setCurAdInforSP(DalbeliaBrowser.context, ad.uniqueADkey)
            }
            adCl.isVisible = false
        }
        val clickListener = View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            viewModel.viewState.value.adInfo?.run {
                // The text and the image both dispatch the ad's url through AppUriJumpUtils. With
                // no adInfo, the tap does nothing.
                AppUriJumpUtils.dispatchByUrl(requireActivity(), null, url, 0)
            }
        }
        adTv.setOnClickListener(clickListener)
        adIv.setOnClickListener(clickListener)
        UiUtils.allCorner(adCl, 4)

        viewModel.viewState.observeState(viewLifecycleOwner, NewPostDetailUiState::adInfo) {
            lifecycleScope.launch { BindAdInfoAction(this@bindAd, this@PostDetailFragment)(it) }
        }
    }

    private fun FragmentPostDetailBinding.bindCommunityAndTopics() {
        // Local flag captured by both the adapter's toggle lambda and the relations observer, so a
        // later state update keeps the user's chosen expand or collapse mode.
        var isExpand = false
        // Reserves room on the second line for the toggle's label plus a fixed padding.
        val expandWidth =
            expandTv.paint.measureText("展开") + Res.dp2px(36f).toFloat()
        // Width available to one row of relation chips: the screen width minus 32 dp of horizontal
        // space.
        val textLimitWidth = Res.getScreenWidth() - Res.dp2px(32f)
        postDetailRelationAdapter = PostDetailRelationAdapterV2(
            communityTopics
        ) {
            // The relations observer captures this flag; the current list is resubmitted here too.
            isExpand = !isExpand
            // The toggle label and drawable are updated before resubmitting the list. The list is
            // recomputed from the latest relations in viewState.
            setExpandText(isExpand)
            postDetailRelationAdapter.submitList(
                expandOrCollapse(viewModel.viewState.value.relations, isExpand, expandTv.paint, textLimitWidth, expandWidth)
            )

        }

        setExpandText(isExpand)
        expandTv.setTextColor(Color.parseColor("#2D313E"))
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::relations
        ) { relations ->
            val displayData =
                expandOrCollapse(relations, isExpand, expandTv.paint, textLimitWidth, expandWidth)
            postDetailRelationAdapter.submitList(displayData)
            // The whole relations area hides when there are no relations, whatever the adapter
            // holds.
            communityTopics.isVisible = relations.isNotEmpty()

        }
    }

    private fun setExpandText(isExpand: Boolean) {
        // The label and arrow drawable both follow isExpand.
        binding.expandTv.text =
            if (isExpand) "收起" else "展开"
        ContextCompat.getDrawable(
            requireContext(),
            if (isExpand) R.drawable.img_detail_collapse else R.drawable.img_detail_expand
        )?.apply {
            // setCompoundDrawables requires explicit bounds; here they are 8x5 dp.
            setBounds(0, 0, Res.dp2px(8f), Res.dp2px(5f))
        }?.also { drawable ->
            binding.expandTv.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Returns the relation list to display, appending the view model's expand or collapse item
     * when a toggle is needed. The collapsed pass is what sets viewModel.hasExpandStatus, so the
     * expanded pass only adds the collapse item after a collapsed pass found an overflow.
     */
    internal fun expandOrCollapse(
        originData: List<PostDetailRelation>,
        isExpand: Boolean,
        paint: TextPaint,
        limitWidth: Int,
        expandWidth: Float
    ): List<PostDetailRelation> {
        if (isExpand) {
            return if (viewModel.hasExpandStatus) {
                // Copies the list before appending, so the list taken from viewState is not
                // modified.
                originData.toMutableList().also { it.add(viewModel.collapse) }
            } else {
                originData
            }
        } else {
            var sumWidth = 0f
            var lineCount = 0
            // last index that still fits in two lines together with the expand button
            var limitIndex = -1
            for (index in originData.indices) {
                // Each chip is measured as its showName text width plus 24 dp of padding.
                val width = paint.measureText(originData[index].showName) + Res.dp2px(24f)
                sumWidth += width
                val overLimit = sumWidth > limitWidth
                // A row break happens either when the running width passes limitWidth, or on the
                // second row when it passes limitWidth minus the toggle width. After the break,
                // the current chip starts the new row's sum.
                if (overLimit || (lineCount == 1 && sumWidth > limitWidth - expandWidth)) {
                    // Worked example with limit 300, toggle 60 and widths 120,120,120,100,50:
                    // index 2 breaks row 1 (360 > 300). Index 4 hits 270 > 240 on row 2, but it is
                    // the last item and not over 300, so all items are shown and no toggle is
                    // added. One more item after it would cut at index 3 and append the expand
                    // item.
                    if (++lineCount == 2 && (index < originData.lastIndex || overLimit)) {
                        limitIndex = index - 1
                        break
                    }
                    sumWidth = width
                }
            }

            // A limitIndex of -1 (no cut) or 0 returns the full list and clears hasExpandStatus.
            return if (limitIndex > 0) {
                viewModel.hasExpandStatus = true
                // A copy of the first limitIndex+1 items is used so the expand item can be
                // appended.
                originData.subList(0, limitIndex + 1).toMutableList()
                    .also {
                        it.add(viewModel.expand)
                    }
            } else {
                viewModel.hasExpandStatus = false
                originData
            }
        }
    }

    private fun FragmentPostDetailBinding.bindComments() {
        sendCommentTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.trackClick("吸底操作栏-评论框")
            postDetailHandler.doCommentPost()
        }
        comment.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.trackClick("吸底操作栏-动态评论")
            jumpToComment(true)
        }
        // The comments view reports comment interactions straight to the handler.
        comments.commentInteraction = postDetailHandler
        // Collection runs in the view lifecycle's scope, so it ends with onDestroyView. Each
        // emitted page is forwarded to a new BindCommentsPagingCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.commentsFlow.collect {
                BindCommentsPagingCollector(this@bindComments).emit(it)
            }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::commentCount,
            NewPostDetailUiState::hasComment,
            NewPostDetailUiState::showCommentCount
        ) { commentCount, hasComment, commentText ->
            lifecycleScope.launch { BindCommentsTitleAction(this@bindComments)(commentCount, hasComment, commentText) }
        }

        newCommentTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.trackClick("评论区-最新")
            // true selects newest-first and false selects hot comments. The observer below
            // reflects the choice once showNewComment changes in state.
            viewModel.changeShowCommentType(true)
        }
        hotCommentTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.trackClick("评论区-热门")
            viewModel.changeShowCommentType(false)
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::showNewComment
        ) { isShow ->
            val medium = ResourcesCompat.getFont(requireContext(), cn.com.fentara.video.R.font.roboto_medium)
            newCommentTv.isSelected = isShow
            newCommentTv.typeface = if (isShow) medium else Typeface.DEFAULT
            hotCommentTv.isSelected = !isShow
            hotCommentTv.typeface = if (isShow) Typeface.DEFAULT else medium
        }
    }

    private fun FragmentPostDetailBinding.bindBottom() {
        share.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.showMore("吸底操作栏-动态转发")
        }
        likeContainer.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            postDetailHandler.doLikeOrNot()
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::showLikeCountStr,
            NewPostDetailUiState::liked
        ) { likeCount, liked ->
            lifecycleScope.launch { BindBottomLikeAction(this@bindBottom)(likeCount, liked) }
        }
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            NewPostDetailUiState::shareText
        ) { text ->
            setBottomText(share, text)
        }
        // Second subscriber to viewEvents, next to the one in onViewCreated. Events here are
        // passed to BindBottomTopicsEventHandler.
        viewModel.viewEvents.observerEvent(viewLifecycleOwner) { event ->
            BindBottomTopicsEventHandler(this)(event)
        }
    }

    private fun setBottomText(view: CustomDrawableSizeTextView, text: CharSequence) {
        view.text = text
    }

    private fun transformDetail(detail: CharSequence, isSpecial: Boolean): CharSequence {
        return buildSpannedString {
            // Special posts start with an icon span over a single space, followed by a plain space
            // before the body.
            if (isSpecial) {
                inSpans(
                    IconImageSpan(
                        requireContext(),
                        R.drawable.img_community_post_special
                    )
                ) {
                    append(" ")
                }
                append(" ")
            }
            // The incoming detail is wrapped as a SpannableString so its spans can be swapped
            // before the text is appended to the built result.
            val spannable = SpannableString.valueOf(detail)
            // Every URLSpan is replaced by a tag-coloured click span whose action comes from the
            // handler's inserted-topic click.
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
                spannable.replaceSpan(
                    it,
                    ColorClickSpan(
                        CommunityContentUtils.TagColor,
                        postDetailHandler.buildInsertedTopicClick(it)
                    )
                )
            }
            // Every AtUserSpan is handled the same way, using the handler's at-user click.
            spannable.getSpans(0, spannable.length, AtUserSpan::class.java).forEach {
                spannable.replaceSpan(
                    it,
                    ColorClickSpan(
                        CommunityContentUtils.TagColor,
                        postDetailHandler.buildInsertedAtUserClick(it)
                    )
                )
            }
            append(spannable)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes any later binding access throw rather than touch a
        // destroyed view.
        _binding = null
    }


    /**
     * Registered as a property initialiser, which runs at construction, before the fragment is
     * created, as registerForActivityResult requires. The result is handled only once the fragment
     * is resumed.
     */
    private val loginCallback =
        registerForActivityResult(LoginActivity.LoginResultContract()) { b ->
            lifecycleScope.launchWhenResumed {
                LoginCallbackAction(this@PostDetailFragment, b).run()
            }
        }

    private val changeTopicsCallback =
        registerForActivityResult(SearchOrChooseTopicsActivity.ChooseTopics()) { topics ->
            if (topics == null) return@registerForActivityResult
            lifecycleScope.launchWhenResumed {
                postDetailHandler.handleUpdateTopics(topics)
            }
        }

    private fun toPreview(position: Int) {
        postDetailHandler.trackClick("正文区-图片")
        // The preview receives every image URL plus the tapped index, under the keys "images" and
        // "pos".
        val images = viewModel.viewState.value.imageEntities
        val list = images.map { it.url }
        val bundle = bundleOf(
            "images" to list,
            "pos" to position
        )
        IntentUtils.startActivity(
            requireActivity(),
            ImageShowActivity::class.java,
            bundle
        )
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this state. It is
     * first accessed in onCreate, after the fragment is attached.
     */
    internal val viewModel: NewPostDetailViewModel by activityViewModels()

    companion object {
        const val TAG = "PostDetailFragment"
    }
}
