/*
 * Runs a vertically paged video feed: a ViewPager2 shows fragments from
 * VideoDetailFragmentPageAdapter, with a top bar above it and a share sheet that can hold an
 * operation panel. VideoDetailViewModel owns the data. Each playListFlow emission goes to
 * applyVideoList, and viewState fields drive full-screen orientation, the loading and error
 * overlay, top-bar search and keyword carousel, swipe enabling and the current page. Page changes
 * tell the outgoing fragment onPageOut and the incoming one onPageIn, and reaching the last page
 * asks for more recommendations. bindView must run before setData, because the observers use
 * pageAdapter, binding and shareModule.
 */
package cn.com.fentara.android.video

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.databinding.ActivityNewVideoBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.http.PCHttpStatus
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.video.adapter.VideoDetailFragmentPageAdapter
import cn.com.fentara.android.video.data.Speed
import cn.com.fentara.android.video.data.TextFont
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoQuality
import cn.com.fentara.android.video.data.qualityList
import cn.com.fentara.android.video.fragment.VideoDetailPlayFragment
import cn.com.fentara.android.video.fragment.VideoDetailPlayIntent
import cn.com.fentara.android.video.fragment.VideoDetailPlayUiState
import cn.com.fentara.android.video.share.VideoShareModule
import cn.com.fentara.android.video.share.VideoShareModuleOwner
import cn.com.fentara.android.video.view.PCVideoTopBar
import cn.com.fentara.android.video.view.VideoOperationPanelView
import cn.com.fentara.android.video.view.VideoShareCardView
import com.aliyun.svideo.common.utils.pcutils.DialogUtils
import com.velrelin.android.develop.sns.MFSnsShareService
import android.content.Intent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements VideoShareModuleOwner, and the view model factory receives that same videoShareModule
 * instance.
 */
class NewVideoActivity : BaseActivity(), VideoShareModuleOwner {

    /**
     * Index of the last selected page. It picks which fragment gets onPageOut and is passed to
     * onPageIn as the old position.
     */
    private var pagePosition = 0

    lateinit var binding: ActivityNewVideoBinding
    lateinit var pageAdapter: VideoDetailFragmentPageAdapter
    /**
     * Serial name of the current detail, passed along with every keyword the top bar shows.
     */
    var currentSerialName: String? = null

    /**
     * Both delegates are lazy, so the VideoShareModuleProvider is created on the first access to
     * viewModel.
     */
    val viewModel by viewModels<VideoDetailViewModel> {
        VideoDetailViewModel.createViewModelFactory(videoShareModule)
    }
    /**
     * Keyword carousel loop. It is cancelled before each new list so that only one loop updates
     * the top bar.
     */
    private var aiQuestionCarouselJob: Job? = null

    /**
     * Stays true until the first onPageSelected finishes, which lets that first callback be
     * filtered against viewModel.selectIndex.
     */
    private var vpFirstIndexCallback = true

    // 分享卡片
    private var shareCardView: VideoShareCardView? = null

    // 视频操作面板
    private var videoOperationPanelView: VideoOperationPanelView? = null

    /**
     * Created in bindView. showShareModule, showCardShare and the report action all need bindView
     * to have run.
     */
    private lateinit var shareModule: ShareModule
    override val videoShareModule: VideoShareModule by lazy { VideoShareModuleProvider() }

