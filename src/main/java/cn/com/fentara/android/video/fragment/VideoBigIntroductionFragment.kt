/*
 * Shows a video's introduction page: an episode picker, a text description and a paged grid of
 * recommended content that can be filtered by car series and by scene. User actions become intents
 * for VideoBigIntroductionViewModel. Choosing an episode also sends an intent to the parent
 * fragment's VideoDetailPlayViewModel, which switches playback. UI state fields are bound to views
 * one by one, and the paged content flow feeds recommendContentAdapter. Filter dialogs run as
 * child fragments and return their choices as fragment results checked against a request key. A
 * playback-ended signal from the share module moves on to the next episode. Both view model
 * factories read videoShareModule, so neither view model should be touched before onAttach.
 */
package cn.com.fentara.android.video.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoBigIntroductionBinding
import cn.com.dalbelia.android.browser.ui.FooterAdapter
import cn.com.dalbelia.android.browser.ui.withFooterAdapter
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.adapter.VideoRecommendContentAdapter
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import cn.com.fentara.android.video.data.VideoFilterScene
import cn.com.fentara.android.video.data.VideoItem
import cn.com.fentara.android.video.data.VideoYearRecommendContent
import cn.com.fentara.android.video.dialog.VideoChooseEpisodeDialog
import cn.com.fentara.android.video.dialog.VideoFilterCarSerialDialog
import cn.com.fentara.android.video.dialog.VideoFilterSceneDialog
import cn.com.fentara.android.video.share.VideoShareModule
import cn.com.fentara.android.video.share.VideoShareModuleOwner
import cn.com.fentara.android.video.util.ChooseEpisodeListener
import cn.com.fentara.android.video.view.VideoEpisodeView
import cn.com.fentara.android.video.view.VideoRecommendContentView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VideoBigIntroductionFragment :
    BaseFragment(R.layout.fragment_video_big_introduction) {

    /**
     * If this instance is a DialogFragment, the dialog-aware property is used; otherwise the plain
     * fragment property is used. Both bind through requireView(), so the binding can only be read
     * while the fragment has a view.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentVideoBigIntroductionBinding by (
        if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<DialogFragment, FragmentVideoBigIntroductionBinding> {
            FragmentVideoBigIntroductionBinding.bind(it.requireView())
        } as ViewBindingProperty<VideoBigIntroductionFragment, FragmentVideoBigIntroductionBinding>
        else FragmentViewBindingProperty<VideoBigIntroductionFragment, FragmentVideoBigIntroductionBinding> {
            FragmentVideoBigIntroductionBinding.bind(it.requireView())
        }
        )

    /**
     * Set in onAttach only when the host context implements VideoShareModuleOwner, otherwise it
     * stays null. Both view model factories below receive whatever value it has when they are
     * first used.
     */
    private var videoShareModule: VideoShareModule? = null
    /**
     * Scoped to this fragment, so its state lasts only as long as this fragment.
     */
    internal val viewModel: VideoBigIntroductionViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { VideoBigIntroductionViewModel.createViewModelFactory(this.videoShareModule) }
    )
    /**
     * Scoped to the parent fragment, so it is shared with that parent and its other children;
     * requireParentFragment() throws if there is no parent.
     */
    private val viewPlayViewModel: VideoDetailPlayViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { VideoDetailPlayViewModel.createViewModelFactory(this.videoShareModule) }
    )

    // 剧集选集布局以及点击事件定义
    private var episodeDialog: VideoChooseEpisodeDialog? = null
    /**
     * Given to the "view all" episode dialog; it tracks the same event and follows the same change
     * path as the inline episode view.
     */
    private val chooseEpisodeListener = object : ChooseEpisodeListener {
        override fun onChooseEpisode(episode: VideoEpisode) {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("选集-单集点击")
            changeEpisode(episode)
        }
    }

    // 精彩内容布局以及点击事件定义
    private val videoRecommendContentViewClickListener = object : VideoRecommendContentView.VideoRecommendContentViewClickListener {
        // The tracking label includes the chosen year, e.g. a year of 2023 is logged as
        // "精彩内容-2023".
        override fun onYearClick(year: VideoYearRecommendContent) {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-${year.year}")
            viewModel.processIntent(VideoBigIntroductionIntent.ChooseRecommendContentYear(year))
        }

        override fun onFilterSerialClick() {
            handlerFilterCarSerialClick()
        }

        override fun onFilterSceneClick() {
            handlerFilterCarSceneClick()
        }

    }
    /**
     * A card click opens the card's jumpUrl through AppUriJumpUtils; requireContext() means this
     * must run while attached.
     */
    internal val recommendContentAdapter = VideoRecommendContentAdapter { content ->
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-内容卡片")
        AppUriJumpUtils.dispatchByUrl(requireContext(), content.jumpUrl)
    }

    // 剧集布局的点击事件定义
    private val videoEpisodeClickListener = object : VideoEpisodeView.VideoEpisodeViewClickListener {
        override fun onYearClick(year: String) {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("选集-$year")
            viewModel.processIntent(VideoBigIntroductionIntent.ChooseYear(year))
        }

        override fun onChooseEpisode(episode: VideoEpisode) {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("选集-单集点击")
            changeEpisode(episode)
        }

        override fun onMoreClick() {
            handleMoreClick()
        }
    }


    /**
     * 带上脚的Adapter
     */
    private val footerAdapter = FooterAdapter("没有更多了")

    /**
     * Holds the listener that is currently registered, so that setupRecyclerView can remove it
     * before adding a new one. Without this, each configuration change would stack another
     * listener on the adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    companion object {
        /**
         * These keys are passed into the filter dialogs and compared against "result_request_key"
         * in the returned bundle. Results carrying any other key are ignored.
         */
        private const val REQUEST_KEY_SELECT_SCENE = "request_key_select_scene"
        private const val REQUEST_KEY_SELECT_CAR_SERIAL = "request_key_select_car_serial"
    }

    /**
     * Two steps: the local view model records the chosen episode, and then the shared play view
     * model is told to play it as a VideoItem.
     */
    internal fun changeEpisode(episode: VideoEpisode) {
        viewModel.processIntent(VideoBigIntroductionIntent.ChooseEpisode(episode))
        val intent =
            VideoItemIntent(episode as VideoItem, true, true)
        viewPlayViewModel.produceIntent(VideoDetailPlayIntent.ChangePlayVideoItem(intent))
    }

    /**
     * The share module must be captured here, before viewModel or viewPlayViewModel is first
     * accessed, because their factories read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VideoShareModuleOwner) {
            videoShareModule = context.videoShareModule
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // call back 接受子fragment 返回的类型
        childFragmentManager.setFragmentResultListener("VideoFilterSceneDialog", this) { _, result ->
            val key = result.getString("result_request_key")
            if (key == REQUEST_KEY_SELECT_SCENE) {
                // 用户选择的场景
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val scenes = runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelableArray("result_filter_car_scenes", VideoFilterScene::class.java)
                    } else {
                        result.getParcelableArray("result_filter_car_scenes")
                    }
                }.map { it as Array<out Parcelable> }
                    .getOrElse { emptyArray<VideoFilterScene>() }
                    .toList() as List<VideoFilterScene>
                viewModel.processIntent(VideoBigIntroductionIntent.UpdateSelectFilterScene(scenes))
            }
        }
        // Same flow as the scene result, but for the car-series dialog and its request key.
        childFragmentManager.setFragmentResultListener("VideoFilterCarSerialDialog", this) { _, result ->
            val key = result.getString("result_request_key")
            if (key == REQUEST_KEY_SELECT_CAR_SERIAL) {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val serials = runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelableArray("result_filter_car_serials", VideoFilterCarSerial::class.java)
                    } else {
                        result.getParcelableArray("result_filter_car_serials")
                    }
                }.map { it as Array<out Parcelable> }
                    .getOrElse { emptyArray<VideoFilterCarSerial>() }
                    .toList() as List<VideoFilterCarSerial>
                viewModel.processIntent(VideoBigIntroductionIntent.UpdateSelectFilterCarSerial(serials))
            }
        }

        // 监听播放器状态
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the fragment is below STARTED. If the
            // share module is null, nothing is collected.
            videoShareModule?.playbackStateFlow
                // 只关心播放结束的状态
                ?.filter { it == Player.STATE_ENDED }
                ?.collectLatest {
                    // 当前剧集播放结束后切换到下一集
                    val value = viewModel.uiState.value as VideoBigIntroductionUiState
                    val episodes = value.curYearEpisode?.episodes ?: return@collectLatest
                    // With episodes [a, b, c] and b playing, indexOf gives 1, so c plays next.
                    // With c playing, index 3 gives null and nothing happens. If the playing
                    // episode is not in the list, indexOf gives -1, so the first episode plays.
                    val next = episodes.getOrNull(episodes.indexOf(value.playingEpisode) + 1) ?: return@collectLatest
                    changeEpisode(next)
                }
        }

    }

    /**
     * Order matters: listeners and the adapter are set up first, then state observation starts,
     * and only then is data requested with GetData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        observer(binding, viewLifecycleOwner)
        viewModel.processIntent(VideoBigIntroductionIntent.GetData)
    }

    /**
     * Dismisses the episode and car-series dialogs still held, and drops the references so they
     * are not reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        episodeDialog?.dismiss()
        episodeDialog = null
        filterCarSerialDialog?.dismiss()
        filterCarSerialDialog = null
    }

    private fun initView(binding: FragmentVideoBigIntroductionBinding) {
        setupRecyclerView()
        binding.vEpisode.clickListener = (videoEpisodeClickListener)
        binding.vRecommendContent.clickListener = (videoRecommendContentViewClickListener)
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // For example, at -120 the background sits 120 px higher, moving with the content.
        binding.alContent.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // IV_CAR_BG需要跟随AppBarLayout滑动距离变化而变化
            binding.ivCarBg.y = verticalOffset.toFloat()
        })
        // A retry from the page status view sends the same GetData intent as the first load.
        binding.pageStatus.setClickReLoadListener {
            viewModel.processIntent(VideoBigIntroductionIntent.GetData)
        }
    }

    private fun observer(binding: FragmentVideoBigIntroductionBinding, owner: LifecycleOwner) {
        val state = viewModel.uiState

        // 根据状态绑定pageStatus的值
        state.observeState(owner, VideoBigIntroductionUiState::pageStatus) { binding.pageStatus.updateLoadStatus(it) }

        // 绑定剧集依赖的字段
        state.observeState(owner, VideoBigIntroductionUiState::shortEpisodes, binding.vEpisode::bindEpisodes)
        // Year tabs and the selected year are bound separately from the episode list, so each one
        // updates on its own.
        state.observeState(owner, VideoBigIntroductionUiState::yearEpisodes, binding.vEpisode::buildYears)
        state.observeState(owner, VideoBigIntroductionUiState::selectYear, binding.vEpisode::selectYear)

        // 绑定简介
        state.observeState(owner, VideoBigIntroductionUiState::introduce) { binding.tvDescription.text = it?.description.orEmpty() }

        // 绑定精彩内容的年份
        state.observeState(owner, VideoBigIntroductionUiState::yearRecommendContents, binding.vRecommendContent::buildYears)
        // The selected recommendation year drives the highlighted tab in the recommend content
        // view.
        state.observeState(owner, VideoBigIntroductionUiState::selectRecommendYear, binding.vRecommendContent::selectYear)

        // 精彩内容的内容分页绑定
        owner.lifecycleScope.launch {
            viewModel.recommendContentFlow.collect {
                recommendContentAdapter.submitData(it)
            }
        }

    }

    /**
     * Each dialog field holds the last instance shown, so a later click can dismiss it before a
     * new one opens.
     */
    private var filterSceneDialog: VideoFilterSceneDialog? = null
    private var filterCarSerialDialog: VideoFilterCarSerialDialog? = null

    /**
     * 处理按车系的点击
     */
    private fun handlerFilterCarSerialClick() {
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-按车系")
        // Only one car-series dialog is kept: any previous one is dismissed first. The dialog
        // opens with the current year's series list and the series already selected, and its
        // choice comes back through the result listener set in onCreate.
        filterCarSerialDialog?.dismiss()
        val value = (viewModel.uiState.value as VideoBigIntroductionUiState)
        val yearSerialList = value.selectYearSerialList
        val selectedCarSerials = value.selectFilterCarSerials
        val type = VideoFilterCarSerialDialog.Type.MultiSelect(REQUEST_KEY_SELECT_CAR_SERIAL, yearSerialList, selectedCarSerials)
        filterCarSerialDialog = VideoFilterCarSerialDialog.newInstance(type)
        filterCarSerialDialog?.show(childFragmentManager)
    }

    /**
     * 处理按场景的点击
     */
    private fun handlerFilterCarSceneClick() {
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-按场景")
        // The same single-instance rule applies here: the scene dialog receives the current scene
        // list and the scene request key.
        filterSceneDialog?.dismiss()

        val sceneList = (viewModel.uiState.value as VideoBigIntroductionUiState).sceneList
        val params = VideoFilterSceneDialog.VideoFilterSceneParams(sceneList, REQUEST_KEY_SELECT_SCENE)
        filterSceneDialog = VideoFilterSceneDialog.newInstance(params)
        filterSceneDialog?.show(childFragmentManager)
    }

    /**
     * 处理剧集布局中的 "查看全部"
     */
    private fun handleMoreClick() {
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("选集-查看全部")
        episodeDialog?.dismiss()
        val value = (viewModel.uiState.value as VideoBigIntroductionUiState)
        // If there is no current-year episode data, no dialog is shown; any earlier dialog has
        // already been dismissed above.
        val curYearEpisode = value.curYearEpisode ?: return
        // The current playing episode is passed in so the dialog can mark it.
        val param = VideoChooseEpisodeDialog.VideoChooseEpisodeDialogParam(curYearEpisode.lastUpdateTip, curYearEpisode.episodes, value.playingEpisode)
        episodeDialog = VideoChooseEpisodeDialog.newInstance(param, chooseEpisodeListener)
        episodeDialog?.show(childFragmentManager, "VideoChooseEpisodeDialog")
    }

    /**
     * The grid is rebuilt so that the span count resource is read again for the new configuration,
     * such as a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupRecyclerView()
    }

    /**
     * 设置adapter
     */
    private fun setupRecyclerView() {
        // The old listener is removed first so that exactly one load-state listener stays
        // attached.
        loadStateListener?.let { recommendContentAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { status ->
            when (status.refresh) {
                is LoadState.Error -> {
                    binding.emptyTv.isVisible = true
                    binding.loading.isVisible = false
                    binding.rvRecommendContent.isVisible = false
                }
                is LoadState.Loading -> {
                    binding.loading.isVisible = true
                }
                is LoadState.NotLoading -> {
                    binding.loading.isVisible = false
                    val empty = recommendContentAdapter.snapshot().isEmpty()
                    binding.rvRecommendContent.isVisible = !empty
                    binding.emptyTv.isVisible = empty
                }
            }
        }
        loadStateListener = listener
        recommendContentAdapter.addLoadStateListener(listener)
        // The footer adapter is attached after the content rows, showing the "没有更多了" text.
        binding.rvRecommendContent.adapter = recommendContentAdapter.withFooterAdapter(footerAdapter)
        val spanCount = binding.rvRecommendContent.context.resources.getInteger(R.integer.video_recommend_content_span_count)
        // A staggered grid with spanCount columns; predictive item animations are turned off and
        // the item animator is cleared below.
        binding.rvRecommendContent.layoutManager = object : StaggeredGridLayoutManager(spanCount, VERTICAL) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // 去掉item动画
        binding.rvRecommendContent.itemAnimator = null
    }


}
