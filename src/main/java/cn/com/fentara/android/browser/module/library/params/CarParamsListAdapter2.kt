/*
 * Renders the car-parameter comparison table as a RecyclerView with three row kinds: parameter
 * rows, group headers and a bottom tip. Each parameter row has a label plus two horizontal inner
 * lists. listRow shows every model column, and flexList, shown only when the view model's isFlex
 * is set, shows one pinned column taken from the front of the row. Column items come from
 * fetchColumnData, which measures cell text off-screen so every cell in a row gets the same
 * minimum height. Every listRow is registered with a behavior found from the parent so rows can
 * scroll together. setFlex, setOnlyDifferent and selectColumns all end in a full rebind, the last
 * one deferred to the next list commit.
 */
package cn.com.fentara.android.browser.module.library.params

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarparamsPinnedheaderlistviewHeaderLayoutBinding
import cn.com.dalbelia.android.browser.databinding.ItemCarParamsTableRowBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.behavior.BehaviorUtil
import cn.com.fentara.android.browser.model.CarParamIctTag
import cn.com.fentara.android.browser.model.CarParamIctTagData
import cn.com.fentara.android.browser.module.library.serial.CarSerialSmartTagPopupView
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fendevio.tcloud.utils.UIHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.util.Collections
import org.json.JSONObject

