/*
 * Shows a side-by-side comparison of the measured test results of two car series. User actions are
 * sent to VideoDetailPkResultViewModel as intents: picking a year, tapping a category tag, or
 * switching the left or right car. The fragment redraws from the view model's uiState: the car
 * cards, the year label, the category tags, and a three-column table of left result, measure name
 * and right result. A car switch goes through a VideoFilterCarSerialDialog shown in
 * childFragmentManager, and its choice comes back through the result listener registered in
 * onCreate. The request key in that result tells which side to update.
 */
package cn.com.fentara.android.video.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoDetailPkResultBinding
import cn.com.dalbelia.android.browser.databinding.IncludeVideoDetailPkCarBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.showImage
import cn.com.fentara.android.common.widget.filtertag.FilterTagView
import cn.com.fentara.android.community.util.UiUtils.allCorner
import cn.com.fentara.android.community.util.UiUtils.expand
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.video.VideoDetailHelper
import cn.com.fentara.android.video.VideoSensorHelper
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import cn.com.fentara.android.video.data.VideoPkResultCarInfo
import cn.com.fentara.android.video.data.VideoPkResultMeasureResultItem
import cn.com.fentara.android.video.dialog.VideoFilterCarSerialDialog
import cn.com.fentara.android.video.dialog.VideoYearSelectDialog
import cn.com.fentara.android.video.view.VideoDetailPkItemView
import cn.com.fentara.video.R as VideoR

/**
 * @description 实测结果Pk界面
 */
class VideoDetailPkResultFragment : BaseFragment(R.layout.fragment_video_detail_pk_result) {

    /**
     * Holds the most recently shown car series dialog, so a new dialog can dismiss the old one and
     * onDestroy can close it.
     */
    private var dialog: VideoFilterCarSerialDialog? = null

    /**
     * Both binding properties bind through requireView(), so the binding can only be used while
     * the fragment's view exists.
     */
    private val binding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentVideoDetailPkResultBinding> { it: Fragment -> FragmentVideoDetailPkResultBinding.bind(it.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentVideoDetailPkResultBinding> { it: Fragment -> FragmentVideoDetailPkResultBinding.bind(it.requireView()) }
    }

    private val resultViewModel : VideoDetailPkResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with the fragment as lifecycle owner rather than in
        // onViewCreated. The same string is the tag used when the car series dialog is shown.
        childFragmentManager.setFragmentResultListener("VideoFilterCarSerialDialog", this) { _, result ->
            val requestKey = result.getString("result_request_key")
            // API 33 and above use the typed getParcelableArray overload, and older versions use
            // the untyped one. Any exception thrown while reading or casting gives an empty array
            // instead.
            val serialList = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArray(
                        "result_filter_car_serials",
                        VideoFilterCarSerial::class.java
                    )
                } else {
                    result.getParcelableArray("result_filter_car_serials")
                }
            }.map { it as Array<out VideoFilterCarSerial> }
                .getOrDefault(emptyArray())
            // Only the first returned series is used. An empty or unreadable result ends the
            // listener without sending an intent.
            val serial = serialList.firstOrNull() ?: return@setFragmentResultListener
            val carSerialId = serial.carSerialId
            // Any request key other than "left", including a missing one, updates the right car.
            if (requestKey == REQUEST_KEY_LEFT) {
                resultViewModel.processIntent(VideoDetailPkResultIntent.UpdateLeftCar(carSerialId))
            } else {
                resultViewModel.processIntent(VideoDetailPkResultIntent.UpdateRightCar(carSerialId))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired first. Observation is then tied to viewLifecycleOwner, so it stops
        // when this view is destroyed and starts again for a recreated view.
        bindView(binding)
        observer(binding, viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing is skipped once the child manager is destroyed, but the reference is cleared
        // in both cases.
        if (!childFragmentManager.isDestroyed) {
            dialog?.dismiss()
        }
        dialog = null
    }

    private fun bindView(binding: FragmentVideoDetailPkResultBinding) {
        // Rounds the table's corners with a radius of 8.
        binding.tableLayout.allCorner(8f)

        binding.tvYear.root.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("实测结果PK-年份筛选")
            showYearDialog()
        }

        binding.tvLeftSwitch.expand(4, 4)
        binding.tvRightSwitch.expand(4, 4)
        binding.tvLeftSwitch.setOnClickListener {
            showVideoPkFilterCarSerialDialog(REQUEST_KEY_LEFT)
        }
        binding.tvRightSwitch.setOnClickListener {
            showVideoPkFilterCarSerialDialog(REQUEST_KEY_RIGHT)
        }
    }