    private val systemBarUtil by lazy {
        (SystemBarUtil.of(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the binding must exist before the system bar setup, bindView and setData.
        binding = ActivityNewVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        systemBarUtil.edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .statusBarIconIsDark(false)
            .navigationBarColor(Color.BLACK)
            .navigationBarIconIsDark(false)
            .marginNav(binding.root)
        // 设置屏幕常亮，即视频播放时，屏幕不会因无操作而自动锁屏关闭
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        bindView(binding)
        setData()
    }

    private fun bindView(binding: ActivityNewVideoBinding) {

        // 让 VP2 的第一层 RecyclerView 不使用默认的 ItemAnimator
        (binding.vp2.getChildAt(0) as RecyclerView).itemAnimator = null

        pageAdapter = VideoDetailFragmentPageAdapter(supportFragmentManager, lifecycle, this)
        // The view model gets the adapter before setData starts collecting the play list.
        viewModel.pageAdapter = pageAdapter // 给viewmodel设置pageadapter
        // Keeps one neighbouring page on each side created.
        binding.vp2.offscreenPageLimit = 1
        binding.vp2.adapter = pageAdapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // pageout pagein
                if (pagePosition != position) {
                    (pageAdapter.getFragmentByIndex(pagePosition) as? VideoDetailPlayFragment)?.onPageOut()
                }
                (pageAdapter.getFragmentByIndex(position) as? VideoDetailPlayFragment)?.onPageIn(
                    pagePosition,
                    position
                )

                pagePosition = position

                // The first callback is forwarded only if it lands on the requested selectIndex,
                // or if none is set (-1). For example, with selectIndex 3 the first callback at
                // position 0 is skipped, but the later one at 3 is forwarded; every callback after
                // the first is always forwarded.
                if (!vpFirstIndexCallback || position == viewModel.selectIndex || viewModel.selectIndex == -1) {
                    pageAdapter.onPageSelected(position)
                }

                // Loads more when the last item of a multi-item list is selected. For example,
                // with size 10, selecting position 9 loads more. A one-item list never triggers
                // this.
                if (viewModel.playListFlow.value.size > 1 && viewModel.playListFlow.value.size == position + 1) {
                    viewModel.getRecommendList(false)
                }

                vpFirstIndexCallback = false
                // Re-observes the AI-look flag for whichever fragment is now current.
                observeAiLook()
            }
        })

        (binding.vp2.getChildAt(0) as RecyclerView).setOnTouchListener(
            VideoPageTouchListener(
                binding,
                this
            )
        )
        // 初始化分享的Module
        shareModule = ShareModule(this)

        binding.topBar.clickCallbacks = (object : PCVideoTopBar.ClickCallbacks {
            // The more button opens the share sheet with the operation panel, not the direct share
            // list.
            override fun onMoreClick() = showShareModule()

            override fun onAiEntryClick(searchWord: String) {
                AppUriJumpUtils.dispatchByUrl(
                    this@NewVideoActivity,
                    null,
                    "pcautobrowser://ai-chat",
                    0x0,
                    "视频页_AI看"
                )
            }

            override fun onAiLookClick() {
                // Does nothing if no fragment is current. Otherwise it records the click and asks
                // that fragment's view model for tab type 2.
                pageAdapter.currentFragment()?.apply {
                    videoDetailViewModel.viewState.value
                        .trackDalbeLiaVideoElementClick("AI看")

                    videoDetailViewModel.produceIntent(
                        VideoDetailPlayIntent.UpdateTabIndexByTabType(2, true)
                    )
                }
            }

            override fun onSearchClick(searchWord: String) {
                // Finds the AI question whose text matches the shown word. TextUtils.equals also
                // matches two nulls.
                val searchWordItem = viewModel.viewState.value
                    .currentAiQuestionList
                    ?.firstOrNull { TextUtils.equals(it.text, searchWord) }

                AppUriJumpUtils.dispatchByUrl(
                    this@NewVideoActivity,
                    null,
                    if (searchWordItem != null && !searchWordItem.appSearchUrl.isNullOrBlank()) {
                        // Uses the question's own non-blank appSearchUrl, otherwise falls back to
                        // the search-record page.
                        searchWordItem.appSearchUrl
                    } else {
                        "pcautobrowser://search-record" // 进入搜索页
                    },
                    0x0,
                    "视频页_AI看"
                )
            }
        })

