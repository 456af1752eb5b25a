/*
 * A bottom dialog lets the user toggle scenes from a list passed in its arguments, then hands back
 * the chosen set as a fragment result. newInstance packs a VideoFilterSceneParams into the
 * arguments, and onViewCreated reads it into two state flows: the full scene list and the selected
 * set. filterCarScenesFlow combines the two flows into display copies that drive the grid, and a
 * second collector keeps the title count current. Taps toggle membership in the selected set and
 * reset empties it. OK posts the set and the request key under KEY, then dismisses.
 */
package cn.com.fentara.android.video.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogVideoFilterSceneBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.adapter.VideoFilterSceneAdapter
import cn.com.fentara.android.video.data.VideoFilterScene
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * 视频场景筛选弹框，选择结果通过 FragmentResult 返回
 */
class VideoFilterSceneDialog :
    DialogFragment(R.layout.dialog_video_filter_scene) {
    /**
     * The binding is built from requireView, so it works only while the fragment has a view.
     */
    private val binding: DialogVideoFilterSceneBinding by DialogFragmentViewBindingProperty<VideoFilterSceneDialog, DialogVideoFilterSceneBinding> { fragment: VideoFilterSceneDialog ->
        DialogVideoFilterSceneBinding.bind(fragment.requireView())
    }
    /**
     * Membership is matched with isSameContent when toggling, so a scene equal in content but a
     * different instance still counts as already selected.
     */
    private val selectFilterScenes = MutableStateFlow<Set<VideoFilterScene>>(emptySet())
    private val originFilterScenes = MutableStateFlow(listOf<VideoFilterScene>())

    /**
     * Returned unchanged in the result bundle; it stays empty if the arguments carry no params.
     */
    private var requestKey: String = ""

    /**
     * Re-emits whenever either flow changes, marking each copy selected if any chosen scene
     * matches it. For example, origin [A, B, C] with selection {B} yields A unselected, B selected
     * and C unselected, and the original list items are left untouched.
     */
    private val filterCarScenesFlow: Flow<List<VideoFilterScene>> = combine(
        originFilterScenes,
        selectFilterScenes
    ) { filterScenes, selectFilterScenes ->
        filterScenes.map { filterScene ->
            filterScene.copy(
                isSelected = selectFilterScenes.any { selectFilterScene ->
                    selectFilterScene.isSameContent(filterScene)
                }
            )
        }

    }

    private val filterSceneAdapter = VideoFilterSceneAdapter(
        listener = ::handleFilterSceneClick
    )

    /**
     * Only a visible instance found under the same tag is dismissed before a new one is shown with
     * tag KEY.
     */
    fun show(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(KEY) as? VideoFilterSceneDialog)?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        show(fragmentManager, KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(
            STYLE_NO_TITLE,
            com.aliyun.demo.R.style.BottomActionDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // Views and collectors are wired first; both collectors start only once the fragment is
        // resumed, by which point bindData has already seeded the flows.
        bindView(binding)
        observer(binding)

        (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed getParcelable, and older versions fall back
                    // to the untyped call; if no params are present, the grid gets an empty list
                    // and one column.
                    requireArguments().getParcelable<VideoFilterSceneParams>(
                        EXTRA_PARAMS,
                        VideoFilterSceneParams::class.java
                    )
                } else {
                    requireArguments().getParcelable(EXTRA_PARAMS)
                })?.let {
            bindData(it)
        }
    }

    override fun onStart() {
        super.onStart()

        // The window only exists once the dialog is started. The bottom padding is the bottom
        // inset, at least 16dp, plus 16dp: a 48dp inset gives 64dp, and no inset gives 32dp.
        dialog?.window?.let { window ->
            SystemBarUtil.of(window)
                .edgeToEdgeMode(true)
                .statusBarColor(Color.TRANSPARENT)
                .navigationBarColor(Color.TRANSPARENT)
                .statusBarIconIsDark(false)
                .navigationBarIconIsDark(true)
                .windowInset(binding.rvScenes) { insets ->
                    binding.rvScenes.updatePadding(
                        bottom = insets.bottom.coerceAtLeast(16.dp()) + 16.dp()
                    )
                }
        }
    }

    private fun bindData(params: VideoFilterSceneParams) {
        requestKey = params.requestKey
        originFilterScenes.value = params.scene
        // The initial selection is whatever scenes arrive already flagged isSelected.
        selectFilterScenes.value = params.scene.filter { it.isSelected }.toSet()
    }

    private fun bindView(binding: DialogVideoFilterSceneBinding) = binding.run {
        UiUtils.topCorner(binding.contentContainer, 20f)

        // Tapping the root view dismisses without posting any result.
        binding.root.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            dismiss()
        }

        binding.tvReset.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            cleanSelectedScenes()
        }

        binding.tvOk.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // The scenes are sent as an array in the set's iteration order, together with the
            // request key.
            val bundle = bundleOf(
                RESULT_FILTER_CAR_SCENES to selectFilterScenes.value.toTypedArray(),
                RESULT_REQUEST_KEY to requestKey
            )

            // The result is posted under KEY, so receivers listen on KEY and tell requests apart
            // by RESULT_REQUEST_KEY.
            setFragmentResult(KEY, bundle)
            dismiss()
        }

        rvScenes.apply {
            adapter = filterSceneAdapter
            addItemDecoration(GridSpacingItemDecoration(context, 5f))
            // With no item animator, toggled items redraw instantly instead of animating each
            // resubmitted change.
            itemAnimator = null
        }
    }

    private fun observer(binding: DialogVideoFilterSceneBinding) {
        lifecycleScope.launchWhenResumed {
            filterCarScenesFlow.collectLatest {
                // Columns are the item count, at least 1 and capped at 4. For example, 2 scenes give
                // 2 columns and 7 scenes give 4 columns.
                val spanCont = when {
                    it.size < 4 -> {
                        it.size.coerceAtLeast(1)
                    }

                    else -> {
                        4
                    }
                }

                // A new GridLayoutManager is installed on every emission, including each selection
                // toggle.
                binding.rvScenes.layoutManager = GridLayoutManager(context, spanCont)

                filterSceneAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            selectFilterScenes.collectLatest { selectFilterScenes ->
                val selectSize = selectFilterScenes.size

                // For example, three selected scenes read as 已选3个场景 with the 3 in the main app
                // color.
                binding.tvSelectTitle.text = if (selectSize == 0) {
                    "选择场景"
                } else {
                    buildSpannedString {
                        append("已选")

                        color(
                            binding.tvSelectTitle.context.getColor(
                                cn.com.fentara.video.R.color.app_main_color
                            )
                        ) {
                            append(selectSize.toString())
                        }

                        append("个场景")
                    }
                }
            }
        }
    }

    private fun handleFilterSceneClick(filterScene: VideoFilterScene) {
        // 精彩内容页面-场景选择
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-${filterScene.scene}")
        // The set is copied before editing so that assigning a new value makes the StateFlow emit.
        // Because also returns the found scene, the add branch runs only when find returns null.
        selectFilterScenes.value.toMutableSet().let { selectFilterScenes ->
            selectFilterScenes.find {
                it.isSameContent(filterScene)
            }?.also {
                selectFilterScenes.remove(it)
            } ?: kotlin.run {
                selectFilterScenes.add(filterScene)
            }
            this.selectFilterScenes.value = selectFilterScenes
        }
    }

    private fun cleanSelectedScenes() {
        // This clears the selection without closing the dialog; the grid and title refresh through
        // the collectors.
        selectFilterScenes.value = emptySet()
    }

    /**
     * This and the following lifecycle overrides only forward state to the analytics tracker after
     * calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    class VideoFilterSceneParams(
        val scene: List<VideoFilterScene>,
        val requestKey: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel layout is the scene count, then each scene, then requestKey, and
         * createFromParcel must read them back in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(scene.size)
                scene.forEach {
                    it.writeToParcel(this, flags)
                }
                writeString(requestKey)
            }
        }


        companion object CREATOR : Parcelable.Creator<VideoFilterSceneParams> {
            override fun createFromParcel(parcel: Parcel): VideoFilterSceneParams {
                val size = parcel.readInt()
                val scene = ArrayList<VideoFilterScene>(size).apply {
                    repeat(size) {
                        add(VideoFilterScene.CREATOR.createFromParcel(parcel))
                    }
                }
                // requestKey is a non-null String, so the string read back is asserted non-null.
                return VideoFilterSceneParams(scene, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VideoFilterSceneParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val KEY = "VideoFilterSceneDialog"
        const val EXTRA_PARAMS = "extra_params"

        const val RESULT_REQUEST_KEY = "result_request_key"
        const val RESULT_FILTER_CAR_SCENES = "result_filter_car_scenes"

        @JvmStatic
        fun newInstance(
            params: VideoFilterSceneParams
        ) = VideoFilterSceneDialog().apply {
            // The params travel as a Parcelable argument so they survive fragment recreation.
            arguments = bundleOf(
                EXTRA_PARAMS to params
            )
        }
    }
}