    /**
     * Any open dialog is dismissed before the new one is built, even if the checks below then
     * return without showing anything.
     */
    private fun showVideoPkFilterCarSerialDialog(requestKey: String) {
        dialog?.dismiss()
        val isLeftCar = requestKey == REQUEST_KEY_LEFT
        val pageState: VideoDetailPkResultUiState = resultViewModel.uiState.value

        // The id of the side being switched becomes hasSelectedId, and the other side's id becomes
        // otherId. For example, with left id 10 and right id 20, tapping the right switch gives
        // hasSelectedId 20 and otherId 10. If either car is absent, no dialog opens.
        val currentCarId = if (isLeftCar) {
            pageState.leftCar?.carSerialId
        } else {
            pageState.rightCar?.carSerialId
        } ?: return

        val selectedCarId = if (isLeftCar) {
            pageState.rightCar?.carSerialId
        } else {
            pageState.leftCar?.carSerialId
        } ?: return

        val type = VideoFilterCarSerialDialog.Type.SingleSelect(
            requestKey = requestKey,
            filterCarSerials = pageState.filterCarSerial,
            dialogTitle = "选择车系",
            hasSelectedId = currentCarId,
            otherId = selectedCarId
        )
        dialog = VideoFilterCarSerialDialog.newInstance(type)
        dialog?.show(childFragmentManager, "VideoFilterCarSerialDialog")
    }

    private fun showYearDialog() {
        val pageState: VideoDetailPkResultUiState = resultViewModel.uiState.value
        // With zero or one year there is nothing to choose, which matches the observer hiding the
        // year view in that case.
        if (pageState.years.size <= 1) return
        val param = VideoYearSelectDialog.VideoYearSelectDialogParam(pageState.years, pageState.selectYear)
        // The chosen year comes back to the view model as UpdateSelectYear, and the label then
        // updates through the selectYear observer.
        VideoYearSelectDialog.showDialog(childFragmentManager, param) {
            resultViewModel.processIntent(VideoDetailPkResultIntent.UpdateSelectYear(it))
        }
    }

    private fun observer(binding: FragmentVideoDetailPkResultBinding, owner: LifecycleOwner) {
        // The left and right car cards use the same included layout, so each one gets its own
        // binding instance.
        val leftCarBinding = IncludeVideoDetailPkCarBinding.bind(binding.vLeftCar)
        val rightCarBinding = IncludeVideoDetailPkCarBinding.bind(binding.vRightCar)
        val state = resultViewModel.uiState
        // A null car leaves the card showing whatever was last bound to it.
        state.observeState(owner, VideoDetailPkResultUiState::leftCar) { carInfo ->
            carInfo?.let { bindCar(leftCarBinding, it) }
        }
        state.observeState(owner, VideoDetailPkResultUiState::rightCar) { carInfo ->
            carInfo?.let { bindCar(rightCarBinding, it) }
        }
        // The tags and the table are rebuilt together whenever either the selected category or the
        // category list changes. While no category is selected, the previous content stays.
        state.observeState(owner, VideoDetailPkResultUiState::selectCate, VideoDetailPkResultUiState::categories) { selectCate, categories ->
            if (selectCate != null) {
                buildCategoryFilter(categories, selectCate)
                buildTable(selectCate)
            }
        }

        state.observeState(owner, VideoDetailPkResultUiState::years) { years ->
            binding.tvYear.root.isVisible = years.size > 1
        }
        state.observeState(owner, VideoDetailPkResultUiState::selectYear) { selectYear ->
            if (selectYear != null) {
                binding.tvYear.root.text = selectYear.stage
            }
        }
    }

    private fun bindCar(
        binding: IncludeVideoDetailPkCarBinding,
        carInfo: VideoPkResultCarInfo) {
        binding.ivCarCover.showImage(carInfo.carImage)
        binding.tvCarName.text = carInfo.carShowName
        binding.tvPrice.text = carInfo.price
    }

    /**
     * Rebuilds the whole table each time: one header row, then one row per measure in the order of
     * measures.
     */
    private fun buildTable(data: VideoDetailPkResultCate) {
        // 清空旧数据
        binding.tableLayout.removeAllViews()
        // 表头
        val tableHeader = buildTableHeader(data)
        binding.tableLayout.addView(tableHeader)
        // 表单元格
        val resultRows = data.measures.map { buildResultTableRow(it) }
        resultRows.forEach { binding.tableLayout.addView(it) }
    }

    private fun buildTableHeader(data: VideoDetailPkResultCate): TableRow {
        val cornflowerBlue = "#E6F1FF"
        // The left and right score cells share this single light-blue drawable instance.
        val scoreBackground = ColorDrawable(Color.parseColor(cornflowerBlue))
        val leftHeaderView = buildTableHeaderView(
            VideoDetailHelper.getScoreCharSequence(data.leftScore),
            scoreBackground
        )
        var measureName: CharSequence = "测试结果"
        // If the fragment has no context at this point, the middle header cell gets no background.
        val cellBackgroundColor = context?.let {
            ColorDrawable(it.getColor(VideoR.color.background_color))
        }
        val middleHeaderView = buildTableHeaderView(measureName, cellBackgroundColor)
        val rightHeaderView = buildTableHeaderView(
            VideoDetailHelper.getScoreCharSequence(data.rightScore),
            scoreBackground
        )
        // The column weights 102, 136 and 102 add up to 340, so the middle column takes 40% of the
        // width and each side takes 30%. Result rows use the same weights, so their columns line
        // up with the header.
        return TableRow(context).apply {
            addView(
                leftHeaderView,
                getLayoutParams(102f)
            )
            addView(
                middleHeaderView,
                getLayoutParams(136f)
            )
            addView(
                rightHeaderView,
                getLayoutParams(102f)
            )
            // Dividers are drawn only between cells, not at the row's edges.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_table_divider)
        }
    }

