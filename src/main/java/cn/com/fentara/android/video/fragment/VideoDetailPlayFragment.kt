/*
 * Binds one pooled ExoPlayer to a detail page and keeps the page's views in step with two view
 * models: the page's own state (detail, tabs, likes, bottom panel) and the screen-wide state
 * (speed, open bottom). onViewCreated wires the tab pager, starts lifecycle-bound collectors and
 * asks the activity's player pool for a player; the pool hands it over through setupPlayer, and
 * releasePlayer gives it back under the same token. onPageIn and onPageOut set the selection flag,
 * which decides whether a newly bound or re-prepared player starts playing. Several actions first
 * require a logged-in user.
 */
package cn.com.fentara.android.video.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.databinding.FragmentVideoDetailPlayerBinding
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.video.NewVideoActivity
import cn.com.fentara.android.video.VideoDetailViewModel
import cn.com.fentara.android.video.adapter.VideoDetailInfoPageAdapter
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.data.VideoDetailTab
import cn.com.fentara.android.video.share.VideoShareModule
import cn.com.fentara.android.video.share.VideoShareModuleOwner
import cn.com.fentara.android.video.util.PCPlayerPool
import cn.com.fentara.android.video.util.PCVideoActionListener
import cn.com.fentara.android.video.util.PCVideoListener
import kotlinx.coroutines.launch

/**
 * One page of the video detail screen: the player with its cover controls on top, and below it
 * the detail tabs (intro, comments, AI summary, ...). The page borrows a player from the pool of
 * [cn.com.fentara.android.video.adapter.VideoDetailFragmentPageAdapter] while its view exists and
 * plays only while it is the selected page.
 */
class VideoDetailPlayFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared, so player callbacks check isInitialized and view ==
     * null before touching views.
     */
    lateinit var binding: FragmentVideoDetailPlayerBinding
        private set

    /** The borrowed player, null while the page has none. */
    var player: ExoPlayer? = null
        private set

    /**
     * Null when the context is not a VideoShareModuleOwner; it is read by both view model
     * factories when a view model is first accessed.
     */
    private val shareModule: VideoShareModule?
        get() = (requireContext() as? VideoShareModuleOwner)?.videoShareModule

    /** State of this page (detail, likes, comments, tabs); shared with the tab fragments. */
    val videoDetailViewModel: VideoDetailPlayViewModel by viewModels(factoryProducer = {
        VideoDetailPlayViewModel.createViewModelFactory(shareModule)
    })

    /** State of the whole screen (play list, speed, quality, full screen). */
    val videoViewModel: VideoDetailViewModel by activityViewModels(factoryProducer = {
        VideoDetailViewModel.createViewModelFactory(shareModule)
    })

    /**
     * Key of this page in the player pool: the same value goes to acquirePlayer and to both
     * releasePlayer calls.
     */
    private val playerToken: Long = System.identityHashCode(this).toLong()
    private var infoPageAdapter: VideoDetailInfoPageAdapter? = null
    /**
     * setupPlayer, the error retry and changePlayVideo only start playback while this is true.
     */
    private var isSelectedPage = false
    /**
     * Start time from the screen's extras for this video id; it is read before a player is
     * acquired and applied in setupPlayer.
     */
    private var playStartPosition = 0L
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Builds a new list from binding on each read, so it is only usable while the view exists.
     */
    private val coverListeners: List<PCVideoListener>
        get() = listOf(binding.coverLayout, binding.coverFullLayout, binding.coverSmallLayout)

    /**
     * Lets the cover layouts reach whatever player is bound at that moment, which is null after
     * release.
     */
    private val actionListener = object : PCVideoActionListener {
        override fun getPlayer(): ExoPlayer? = player
    }

    /**
     * Pushes position and duration to all three covers every 500 ms while playing. Duration is
     * clamped to 0 because ExoPlayer reports a negative unset value until the duration is known.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            // With no player the loop ends without rescheduling itself.
            val p = player ?: return
            val duration = p.duration.coerceAtLeast(0L)
            coverListeners.forEach { it.currentPosition(p.currentPosition, duration) }
            progressHandler.postDelayed(this, 500)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Reports each change of playing state with the current duration, 0 when no player is
            // bound.
            videoDetailViewModel.startPlay(player?.duration ?: 0L, isPlaying)
            // Removing before posting keeps a single progress loop running; a pause only stops it.
            progressHandler.removeCallbacks(progressRunnable)
            if (isPlaying) {
                progressHandler.post(progressRunnable)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Player callbacks can arrive when this fragment has no view, and such callbacks are
            // skipped.
            if (!this@VideoDetailPlayFragment::binding.isInitialized || view == null) return
            binding.loadingLayout.isVisible = playbackState == Player.STATE_BUFFERING
            // The error overlay clears once the player is ready again; buffering alone does not
            // hide it.
            if (playbackState == Player.STATE_READY) {
                binding.errorLayout.isVisible = false
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            if (!this@VideoDetailPlayFragment::binding.isInitialized || view == null) return
            // On error the loading spinner gives way to the error overlay with its retry button.
            binding.loadingLayout.isVisible = false
            binding.errorLayout.isVisible = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoDetailPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This link must be set before the collectors below start, because the page view model
        // uses the screen view model.
        videoDetailViewModel.mainViewModel = videoViewModel
        playStartPosition = videoViewModel.getExtraStartTime(videoDetailViewModel.videoDetailFlow.value.id)

        val adapter = VideoDetailInfoPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        infoPageAdapter = adapter
        binding.detailVp2.adapter = adapter
        binding.detailVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager changes only when the state differs, so a selectTab driven by state
                // does not send the intent back. Swipes pass false here, while clicks on the
                // indicator pass true.
                if (videoDetailViewModel.viewState.value.tabIndex != position) {
                    videoDetailViewModel.produceIntent(VideoDetailPlayIntent.UpdateTabIndexByIndex(position, false))
                }
            }
        })
        binding.errorBtn.setOnClickListener {
            // Retry hides the overlay, re-prepares the existing player, resumes only on the
            // selected page, and reloads the detail data.
            binding.errorLayout.isVisible = false
            player?.let {
                it.prepare()
                if (isSelectedPage) it.play()
            }
            videoDetailViewModel.getNewestData()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is STARTED and restart on each return to that
            // state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { videoDetailViewModel.videoDetailFlow.collect(MediaDetailCollector(this@VideoDetailPlayFragment)) }
                launch { videoDetailViewModel.viewEvents.collect { events -> events.forEach { handleEvent(it) } } }
                launch { videoDetailViewModel.viewState.collect { render(it) } }
                launch {
                    videoViewModel.viewState.collect { state ->
                        player?.setPlaybackSpeed(state.videoSpeed.speed)
                    }
                }
            }
        }

        (activity as? NewVideoActivity)?.pageAdapter?.playerPool?.acquirePlayer(playerToken, PlayerSetupCallback(this))
    }

    /**
     * Last rendered values; the nulls force the first render to update the player view layout.
     */
    private var lastTabs: List<VideoDetailTab> = emptyList()
    private var lastFullScreen: Boolean? = null
    private var lastOpenBottom: Boolean? = null

    private fun render(state: VideoDetailPlayUiState) {
        val tabs = state.tabs
        // A new tab list rebuilds the pager fragments, and the tab is selected in the update
        // callback from the current tabIndex, not the one captured in this state.
        if (tabs != lastTabs) {
            lastTabs = tabs
            infoPageAdapter?.updateFragments(tabs) { selectTab(videoDetailViewModel.viewState.value.tabIndex) }
            renderIndicator(tabs)
        } else {
            selectTab(state.tabIndex)
        }
        // A null tabIndex highlights the first indicator.
        updateIndicatorSelection(state.tabIndex ?: 0)
        binding.sheetBottomBar.setData(
            state.collected,
            state.isPraised,
            state.commentCount,
            state.likeCount,
            System.currentTimeMillis() - state.likeResponseTime < 500
        )
        // The layout switch runs only when full screen or the bottom panel actually changed.
        if (lastFullScreen != state.isFullScreen || lastOpenBottom != state.isOpenBottom) {
            lastFullScreen = state.isFullScreen
            lastOpenBottom = state.isOpenBottom
            viewLifecycleOwner.lifecycleScope.launch {
                UpdatePlayerViewFunction(this@VideoDetailPlayFragment)(state.isFullScreen, state.isOpenBottom)
            }
        }
        // Only the selected page pushes its bottom-panel state to the screen, so unselected pages
        // cannot override it.
        if (isSelectedPage && videoViewModel.viewState.value.isOpenBottom != state.isOpenBottom) {
            videoViewModel.setOpenBottom(state.isOpenBottom)
        }
    }

    private fun selectTab(tabIndex: Int?) {
        val index = tabIndex ?: return
        // The index must fit the adapter: with 3 tabs only 0 to 2 move the pager. The current item
        // is skipped to avoid redundant page callbacks.
        if (index in 0 until (infoPageAdapter?.itemCount ?: 0) && binding.detailVp2.currentItem != index) {
            binding.detailVp2.setCurrentItem(index, false)
        }
    }

    private fun renderIndicator(tabs: List<VideoDetailTab>) {
        val container = binding.indicatorContainer
        // Indicators are rebuilt from scratch, so their child index equals the tab index used by
        // updateIndicatorSelection.
        container.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val tv = TextView(container.context)
            // A blank subtext shows only the tab name; otherwise the name and subtext are joined
            // by a space.
            tv.text = if (tab.tabSubText.isBlank()) tab.tabName else "${tab.tabName} ${tab.tabSubText}"
            // Padding is in raw pixels.
            tv.setPadding(24, 12, 24, 12)
            tv.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { TabClickTracker(this@VideoDetailPlayFragment).track(tab) }
                videoDetailViewModel.produceIntent(VideoDetailPlayIntent.UpdateTabIndexByIndex(index, true))
            }
            container.addView(tv)
        }
    }

    private fun updateIndicatorSelection(selected: Int) {
        val container = binding.indicatorContainer
        for (i in 0 until container.childCount) {
            // Exactly one indicator is selected, or none when the index is past the last child.
            container.getChildAt(i).isSelected = i == selected
        }
    }

    /** Shows the cover that fits the layout: full screen, small (panel open) or normal. */
    internal fun updatePlayerView(isFullScreen: Boolean, isOpenBottom: Boolean) {
        // Full screen shows only the full cover. With the panel open, the small cover shows
        // together with the tab pager, indicator and bottom bar. Otherwise only the normal cover
        // shows.
        binding.coverFullLayout.isVisible = isFullScreen
        binding.coverSmallLayout.isVisible = !isFullScreen && isOpenBottom
        binding.coverLayout.isVisible = !isFullScreen && !isOpenBottom
        binding.detailVp2Container.isVisible = !isFullScreen && isOpenBottom
        binding.svIndicator.isVisible = !isFullScreen && isOpenBottom
        binding.ivIndicatorBg.isVisible = !isFullScreen && isOpenBottom
        binding.sheetBottomBar.isVisible = !isFullScreen && isOpenBottom
    }

    /** Takes the player lent by the pool and binds it to this page. */
    internal fun setupPlayer(player: ExoPlayer) {
        // A player lent after the view was destroyed goes straight back under this page's token.
        if (view == null) {
            // The page went away while waiting: the player goes straight back.
            (activity as? NewVideoActivity)?.pageAdapter?.playerPool?.releasePlayer(playerToken, player)
            return
        }
        // Listeners are attached before prepare so the covers and overlays see every state change.
        // Speed comes from the screen state, and the start position from playStartPosition.
        this.player = player
        binding.playerView.player = player
        player.addListener(playerListener)
        coverListeners.forEach {
            player.addListener(it)
            it.setActionListener(actionListener)
        }
        player.setPlaybackSpeed(videoViewModel.viewState.value.videoSpeed.speed)
        val detail = videoDetailViewModel.videoDetailFlow.value
        player.setMediaItem(detail.mediaItem, playStartPosition)
        player.prepare()
        // Playback starts at once only if this page was already selected while the player was
        // awaited.
        if (isSelectedPage) {
            startPlay()
        }
    }

    /** Gives the player back to the pool. */
    fun releasePlayer(pool: PCPlayerPool) {
        // The progress loop stops and the field is cleared first, so the runnable and the action
        // listener see no player from here on.
        progressHandler.removeCallbacks(progressRunnable)
        val p = player
        player = null
        if (p != null) {
            p.removeListener(playerListener)
            // Cover listeners come from binding, so they are only detached when the view was
            // created.
            if (this::binding.isInitialized) {
                coverListeners.forEach { p.removeListener(it) }
                binding.playerView.player = null
            }
        }
        // The pool is told even when no player was bound.
        pool.releasePlayer(playerToken, p)
    }

    /** This page becomes the selected one. */
    fun onPageIn(oldPos: Int, newPos: Int) {
        isSelectedPage = true
        videoDetailViewModel.onPageIn(oldPos, newPos)
        // The screen view model is given this page's detail before playback starts.
        videoViewModel.setCurrentDetail(videoDetailViewModel.videoDetailFlow.value)
        startPlay()
    }

    /** Another page is selected: the play time of this one is reported and it pauses. */
    fun onPageOut() {
        isSelectedPage = false
        val p = player
        // Play time is reported before pausing, with 0 for both values when no player is bound.
        videoDetailViewModel.onPageOut(p?.currentPosition ?: 0L, p?.duration?.coerceAtLeast(0L) ?: 0L)
        pausePlay()
    }

    fun startPlay() {
        // The flag is set even without a player, so a player bound later starts in setupPlayer.
        // With an activity pool, playback goes through the pool.
        isSelectedPage = true
        val p = player ?: return
        val pool = (activity as? NewVideoActivity)?.pageAdapter?.playerPool
        if (pool != null) pool.play(p) else p.play()
    }

    fun pausePlay() {
        player?.pause()
    }

    private fun handleEvent(event: VideoPlayUiEvent) {
        // A double tap only likes and never unlikes. Holding left or right plays at 2x, and
        // releasing restores the screen speed. OnCmt selects the tab of type 1, and OnTitle
        // selects the first tab.
        when (event) {
            is VideoPlayUiEvent.OnLike -> LikeButtonHandler(this)(event)
            is VideoPlayUiEvent.OnDoubleClickMiddle -> if (!videoDetailViewModel.viewState.value.isPraised) DoLikeHandler(this)(event)
            is VideoPlayUiEvent.OnCollectOrNot -> CollectOrNotHandler(this)(event)
            is VideoPlayUiEvent.OnFocus -> FocusOrNotHandler(this)(event)
            is VideoPlayUiEvent.OnCommentLike -> CommentLikeHandler(this, event)(event)
            is VideoPlayUiEvent.OnShowWriteComment -> ShowWriteCommentHandler(this, event)(event)
            is VideoPlayUiEvent.OnOneKeyCmt -> OneKeyCmtHandler(this, event)(event)
            is VideoPlayUiEvent.OnPlayPause -> player?.let { if (it.isPlaying) it.pause() else startPlay() }
            is VideoPlayUiEvent.OnDragPosition -> player?.seekTo(event.position)
            is VideoPlayUiEvent.OnCmt -> videoDetailViewModel.produceIntent(VideoDetailPlayIntent.UpdateTabIndexByTabType(1, true))
            is VideoPlayUiEvent.OnTitle -> videoDetailViewModel.produceIntent(VideoDetailPlayIntent.UpdateTabIndexByIndex(0, true))
            is VideoPlayUiEvent.OnLongClickLeftRight -> player?.setPlaybackSpeed(
                if (event.down) 2f else videoViewModel.viewState.value.videoSpeed.speed
            )
            is VideoPlayUiEvent.OnLongClickMiddle -> if (event.down) (activity as? NewVideoActivity)?.showShareModule(isLongClick = true)
            is VideoPlayUiEvent.ChangePlayVideo -> changePlayVideo(event.intent)
            is VideoPlayUiEvent.CommentResult -> toast(event.msgToast)
            is VideoPlayUiEvent.CollectResult -> toast(if (event.isCollect) "已收藏" else "已取消收藏")
            else -> Unit
        }
    }

    private fun changePlayVideo(intent: VideoItemIntent) {
        val p = player ?: return
        // Unless reset is asked for, the new item resumes at the old position: at 30 s it starts
        // at 30 s.
        val position = if (intent.resetPosition) 0L else p.currentPosition
        p.setMediaItem(intent.videoItem.mediaItem, position)
        p.prepare()
        if (isSelectedPage) startPlay()
    }

    private fun toast(msg: String) {
        // Blank messages are not shown.
        if (msg.isNotBlank()) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun requireLogin(): Boolean {
        // When the user is not logged in, the login screen opens and the caller's action is
        // dropped.
        if (AccountUtils.isLogin()) return true
        IntentUtils.startLoginActivity(requireContext(), null, null)
        return false
    }

    internal fun doLike() {
        if (requireLogin()) videoDetailViewModel.produceIntent(VideoDetailPlayIntent.DoLike)
    }

    internal fun doCollectOrNot() {
        if (requireLogin()) videoDetailViewModel.produceIntent(VideoDetailPlayIntent.DoCollect)
    }

    internal fun focusOrNot() {
        // Following is not gated on login here.
        videoDetailViewModel.focusOrNot(requireContext())
    }

    internal fun doCommentLike(comment: Comment) {
        if (requireLogin()) videoDetailViewModel.commentLike(comment)
    }

    internal fun doOneKeyCmt(event: VideoPlayUiEvent.OnOneKeyCmt) {
        if (requireLogin()) {
            // A one-key comment sends the given content directly, with no input dialog.
            videoDetailViewModel.produceIntent(VideoDetailPlayIntent.DoComment(event.content, isOneKeyCmt = true))
        }
    }

    /** Text input for a comment, or a reply when a nickname and floor are given. */
    internal fun showWriteComment(event: VideoPlayUiEvent.OnShowWriteComment) {
        if (!requireLogin()) return
        val input = EditText(requireContext())
        // An empty nickname means a new comment; otherwise the hint names the person replied to.
        input.hint = if (TextUtils.isEmpty(event.nickName)) "发表您的看法…" else "回复 ${event.nickName}"
        input.setText(event.content)
        AlertDialog.Builder(requireContext())
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                val content = input.text?.toString()?.trim().orEmpty()
                // Input is trimmed, so whitespace-only text counts as empty and nothing is sent.
                if (content.isEmpty()) {
                    toast("请输入评论内容")
                } else {
                    // floor and isInCommentList pass through from the event, so the reply goes to
                    // the same place it was opened from.
                    videoDetailViewModel.produceIntent(
                        VideoDetailPlayIntent.DoComment(content, event.floor, isInCommentList = event.isInCommentList)
                    )
                }
            }
            .show()
    }

    override fun onDestroyView() {
        val newVideoActivity = activity as? NewVideoActivity
        // The current page is handled by the screen view model, and any other page by the pool
        // adapter.
        if (newVideoActivity != null && newVideoActivity.pageAdapter.currentFragment() === this) {
            videoViewModel.onDestroyView(this)
        } else {
            newVideoActivity?.pageAdapter?.onDestroyView(this)
        }
        progressHandler.removeCallbacks(progressRunnable)
        infoPageAdapter = null
        // The caches are reset so a recreated view renders tabs and layout again from scratch.
        lastTabs = emptyList()
        lastFullScreen = null
        lastOpenBottom = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the VideoDetail.
         */
        const val EXTRA_VIDEO_DETAIL = "extra_video_detail"

        @JvmStatic
        fun newInstance(detail: VideoDetail, oldPos: Int, newPos: Int): VideoDetailPlayFragment =
            VideoDetailPlayFragment().apply {
                // bundleOf throws for a value type a Bundle cannot hold, so VideoDetail must be
                // one a Bundle accepts.
                arguments = bundleOf(
                    EXTRA_VIDEO_DETAIL to detail,
                    "old_pos" to oldPos,
                    "new_pos" to newPos
                )
            }
    }
}
