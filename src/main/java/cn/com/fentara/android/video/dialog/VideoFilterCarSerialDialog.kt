/*
 * Shows a bottom-sheet grid of car serials in either a multi-select or a single-select mode and
 * sends the user's choice back through the fragment result API. `newInstance` packs a `Type` into
 * the arguments, and `onViewCreated` unpacks it into three state flows: the source list, the
 * selected set and the mode. Those flows are combined to drive both the adapter list and the
 * header text. In multi mode, clicks toggle the selected set until OK posts it. In single mode,
 * one click posts that serial and dismisses. Every result is posted under `KEY`, with the caller's
 * `requestKey` echoed inside the bundle.
 */
package cn.com.fentara.android.video.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.dalbelia.android.browser.databinding.DialogVideoFilterSerialBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.adapter.VideoFilterCarSerialAdapter
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.parcelize.Parcelize

class VideoFilterCarSerialDialog :
    DialogFragment(cn.com.dalbelia.android.browser.R.layout.dialog_video_filter_serial) {

    /**
     * Describes one request: `requestKey` is echoed back in the result and `filterCarSerials` are
     * the serials offered. `MultiSelect` seeds the initial selection. `SingleSelect` supplies a
     * title, the id to preselect and an optional `otherId` whose serial gets `hasSelect` set.
     */
    sealed class Type(open val requestKey: String, open val filterCarSerials: List<VideoFilterCarSerial>) : Parcelable {
        @Parcelize
        data class MultiSelect(
            override val requestKey: String,
            override val filterCarSerials: List<VideoFilterCarSerial>,
            val selectCarSerials: List<VideoFilterCarSerial>
        ) : Type(requestKey, filterCarSerials)

        @Parcelize
        data class SingleSelect(
            override val requestKey: String,
            override val filterCarSerials: List<VideoFilterCarSerial>,
            val dialogTitle: String,
            val hasSelectedId: Long,
            val otherId: Long? = null
        ) : Type(requestKey, filterCarSerials)
    }

    /**
     * Copied from the incoming `Type` in `show(type)` and returned unchanged in `setResult`, so a
     * caller can tell which of its requests a result answers.
     */
    private var requestKey = ""

    /**
     * Binds against `requireView()`, so it may only be read once the view exists, which means from
     * `onViewCreated` onward.
     */
    private val binding: DialogVideoFilterSerialBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<VideoFilterCarSerialDialog, DialogVideoFilterSerialBinding> { fragment: VideoFilterCarSerialDialog ->
            DialogVideoFilterSerialBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<VideoFilterCarSerialDialog, DialogVideoFilterSerialBinding> { fragment: VideoFilterCarSerialDialog ->
            DialogVideoFilterSerialBinding.bind(fragment.requireView())
        }
    }

    /**
     * Currently selected serials. In multi mode an empty set means "all serials", which the header
     * and the `allCar` entry both reflect.
     */
    private val selectFilterCars = MutableStateFlow<Set<VideoFilterCarSerial>>(emptySet())

    /**
     * The serials as supplied by the request, without the synthetic `allCar` entry.
     */
    private val originFilterCars = MutableStateFlow<List<VideoFilterCarSerial>>(emptyList())

    /**
     * Current mode. It stays null until `onViewCreated` reads the arguments, and while it is null
     * clicks are ignored.
     */
    private val type = MutableStateFlow<Type?>(null)

    // Entry standing for "all serials" in multi-select mode; clicking it clears the selection
    private val allCar =
        VideoFilterCarSerial("全部车系", "", Long.MIN_VALUE)

    /**
     * Worked example in multi mode with serials [A, B]: an empty selection gives [allCar✓, A, B].
     * A selection of {B} gives [allCar, A, B✓], because `allCar` matches nothing in the set.
     * Single mode never adds `allCar`.
     */
    private val filterCarsFlow = combine(
        originFilterCars,
        selectFilterCars,
        type
    ) { filterCarSerials, selectFilterCars, type ->
        val isMultiSelect = type is Type.MultiSelect
        buildList {
            if (isMultiSelect) {
                add(allCar)
            }
            addAll(filterCarSerials)
        }.mapIndexed { index, filterCarSerial ->
            when {
                // Single mode always takes this branch, so an empty selection (no id matched
                // `hasSelectedId`) highlights nothing rather than index 0.
                selectFilterCars.isNotEmpty() || !isMultiSelect -> {
                    val selected =
                        selectFilterCars.firstOrNull { it.isSameContent(filterCarSerial) } != null
                    filterCarSerial.copy(isSelected = selected)
                }

                else -> {
                    // Reached only in multi mode with an empty selection, where index 0 is always
                    // `allCar`.
                    filterCarSerial.copy(isSelected = index == 0)
                }
            }
        }
    }

    private val filterSerialAdapter = VideoFilterCarSerialAdapter {
        handleFilterCarSerialClick(it)
    }

    /**
     * Dismisses a visible instance already registered under the same tag before showing this one.
     */
    fun show(fragmentManager: FragmentManager) {

        val existDialog =
            fragmentManager.findFragmentByTag(KEY) as? VideoFilterCarSerialDialog
        if (existDialog != null && existDialog.isVisible) existDialog.dismiss()
        show(fragmentManager, KEY)
    }

    /**
     * Sets `requestKey` and the mode first, so the click handler and `setResult` see them before
     * the lists arrive.
     */
    private fun show(type: Type) {
        requestKey = type.requestKey
        this.type.value = type
        when (type) {
            is Type.MultiSelect -> showMultiSelect(type.filterCarSerials, type.selectCarSerials)
            is Type.SingleSelect -> showSingleSelect(type.filterCarSerials, type.hasSelectedId, type.otherId)
        }
    }

    private fun showMultiSelect(
        filterCarSerials: List<VideoFilterCarSerial>,
        selectFilterCarList: List<VideoFilterCarSerial>
    ) {
        originFilterCars.value = filterCarSerials
        selectFilterCars.value = selectFilterCarList.toSet()
    }

    fun showSingleSelect(
        filterCarSerials: List<VideoFilterCarSerial>,
        hasSelectedId: Long,
        otherId: Long?
    ) {
        // Flags `hasSelect` only on the serial whose id equals `otherId`. A null `otherId` leaves
        // every serial unflagged.
        originFilterCars.value = filterCarSerials.map { it.copy(hasSelect = (otherId != null && it.carSerialId == otherId) ) }
        // Preselects by id. Every serial sharing `hasSelectedId` ends up in the set, and none do
        // if nothing matches.
        selectFilterCars.value = filterCarSerials.filter { it.carSerialId == hasSelectedId }.toSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a no-title bottom-dialog style taken from another module's resources.
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
        observer(binding)

        val bundle = requireArguments()
        // API 33 added the class-typed `getParcelable`, and older releases fall back to the
        // deprecated overload. A missing `Type` closes the dialog instead of showing an empty
        // grid.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(EXTRA_TYPE, Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Type>(EXTRA_TYPE)
        }
        if (type == null) {
            dismiss()
        } else {
            show(type)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            SystemBarUtil.of(window)
                .edgeToEdgeMode(true)
                .statusBarColor(Color.TRANSPARENT)
                .navigationBarColor(Color.TRANSPARENT)
                .statusBarIconIsDark(false)
                .navigationBarIconIsDark(true)
                .windowInset(
                    binding.rvSerials
                ) {
                    // Worked example: a 24dp bottom inset gives 24 + 16 = 40dp of padding, while a
                    // 0 inset is raised to 16 and gives 32dp, so the list always clears the
                    // navigation area.
                    val bottomPadding = with(it) {
                        bottom.coerceAtLeast(16.dp) + 16.dp
                    }
                    binding.rvSerials.updatePadding(bottom = bottomPadding)
                }
        }
    }

    private fun bindView(binding: DialogVideoFilterSerialBinding) {
        with(binding) {
            with(contentContainer) {
                UiUtils.topCorner(this, 20f)
            }
            // Tapping the root view closes the dialog without posting a result.
            root.setOnClickListener {
                dismiss()
            }
            tvReset.setOnClickListener {
                cleanSelectedSerial()
            }
            tvOk.setOnClickListener {
                // Posts the selected set as a list. An empty list corresponds to the "all serials"
                // state shown in the header. The names are joined with commas for the tracking
                // event.
                val list = selectFilterCars.value.toList()

                val carNames = list.joinToString(separator = ",") { it.carSerialName }
                VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("精彩内容-${carNames}")
                setResult(list)
            }
            rvSerials.adapter = filterSerialAdapter
            // Lays the list out in two columns. With `itemAnimator` null, rows are not animated
            // each time the combined flow resubmits with new `isSelected` copies.
            rvSerials.layoutManager = GridLayoutManager(rvSerials.context, 2)
            rvSerials.addItemDecoration(GridSpacingItemDecoration(rvSerials.context, 8f))
            rvSerials.itemAnimator = null
            rvSerials.setHasFixedSize(true)
        }
    }

    private fun observer(binding: DialogVideoFilterSerialBinding) {
        // `launchWhenResumed` suspends collection while the dialog is not resumed. `collectLatest`
        // drops a list if a newer one arrives before it is handled.
        lifecycleScope.launchWhenResumed {
            filterCarsFlow.collectLatest {
                filterSerialAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            type.combine(selectFilterCars) { type, selectCars ->
                Pair(type, selectCars)
            }.collectLatest { (type, selectCars) ->
                val isMultiSelect = type is Type.MultiSelect
                binding.tvReset.isVisible = isMultiSelect
                binding.tvOk.isVisible = isMultiSelect
                when {
                    isMultiSelect -> {
                        val selectCount = selectCars.size
                        binding.tvSelectTitle.text = when {
                            selectCount == 0 -> {
                                "已选全部车系"
                            }
                            else -> {
                                SpannableStringBuilder().apply {
                                    append("已选")
                                    // The span starts at the length before the count is appended
                                    // and ends at the length after, so only the digits are
                                    // colored. For example, a 2-character prefix plus a count of
                                    // 12 gives a span over 2..4.
                                    setSpan(
                                        ForegroundColorSpan(
                                            binding.tvSelectTitle.context.getColor(
                                                cn.com.fentara.video.R.color.app_main_color
                                            )
                                        ),
                                        length,
                                        append(selectCount.toString()).length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    append("个车系")
                                }.run { SpannedString(this) }
                            }
                        }
                    }

                    // Single mode shows the caller-supplied title. Reset and OK stay hidden
                    // because a click posts the result directly.
                    type is Type.SingleSelect -> {
                        with(binding.tvSelectTitle) {
                            this.isVisible = true
                            text = type.dialogTitle
                        }
                    }
                }
            }
        }
    }

    private fun cleanSelectedSerial() {
        selectFilterCars.value = emptySet()
    }

    /**
     * `allCar` is recognised by its `Long.MIN_VALUE` id and clears the selection. The stored
     * instance found by `isSameContent` is the one removed, because the clicked copy may differ in
     * `isSelected`.
     */
    private fun handleMultiFilterCarSerialClick(filterCarSerial: VideoFilterCarSerial) {
        if (filterCarSerial.carSerialId == Long.MIN_VALUE) {
            cleanSelectedSerial()
            return
        }
        val serials = selectFilterCars.value.toMutableSet()
        val selected = selectFilterCars.value.firstOrNull { it.isSameContent(filterCarSerial) }
        if (selected != null) {
            serials.remove(selected)
        } else {
            serials.add(filterCarSerial)
        }

        selectFilterCars.value = serials
    }

    /**
     * Logs the pick, then posts it as a one-element list and closes the dialog.
     */
    private fun handleSingleFilterCarSerialClick(filterCarSerial: VideoFilterCarSerial) {
        VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("实测结果PK-${filterCarSerial.carSerialName}")
        setResult(listOf(filterCarSerial))
    }

    /**
     * Routes adapter clicks by the current mode. Clicks that arrive before the mode is known fall
     * through to `Unit`.
     */
    private fun handleFilterCarSerialClick(filterCarSerial: VideoFilterCarSerial) {
        val currentType = type.value
        when (currentType) {
            is Type.MultiSelect -> {
                handleMultiFilterCarSerialClick(filterCarSerial)
            }

            is Type.SingleSelect -> {
                handleSingleFilterCarSerialClick(filterCarSerial)
            }

            null -> Unit
        }
    }

    /**
     * Every mode posts under the fixed `KEY`, with the list converted to an array for the bundle.
     * Dismissing right after means one result per dialog.
     */
    private fun setResult(list: List<VideoFilterCarSerial>) {
        setFragmentResult(KEY, bundleOf(RESULT_REQUEST_KEY to requestKey, RESULT_FILTER_CAR_SERIALS to list.toTypedArray()))
        dismiss()
    }

    companion object {
        const val KEY = "VideoFilterCarSerialDialog"
        const val EXTRA_TYPE = "extra_type"

        const val RESULT_REQUEST_KEY = "result_request_key"
        const val RESULT_FILTER_CAR_SERIALS = "result_filter_car_serials"

        /**
         * Stores the request in the arguments, so it is restored with the fragment and read back
         * in `onViewCreated`.
         */
        @JvmStatic
        fun newInstance(type: Type): VideoFilterCarSerialDialog {
            return VideoFilterCarSerialDialog().apply {
                arguments = bundleOf(
                    EXTRA_TYPE to type
                )
            }
        }
    }

}