    private fun buildTableHeaderView(
        showText: CharSequence, backgroundDrawable: Drawable?): TextView {
        // Header text is 14sp bold with a minimum height of 41dp, which sets it apart from the
        // 12sp measure-name cells.
        return TextView(requireContext()).apply {
            text = showText
            gravity = Gravity.CENTER
            setTextColor(context.getColor(VideoR.color.main_text_color))
            textSize = 14f
            background = backgroundDrawable
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            minHeight = 41.dp
            setPadding(0, 10.dp, 0, 10.dp)
        }
    }

    /**
     * Every result row follows the header's column order, with the left car's results first and
     * the right car's last.
     */
    private fun buildResultTableRow(data: VideoDetailPkResultMeasure): TableRow {
        val leftCell = buildResultCell(data.leftResults)
        val nameCell = buildMeasureNameCell(data.measureName)
        val rightCell = buildResultCell(data.rightResults)
        return TableRow(context).apply {
            addView(leftCell, getLayoutParams(102f))
            addView(nameCell, getLayoutParams(136f))
            addView(rightCell, getLayoutParams(102f))
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_table_divider)
        }
    }

    /**
     * The name cell uses the same background color as the header's middle cell, so the centre
     * column reads as one strip.
     */
    private fun buildMeasureNameCell(measureName: String): TextView {
        return TextView(context).apply {
            text = measureName
            gravity = Gravity.CENTER
            setTextColor(context.getColor(VideoR.color.main_text_color))
            textSize = 12f
            background = ColorDrawable(context.getColor(VideoR.color.background_color))
            setPadding(0, 10.dp, 0, 10.dp)
        }
    }

    /**
     * Rendering of the result list is left to VideoDetailPkItemView.bindResult.
     */
    private fun buildResultCell(result: List<VideoPkResultMeasureResultItem>): VideoDetailPkItemView {
        return VideoDetailPkItemView(requireContext()).apply {
            bindResult(result)
        }
    }

    /**
     * 实测结果-筛选
     */
    private fun buildCategoryFilter(data: List<VideoDetailPkResultCate>, selectCate: VideoDetailPkResultCate? = null) {
        // A tag is marked selected by matching cateName rather than by object identity. Each tag
        // gets weight 1 with zero width, and every tag after the first gets a 5dp start margin.
        // For example, three categories give three equal widths separated by two 5dp gaps.
        binding.llPkCategory.removeAllViews()
        data.map { cate ->
            buildCategoryFilterView(cate, cate.cateName == selectCate?.cateName)
        }.forEachIndexed { index, view ->
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (index != 0) {
                params.setMargins(5.dp, 0, 0, 0)
            }
            binding.llPkCategory.addView(view, params)
        }
    }

    /**
     * The selected look comes from isSelected driving the selector background and the text color
     * list.
     */
    private fun buildCategoryFilterView(data: VideoDetailPkResultCate, isSelect: Boolean): FilterTagView {
        return FilterTagView(requireContext()).apply {
            background = AppCompatResources.getDrawable(context, R.drawable.selector_video_pk_result_filter_bg)
            gravity = Gravity.CENTER
            setPadding(0, 7.dp, 0, 11.dp)
            text = data.cateName
            this.isSelected = isSelect
            setTextColor(ContextCompat.getColorStateList(context, R.color.selector_video_pk_result_filter_text_color))
            // A tap only sends UpdateSelectCate. The tags and the table are redrawn by the
            // selectCate observer once the state changes.
            setOnClickListener {
                VideoSensorHelper.trackDalbeLiaIntelligentPageElementClick("实测结果PK-${data.cateName}")
                resultViewModel.processIntent(VideoDetailPkResultIntent.UpdateSelectCate(data))
            }
        }
    }

    /**
     * 设置各列占比
     * @param weight 列占比
     */
    private fun getLayoutParams(weight: Float): TableRow.LayoutParams {
        // A zero width with a weight shares the row width by weight. A height of MATCH_PARENT
        // stretches each cell to the row's height.
        return TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, weight)
    }

    companion object {
        /**
         * These keys are passed to the dialog, and the result's "result_request_key" is compared
         * with "left" to decide which side to update.
         */
        private const val REQUEST_KEY_LEFT = "left"
        private const val REQUEST_KEY_RIGHT = "right"
    }
}