        binding.viewPageStatus.setClickReLoadListener {
            // Retry reloads the recommendations using the call's default argument.
            viewModel.getRecommendList()
        }
    }

    private fun observeAiLook() {
        // Keeps the fragment that was current when the observer was registered, so the callback
        // can compare it with the later current fragment.
        val fragment = pageAdapter.currentFragment() ?: return
        fragment.videoDetailViewModel?.viewState?.observeState(
            this,
            VideoDetailPlayUiState::aiLookVisible
        ) { show ->
            if (pageAdapter.currentFragment() === fragment) {
                // Nothing here removes observers from earlier pages, so this identity check stops
                // a page that is no longer current from toggling the button.
                binding.topBar.setAiLookVisible(show)
            }
        }
    }

    private fun setData() {
        lifecycleScope.launchWhenStarted {
            // collectLatest drops an unfinished applyVideoList when a newer list arrives.
            // Collection runs only while the activity is started.
            viewModel.playListFlow.collectLatest { playList ->
                applyVideoList(playList.toMutableList())
            }
        }
        viewModel.viewState.apply {
            observeState(
                this@NewVideoActivity,
                VideoUiState::isFullScreen
            ) { fullScreen ->
                if (fullScreen) {
                    // Entering full screen records the event, hides the system bars and forces
                    // landscape. Leaving restores the bars and portrait.
                    currentVideoDetail?.let {
                        VideoSensorHelper.trackDalbeLiaVideoElementClick(it, false, "全屏展示")
                    }
                    systemBarUtil.fullScreen()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    systemBarUtil.normalScreen()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                binding.topBar.isVisible = !fullScreen
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::searchVisible,
                VideoUiState::searchInputVisible
            ) { searchVisible, searchInputVisible ->
                binding.topBar.setSearchVisible(searchVisible || !searchInputVisible)
                // Mapping of the two flags: searchVisible true shows search and hides input. Both
                // false show both. Only searchInputVisible true hides both.
                binding.topBar.setSearchInputVisible(!searchVisible && !searchInputVisible)
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::shareTrigger
            ) { shareTrigger ->
                if (shareTrigger) {
                    // Passing true for isLongClick records the tap as "长按更多".
                    showShareModule(directWx = false, true)
                }
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::status
            ) { status ->
                when (status) {
                    PCHttpStatus.LOADING -> {
                        // The overlay is used only while no videos are loaded, so a failed reload
                        // leaves existing pages on screen.
                        if (viewModel.playListFlow.value.isEmpty()) {
                            binding.viewPageStatus.loading()
                        }
                    }

                    PCHttpStatus.NET_ERROR,
                    PCHttpStatus.DATA_ERROR -> {
                        if (viewModel.playListFlow.value.isEmpty()) {
                            binding.viewPageStatus.setDarkException(
                                true,
                                "加载失败，请点击重试"
                            )
                        }
                    }

                    // Success and any other status clear the overlay.
                    PCHttpStatus.SUCCESS -> binding.viewPageStatus.loaded()
                    else -> binding.viewPageStatus.loaded()
                }
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::videoSpeed
            ) { speed ->
                videoOperationPanelView?.setSelectSpeed(speed)
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::videoQuality
            ) { quality ->
                videoOperationPanelView?.setSelectQuality(quality)
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::currentDetail
            ) {
                // A new detail changes the serial name, so the keyword is re-shown with the
                // current question list.
                currentSerialName = it?.serialName
                updateTopBarKeywordByAiQuestion(viewModel.viewState.value.currentAiQuestionList)
            }
            observeState(
                this@NewVideoActivity,
                VideoUiState::currentAiQuestionList
            ) { aiQuestionList: List<AIQuestionEntryItem>? ->
                updateTopBarKeywordByAiQuestion(aiQuestionList)
            }

            // The view model decides whether swiping between videos is allowed.
            observeState(
                this@NewVideoActivity,
                VideoUiState::userInputEnabled,
                binding.vp2::setUserInputEnabled
            )
            observeState(
                this@NewVideoActivity,
                VideoUiState::currentIndex
            ) { index ->
                if (index >= 0 && index < (binding.vp2.adapter?.itemCount ?: 0)) {
                    // Jumps without animation, and only to an index the adapter already holds.
                    binding.vp2.setCurrentItem(index, false)
                }
            }
        }

        observerEvent(viewModel.viewEvents, this) { event ->
            when (event) {
                is VideoDetailUiEvent.OnShare -> showShareModule(directWx = true)
                else -> Unit
            }
        }
    }

    private fun updateTopBarKeywordByAiQuestion(aiQuestionList: List<AIQuestionEntryItem>?) {
        // Cancelled first so a previous carousel never overwrites the new keywords.
        aiQuestionCarouselJob?.cancel()
        // Trims each question text and drops null or blank texts.
        val words = aiQuestionList
            .orEmpty()
            .mapNotNull { it.text?.trim() }
            .filter { it.isNotBlank() }
        if (words.isEmpty()) {
            // An empty list clears the keyword but still shows the serial name.
            binding.topBar.setKeyWord("", currentSerialName)
            return
        }
        var cursor = 0
        binding.topBar.setKeyWord(words[cursor], currentSerialName)
        // A single word stays static, with no carousel.
        if (words.size <= 1) {
            return
        }
        // 轮播展示 AI 问题关键词
        aiQuestionCarouselJob = lifecycleScope.launchWhenStarted {
            // Cycles through the words every 5 seconds, pausing while the activity is stopped. For
            // example, with 3 words the cursor goes 0, 1, 2, 0 and so on.
            while (true) {
                delay(5000)
                cursor = (cursor + 1) % words.size
                binding.topBar.setKeyWord(words[cursor], currentSerialName)
            }
        }
    }

    override fun activityBackPress() {
        // In full screen, back only leaves full screen and keeps the activity open.
        if (viewModel.viewState.value.isFullScreen) {
            viewModel.toggleFullScreen()
        } else {
            // Tears down pages and pages out the visible one before the activity closes.
            pageAdapter.onDestroy()
            (pageAdapter.getFragmentByIndex(pagePosition) as? VideoDetailPlayFragment)?.onPageOut()
            // Hands the counter data to IntegrationViewModel.onPageOut before the activity closes.
            IntegrationViewModel.onPageOut(viewModel.integrationCounterData)
            super.activityBackPress()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause and resume to the adapter so the pages follow the activity.
        pageAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        pageAdapter.onResume()
    }

    /**
     * 初始化视频分享卡片
     */
    private fun initShareCardView() {
        // Created once and added to the content root at 375dp wide. It stays invisible because it
        // is only rendered to a bitmap.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (shareCardView == null) {
            shareCardView = VideoShareCardView(this@NewVideoActivity)
            rootView.addView(
                shareCardView,
                ViewGroup.LayoutParams(Res.dp2px(375f), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            shareCardView?.visibility = View.INVISIBLE
        }
    }

    private fun initVideoPanelView() {
        if (videoOperationPanelView == null) {
            // Created once and reused on every share sheet. Later speed and quality changes reach
            // it through the viewState observers.
            videoOperationPanelView =
                VideoOperationPanelView(this@NewVideoActivity).apply {
                    setPadding(Res.dp2px(12f), 0, Res.dp2px(12f), Res.dp2px(12f))
                    callbacks = (
                        object : VideoOperationPanelView.Callbacks {
                            override fun onSpeedSelect(speed: Speed) {
                                // Records the chosen speed together with the current full-screen
                                // state before applying it.
                                currentVideoDetail?.let {
                                    VideoSensorHelper.trackDalbeLiaVideoElementClick(
                                        it,
                                        viewModel.viewState.value.isFullScreen,
                                        speed.showText
                                    )
                                }
                                viewModel.setSpeed(speed)
                            }

                            // Font choices are ignored.
                            override fun onFontSelect(textFont: TextFont) = Unit

                            override fun onVideoQualitySelect(quality: VideoQuality) {
                                // Records the chosen quality's tips text together with the current
                                // full-screen state before applying it.
                                currentVideoDetail?.let {
                                    VideoSensorHelper.trackDalbeLiaVideoElementClick(
                                        it,
                                        viewModel.viewState.value.isFullScreen,
                                        quality.tips
                                    )
                                }
                                viewModel.setQuality(quality)
                            }

                            override fun onReportClick() {
                                // Reporting needs a login; otherwise the login screen opens
                                // instead.
                                val loginSuccess = AccountUtils.isLogin()
                                if (loginSuccess) {
                                    // 关闭分享弹框
                                    shareModule.dismiss()
                                    DialogUtils.showReportDialog(
                                        this@apply.context
                                    ) { _, _ ->
                                    }
                                } else {
                                    IntentUtils.startLoginActivity(this@apply.context, null, null)
                                }
                            }
                        }
                    )
                    // Seeds the panel with the state selected at creation time.
                    setSelectSpeed(viewModel.viewState.value.videoSpeed)
                    setVideoQualityList(qualityList)
                    setSelectQuality(viewModel.viewState.value.videoQuality)
                    setSelectFont(viewModel.viewState.value.textFont)
                }
        }
    }

    fun showShareModule(directWx: Boolean = false, isLongClick: Boolean = false) {
        // Returns early if there is no current detail. Nothing is shown if it has no picShareDic
        // either.
        val currentDetail = viewModel.viewState.value.currentDetail ?: return
        val isFullScreenMode = viewModel.viewState.value.isFullScreen
        val isSmartVideo = viewModel.viewState.value.isSmartVideo
        // Only non-direct shares are recorded, as "更多" or "长按更多".
        if (!directWx) {
            VideoSensorHelper.trackDalbeLiaVideoElementClick(
                currentDetail,
                isFullScreenMode,
                if (isLongClick) "长按更多" else "更多"
            )
        }
        currentDetail.picShareDic?.let { picShareDic ->
            val shareBean = ShareBean()
            // url and wapUrl are both set to wapPath.
            shareBean.url = picShareDic.wapPath
            shareBean.wapUrl = picShareDic.wapPath
            shareBean.title = picShareDic.title
            shareBean.content = picShareDic.preView
            shareBean.firstPic = picShareDic.headPic
            shareBean.path = picShareDic.path
            // Direct share shows the plain share list. Otherwise the operation panel is built and
            // embedded in the sheet.
            if (directWx) {
                shareModule.showShareView(
                    0,
                    shareBean,
                    ShareListFinal.TopPostShareList,
                    emptyList(),
                    true,
                    ShareClickCallback(
                        currentDetail,
                        isSmartVideo,
                        this@NewVideoActivity
                    )
                )
            } else {
                initVideoPanelView()
                shareModule.showShareViewWithCustomView(
                    0,
                    shareBean,
                    ShareListFinal.TopPostShareList,
                    emptyList(),
                    videoOperationPanelView,
                    ShareClickCallback(
                        currentDetail,
                        isSmartVideo,
                        this@NewVideoActivity
                    )
                )
            }
            // Share info callbacks are set after the sheet is shown, for the same ShareBean.
            shareModule.setGetShareInfoCallbacks(
                ShareInfoCallbacks(shareBean)
            )
        }
    }

    /**
     * 分享视频卡片
     */
    internal fun showCardShare(videoDetail: VideoDetail) {
        // Does nothing without picShareDic. Otherwise it switches the share targets to the picture
        // list plus QZone and More.
        videoDetail.picShareDic?.let {
            shareModule.changePicShareType(
                ShareListFinal.TopPostPicShareList + listOf(ShareListFinal.QZone, ShareListFinal.More),
                emptyList()
            )
            initShareCardView()
            // Binds a copy of picShareDic whose cover, times and type come from the video detail
            // itself.
            shareCardView?.bindData(
                videoArticleFlag = videoDetail.videoArticleFlag,
                picShareDic = it.copy(
                    headPic = videoDetail.coverImg,
                    createAt = videoDetail.createAt,
                    time = videoDetail.time,
                    type = videoDetail.type
                )
            ) {
                // The non-null assertion relies on initShareCardView having created the view just
                // before bindData.
                val postShareBitmap = VideoShareCardView.getPostShareBitmap(shareCardView!!)
                shareModule.setBitmap(postShareBitmap)
            }
        }
    }

    val currentVideoDetail: VideoDetail?
        get() = pageAdapter.currentFragment()?.videoDetailViewModel?.videoDetailFlow?.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the SSO login and the share service so they can finish their
        // flows.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data)
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data)
    }
}