class CarParamsListAdapter2(
    val viewModel: CarParamsViewModel? = null
) : BaseListAdapter() {
    /**
     * The behavior is looked up from the parent only while none is cached, then kept on the
     * adapter for all later holders. Unknown view types return null, leaving that case to
     * BaseListAdapter.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        if (behavior == null) {
            this.behavior = BehaviorUtil.from(parent) as CarParamsConfigBehavior?
        }

        return when (viewType) {
            TableRowViewHolder.type -> {
                val holder = TableRowViewHolder(itemView, viewModel)
                // Registering each new row's horizontal list with the behavior is what lets the
                // rows scroll side by side.
                behavior?.addList(holder.binding.listRow)
                holder
            }
            TableGroupViewHolder.type -> TableGroupViewHolder(itemView)
            BottomTipViewHolder.type -> BottomTipViewHolder(itemView)
            else -> null
        }
    }

    /**
     * Shows a static tip at the end of the table; its layout needs no data, so onBind is empty.
     */
    class BottomTipViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            val type = R.layout.item_car_params_table_bottom_tip
        }

        override fun onBind(item: RecyclerItem, position: Int) {
        }

    }

    /**
     * Counts pending forced refreshes. Each selectColumns() call arms one, and
     * onCurrentListChanged uses up one per list commit. With two calls, the next two commits each
     * trigger notifyDataSetChanged and the third does not.
     */
    private var selectColumns = 0

    fun selectColumns() {
        selectColumns++
    }

    override fun onCurrentListChanged(previousList: List<RecyclerItem?>, currentList: List<RecyclerItem?>) {
        super.onCurrentListChanged(previousList, currentList)
        // A full refresh makes every visible row rebind its inner lists, even rows the list diff
        // reports as unchanged.
        if (selectColumns > 0) {
            selectColumns--
            notifyDataSetChanged()
        }
    }


    /**
     * Binds one parameter row: the label, an optional purchase-tax link, the column cells in
     * listRow, the optional pinned column in flexList and an optional score badge from the view
     * model's ICT tags.
     */
    class TableRowViewHolder(itemView: View, val viewModel: CarParamsViewModel? = null) : BaseViewHolder(itemView) {
        companion object {
            @JvmField
            val type = R.layout.item_car_params_table_row
        }

        /**
         * w and h hold MeasureSpec values rather than pixel sizes; they are set in init and passed
         * to measure() when cell heights are computed.
         */
        var w: Int = 0
        var h: Int = 0


        /**
         * One decoration instance is shared by both inner lists so their column dividers are drawn
         * the same way.
         */
        val horizontalItemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL).apply {
            ContextCompat.getDrawable(itemView.context, R.drawable.param_line_item)?.let {
                setDrawable(it)
            }
        }
        val binding = ItemCarParamsTableRowBinding.bind(itemView)
        /**
         * flezAdapter only ever gets the single pinned column, while rowAdapter gets the full
         * column list.
         */
        val flezAdapter: CarParamsListRowAdapter3 = CarParamsListRowAdapter3(viewModel)
        val rowAdapter: CarParamsListRowAdapter3 = CarParamsListRowAdapter3(viewModel)
        /**
         * These views are inflated lazily once per holder and reused only to measure text, never
         * attached to the screen.
         */
        var measuredView: View? = null
        var measuredOldView: View? = null
        var state: Parcelable? = null

        init {
            binding.also {
                it.flexList.apply {
                    adapter = flezAdapter
                    layoutManager = LinearLayoutManager(itemView.context).also {
                        it.orientation = RecyclerView.HORIZONTAL
                        // The cache is turned off so children are measured again on each layout
                        // and no height from an earlier row is reused; each bind can set a
                        // different _minHeight on the cells.
                        it.isMeasurementCacheEnabled = false
                    }
                    setHasFixedSize(false)
                    // Removing before adding keeps the decoration from being applied twice to the
                    // same list.
                    removeItemDecoration(horizontalItemDecoration)
                    addItemDecoration(horizontalItemDecoration)
                }
                it.flexList.visibility = View.GONE

                it.listRow.apply {
                    adapter = rowAdapter
                    layoutManager = LinearLayoutManager(itemView.context).also {
                        it.orientation = RecyclerView.HORIZONTAL
                        it.isMeasurementCacheEnabled = false
                    }
                    setHasFixedSize(false)
                    removeItemDecoration(horizontalItemDecoration)
                    addItemDecoration(horizontalItemDecoration)
                }
                // Cell text is measured against a width of at most 120dp, so long values wrap and
                // grow taller.
                val w: Int = View.MeasureSpec.makeMeasureSpec(Res.dp2px(120f), View.MeasureSpec.AT_MOST)
                val h: Int = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.AT_MOST)
                this.w = w
                this.h = h

            }


        }

        /**
         * Holders are recycled, so every branch below sets or clears visibility, text and click
         * listeners rather than relying on earlier state.
         */
        override fun onBind(item: RecyclerItem, position: Int) {
            val data = item.data as CarParamsHelper.Row

            Log.e("ST--->打印rowName", data.rowName)
            var rowname = data.rowName

            // The prefix check runs on the untrimmed name, so only a name that starts exactly with
            // the prefix is shortened. The rest of the row, including fetchColumnData, still uses
            // the full data.rowName.
            if (!TextUtils.isEmpty(data.rowName)) {
                //过滤掉选装包3个字
                if (data.rowName?.startsWith("选装包") == true) {
                    rowname = data.rowName?.trim()?.substring(3)

                }
            }

            val viewModel = viewModel
            val gzsUrl = viewModel?.gzsUrl
            val str = viewModel?.gzsTitle

            // The purchase-tax link is shown only on rows whose name contains 落地价, and only when
            // the view model has a non-empty gzsUrl. A fixed default label is used when gzsTitle
            // is empty.
            if (rowname != null && rowname.contains("落地价") && !TextUtils.isEmpty(gzsUrl)) {
                binding.carseriesParamsDiscribeSub.visible()

                if (TextUtils.isEmpty(str)) {
                    binding.carseriesParamsDiscribeSub.text = "购置税新政"
                } else {
                    binding.carseriesParamsDiscribeSub.text = str
                }

                binding.carseriesParamsDiscribeSub.setOnClickListener {
                    Log.d("表格编译", "onBind:---> gzsUrl: " + gzsUrl)
                    gzsUrl?.let { it1 -> UIHelper.startWebViewAndShare(context, it1) };
                }
            } else {
                binding.carseriesParamsDiscribeSub.gone()
            }


            // A row with a url gets its whole label underlined and opens the url on tap. Without
            // one, the listener is cleared so a recycled holder does not open the previous row's
            // link.
            if (!TextUtils.isEmpty(data.url)) {

                // 创建一个 SpannableString对象
                val sp = SpannableString(rowname)
                // 设置下划线文字
                sp.setSpan(UnderlineSpan(), 0, rowname.length, 0)
                // 设置文字的单击事件
                binding.carseriesParamsDiscribe.text = sp

                binding.carseriesParamsDiscribe.setOnClickListener {
                    UIHelper.startWebViewAndShare(context, data.url)
                }
            } else {
                binding.carseriesParamsDiscribe.text = rowname
                binding.carseriesParamsDiscribe.setOnClickListener(null)
            }
            var rowData = fetchColumnData(data.rowData, data, item.tag, itemView.context)
            viewModel?.let {
                Log.d("新参配", "onBind: --->it.isFlex:" + it.isFlex + " it.flexPosition: " + it.flexPosition)
                // In flex mode the column at flexPosition is swapped to index 0, both in the built
                // items and in data.rowData, the row's own list, so the pinned column leads. For
                // example, with flexPosition 2, columns [A, B, C, D] become [C, B, A, D] and
                // flexList shows C. When flexPosition is beyond the row size, no swap happens.
                if (it.isFlex) {
                    if (it.flexPosition != 0) {
                        if (rowData.size > it.flexPosition) {
                            Collections.swap(rowData, 0, it.flexPosition)
                            if (data.rowData.size > it.flexPosition) {
                                Collections.swap(data.rowData, 0, it.flexPosition)
                            }
                            rowAdapter.setNewInstance(rowData.toMutableList())
                        } else {
                            rowAdapter.setNewInstance(rowData.toMutableList())

                        }
                    } else {
                        rowAdapter.setNewInstance(rowData.toMutableList())
                    }

                    val subList = rowData.subList(0, 1)
                    flezAdapter.setNewInstance(subList.toMutableList())


                    binding.flexList.visibility = View.VISIBLE
                } else {
                    binding.flexList.visibility = View.GONE
                    rowAdapter.setNewInstance(rowData.toMutableList())
                }

                // The tag is found by building a CarParamIctTag from the row name and relying on
                // its equality in contains and indexOf. When no tag matches, the badge is hidden
                // and its listener cleared.
                it.result?.ictTags?.let { ictTags ->
                    if (ictTags.contains(CarParamIctTag(data.rowName))) {
                        val ict = ictTags[ictTags.indexOf(CarParamIctTag(data.rowName))]
                        ict?.value?.let { it1 ->
                            binding.idPosterioriLayout.visibility = View.VISIBLE

                            // With tagScore 8 and tagTotalScore 10, the text is "8/10分". The grey
                            // span starts at the length of "8", so "/10分" is grey. Flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            val result = it1.tagScore.toString() + "/" + it1.tagTotalScore + "分"

                            SpannableString(result).apply {
                                setSpan(ForegroundColorSpan(Color.parseColor("#848792")), it1.tagScore.toString().length, result.length, 33)
                                binding.idPosterioriProportion.text = this
                            }
                            binding.idPosterioriStatus.text = it1.scoreLevel

                            // The score level selects both the badge background and, below, the
                            // text colour; any level outside the four listed falls back to the
                            // same style as the lowest level.
                            binding.idPosterioriStatus.apply {
                                setBackgroundResource(
                                    when (it1.scoreLevel.trim()) {
                                        "优秀" -> R.drawable.shape_ff6400_10p_r2
                                        "良好" -> R.drawable.shape_e5f4fc_r2
                                        "及格" -> R.drawable.shape_e7f8f1_r2
                                        "不及格" -> R.drawable.shape_f5f6fa_r2
                                        else -> R.drawable.shape_f5f6fa_r2

                                    }
                                )
                            }

                            binding.idPosterioriStatus.setTextColor(
                                when (it1.scoreLevel.trim()) {
                                    "优秀" -> Res.getColor(cn.com.fentara.android.browser.R.color.main_color)
                                    "良好" -> Res.getColor(R.color.c_0094e7)
                                    "及格" -> Res.getColor(R.color.c_10ba75)
                                    "不及格" -> Res.getColor(cn.com.fentara.android.browser.R.color.def_text_color)
                                    else -> Res.getColor(cn.com.fentara.android.browser.R.color.def_text_color)
                                }
                            )
                            binding.idPosterioriLayout.setOnClickListener {
                                Log.d("参配对比", "onBind: mCarserialId:" + this.viewModel?.mCarserialId+"  ict.tagId:"+it1.tagId)
                                //显示智能标签弹窗
                                //只有竖屏才需要判断
                                if(this.viewModel!!.isPortrait){
                                    showPop(this.viewModel!!,it1);
                                }else{
                                    ToastUtils.show("该功能暂不支持横屏展示");
                                }
                            }
                        }
                    } else {
                        binding.idPosterioriLayout.setOnClickListener(null)
                        binding.idPosterioriLayout.visibility = View.GONE
                    }
                }
            }


        }
         /**
          * Opens the smart-tag popup only when the context is an Activity that is not finishing.
          * On dismiss it reports a page-disappear event carrying the series id, tag name and page
          * name, keyed by a view name with tagId appended. Any exception from building that report
          * is logged and swallowed.
          */
         private fun showPop(model:CarParamsViewModel,ict:CarParamIctTagData){
             if (context is Activity && !(context as Activity).isFinishing) {
                 val builder = XPopup.Builder(context)
                     .isDestroyOnDismiss(true)
                     .shadowBgColor(0x80000000.toInt())
                     .animationDuration(300)
                     .setPopupCallback(
                         object : SimpleCallback() {
                             override fun onDismiss(popupView: BasePopupView) {
                                 super.onDismiss(popupView)
                                 try {
                                     val propMap = JSONObject()
                                     propMap.put("dalbelia_series_id", model.mCarserialId)
                                     propMap.put("dalbelia_popup_name", ict.tagName)
                                     propMap.put("dalbelia_page_name", "参配页")
                                     DogCat.pageDisAppearInMillis("DalbeLiaSmartTagPopUpExposure", "car_serial_smart_tag_popup_view"+ict.tagId, true, propMap)
                                 } catch (e: Exception) {
                                     Log.e("DalbeLiaSmartTagExposure", e.toString())
                                 }
                             }
                         }
                     )
                 builder.asCustom(
                     model.mCarserialId?.let {
                         CarSerialSmartTagPopupView(context,ict.tagName, it,ict.tagId, 1)
                     },
                 )
                     .show()
             }
         }
        /**
         * Runs after layout via post, so scroll offsets are read once the row has been measured.
         * If the title list sits at offset 300 and this row at 120, the row scrolls by 180 to line
         * up with it.
         */
        override fun onViewAttached() {
            // 上下联动
            binding.listRow.post {
                val computeHorizontalScrollOffset = binding.listRow.computeHorizontalScrollOffset()
                val recyclerView: RecyclerView? = itemView.rootView.findViewById(R.id.list_params_title)

                if (recyclerView != null) {
                    val computeHorizontalScrollOffset1 = recyclerView.computeHorizontalScrollOffset()
                    if (computeHorizontalScrollOffset != computeHorizontalScrollOffset1) {
                        binding.listRow.scrollBy(computeHorizontalScrollOffset1 - computeHorizontalScrollOffset, 0)
                    }
                }
            }

        }

        /**
         * Finds the tallest measured cell and copies that height into every ParamsObj, so all
         * cells in the row share one minimum height. Option-package rows are measured with the
         * combo layout. Colour and price rows skip measuring and keep 0. All other rows use the
         * plain column layout. Each item id is rowName plus modelId, so ids differ across models
         * within a row.
         */
        fun fetchColumnData(data: List<ParamsObj>, row: CarParamsHelper.Row, tag: Any?, context: Context): List<RecyclerItem> {
            val list = mutableListOf<RecyclerItem>()
            var minHeight = 0
            val name = row.rowName

            Log.d("参配表格", "fetchColumnData: --->name:" + name + "  row.isDifferent:" + row.isDifferent + "   viewModel!!.isOnlyDifferent:" + viewModel!!.isOnlyDifferent)
            if (name.contains("选装包")) {
                for (d in data) {
                    val minHeightT = getminHeight(d, context)
                    if (minHeight < minHeightT) {
                        minHeight = minHeightT
                    }
                    Log.d("参配表格", "fetchColumnData: ---> 选装包 -minHeight:" + minHeightT)
                }

            } else if (name.contains("内饰颜色") || name.contains("车身颜色") || name.contains("本地最低报价") || name.contains("落地价")) {

            } else {
                for (d in data) {
                    val minHeightT = getOldminHeight(d, context)
                    if (minHeight < minHeightT) {
                        minHeight = minHeightT
                    }
                    Log.d("参配表格", "fetchColumnData: ---> 旧表格 -minHeight:" + minHeightT)
                }
            }

            for (d in data) {
                d.isDifferent = row.isDifferent
                d._minHeight = minHeight


                val item = RecyclerItem("${row.rowName}${d.model?.modelId}", R.layout.item_car_params_table_column, d)
                list.add(item)
            }

            // When the item's tag is true, an extra column item is appended, built from
            // ParamsObj(true, rowName) with an empty id.
            if (tag is Boolean && tag) {
                list.add(RecyclerItem("", R.layout.item_car_params_table_column, ParamsObj(true, row.rowName)))
            }

            return list
        }

        /**
         * Returns the measured height of the combo title with d.content as its text under the w
         * and h specs. It returns 0 when the inflated layout has no such text view.
         */
        private fun getminHeight(d: ParamsObj, context: Context): Int {
            if (measuredView == null) {
                measuredView = View.inflate(context, R.layout.item_car_params_table_combo, null)
            }
            val combo: AppCompatTextView? = measuredView?.findViewById(R.id.id_combo_title) as AppCompatTextView?
                ?: return 0
            combo!!.text = d.content
            combo.measure(w, h)
            return combo.measuredHeight
        }

        /**
         * Works like getminHeight with the plain column layout, but any exception during inflating
         * or measuring yields 0 rather than failing the bind.
         */
        private fun getOldminHeight(d: ParamsObj, context: Context): Int {
            try {
                if (measuredOldView == null) {
                    measuredOldView = View.inflate(context, R.layout.item_car_params_table_column2, null)
                }
                val combo: AppCompatTextView? = measuredOldView?.findViewById(cn.com.fentara.android.browser.R.id.tv_content) as AppCompatTextView?
                    ?: return 0
                combo!!.text = d.content
                combo.measure(w, h)
                return combo.measuredHeight
            } catch (e: Exception) {
                return 0
            }

        }
    }

    /**
     * Binds a group header row. The binding code lives in the companion so any view with the
     * header layout can be styled without a holder, with isFlexHeader choosing the raised white
     * style and the flat grey style.
     */
    class TableGroupViewHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            @JvmField
            val type = R.layout.carparams_pinnedheaderlistview_header_layout

            fun onBindHead(position: Int, itemView: View, item: RecyclerItem, isFlexHeader: Boolean) {

                // The data is cast as nullable and then forced with !!, so an item with no Row
                // data throws here.
                val data = item.data as CarParamsHelper.Row?
                val binding = CarparamsPinnedheaderlistviewHeaderLayoutBinding.bind(itemView)
                binding.friendsListHeaderText.paint.isFakeBoldText = true;
                binding.friendsListHeaderText.text = data!!.rowName
                if (isFlexHeader) {
                    itemView.setBackgroundColor(Color.WHITE)
                    // The raised style adds a 5dp elevation, the accent text colour and a
                    // down-triangle icon. The flat branch resets each of these, since the same
                    // view may have had the raised style before.
                    itemView.elevation = Res.dp2px(5f).toFloat()
                    binding.friendsListHeaderText.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                    binding.friendsListHeaderText.setCompoundDrawables(null, null, DisplayUtils.getCompoundDrawable(R.drawable.icon_down_triangle), null)
                } else {
                    itemView.elevation = Res.dp2px(0f).toFloat()
                    itemView.setBackgroundColor(Color.parseColor("#f7f8fb"))
                    binding.friendsListHeaderText.setTextColor(Res.getColor(R.color.default_textColor))
                    binding.friendsListHeaderText.setCompoundDrawables(null, null, null, null)
                }

            }
        }

        /**
         * List-bound headers always use the flat style; only callers of onBindHead that pass true
         * get the raised one.
         */
        override fun onBind(item: RecyclerItem, position: Int) {
            onBindHead(position, itemView, item, false)
        }
    }

    /**
     * Set lazily in onCreateHolder from the parent and shared by all rows for linked horizontal
     * scrolling.
     */
    var behavior: CarParamsConfigBehavior? = null

    /**
     * Stores the flag and pinned column index on the view model, where TableRowViewHolder.onBind
     * reads them, then rebinds every row. When viewModel is null, nothing is stored but the rebind
     * still happens.
     */
    fun setFlex(isFlex: Boolean,position: Int) {
        viewModel?.isFlex = isFlex
        viewModel?.flexPosition = position
        notifyDataSetChanged()
    }

    /**
     * Stores the flag on the view model and rebinds every row; within this adapter the flag is
     * read only in fetchColumnData's log line.
     */
    fun setOnlyDifferent(isOnlyDifferent: Boolean) {
        viewModel?.isOnlyDifferent = isOnlyDifferent
        notifyDataSetChanged()
    }
}
