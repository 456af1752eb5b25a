/*
 * Loads car parameter comparison data over HTTP and turns it into list items for a comparison
 * table and its column titles. fetchData parses the response into the requested class and
 * publishes it through data or data2. fetchRows and fetchTitles2 then build the full row and title
 * lists and keep them in allRows and titles. filterRows, filterTitles2 and deleteColumn read those
 * stored lists, so they find nothing until the build calls have run. Several steps change the
 * shared Row, cell and model objects in place rather than copying them, so each call sees the
 * changes left by earlier ones.
 */
package cn.com.fentara.android.browser.module.library.params

import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.CarParams
import cn.com.fentara.android.browser.model.CarParamsModel
import cn.com.fentara.android.browser.module.library.params.models.CarParamTitleModel

import com.pc.utils.json.JsonUtil

import java.util.Collections

class CarParamsViewModel: ViewModel() {
    /**
     * Carries the parsed CarParams on success, and also every failure from fetchData, whichever
     * class was requested.
     */
    private val _data = MutableLiveData<Result<CarParams>>()
    val data: LiveData<Result<CarParams>> = _data
    /**
     * Only receives successes, when the response parsed to CarModelParams; failures for that
     * request still arrive on data.
     */
    private val _data2 = MutableLiveData<Result<CarParams.CarModelParams>>()
    val data2: LiveData<Result<CarParams.CarModelParams>> = _data2

    var url: String? = null

    /**
     * Replaced by each successful response; fetchRows hands these out by a row's position across
     * all sections, not within its own section.
     */
    var baikeUrls: List<String>? = null
    /**
     * Kept so deleteColumn can drop a model from its detailArray; it is only set by CarParams
     * responses.
     */
    var result: CarParams? = null

    var rows: Map<String, List<CarParamsHelper.Row>>? = null
    /**
     * Last list built by fetchTitles2, read by filterTitles2.
     */
    var titles: List<CarParamTitleModel>? = null
    /**
     * Last list built by fetchRows, read by filterRows and deleteColumn.
     */
    var allRows: List<RecyclerItem>? = null
    var ids: ArrayList<String>? = null
    var models: List<CarParamsModel>? = null

    var mCarserialId: String? = null
    var mCarserialTitle: String? = null

    /**
     * When true and mCarserialTitle is set, fetchTitles2 strips the series title from each model
     * name.
     */
    var needHideModelName: Boolean = true

    var isPortrait: Boolean = true

    /**
     * 车型对比时，topModelId在对比栏中第一位
     */
    var topModelId: Int = 0

    var flexPosition = 0
    var isFlex: Boolean = false

    var isOnlyDifferent = false

    var pageName: String = "参配对比页"

    var from: Int = 1
    var gzsTitle = ""
    var gzsUrl = ""

    /**
     * Requests url and parses the body into cls in the background; the type of the parsed object
     * decides which LiveData is updated.
     */
    fun fetchData(url: String, cls: Class<*>) {
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            // If parsing throws, the trace is printed and the catch block's Unit becomes the
            // result, which matches neither expected type.
            override fun doInBackground(response: HttpManager.PCResponse): Any? {
                return try {
                    JsonUtil.getGson().fromJson(
                        response.response,
                        cls
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(result: Any, response: HttpManager.PCResponse) {
                when {
                    result is CarParams -> {
                        this@CarParamsViewModel.result = result
                        this@CarParamsViewModel.baikeUrls = result.baikeUrlArrayAndr
                        this@CarParamsViewModel._data.value = Result.success(result)
                    }
                    result is CarParams.CarModelParams -> {
                        this@CarParamsViewModel.baikeUrls = result.baikeUrlArray
                        this@CarParamsViewModel._data2.value = Result.success(result)
                    }
                    else -> {
                        // Any other result, such as a failed parse, is reported on data with
                        // Status_Error.
                        this@CarParamsViewModel._data.value = Result.failure(ApiException(Status_Error))
                    }
                }
            }

            override fun onFailure(errorCode: Int, tr: Exception) {
                // postValue lets this run off the main thread; the exception's message and cause
                // are kept in the ApiException.
                this@CarParamsViewModel._data.postValue(Result.failure(ApiException(tr.message, tr, Status_Error)))
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url)
    }

    /**
     * Builds one title per model in data's order after pinning, and stores the list in titles for
     * filterTitles2.
     */
    fun fetchTitles2(
        data: List<CarParamsModel>,
        addItem: Boolean = false
    ): List<CarParamTitleModel> {
        val titles = mutableListOf<CarParamTitleModel>()

        if (topModelId != 0) {
            // Swaps the model whose id equals topModelId into index 0, so data must be mutable;
            // ids [5, 9, 7] with topModelId 7 become [7, 9, 5].
            for ((index, value) in data.withIndex()) {
                if (value.modelId == topModelId.toString()) {
                    Collections.swap(data, 0, index)
                }
            }
        }

        data.forEach {
            mCarserialTitle?.let { carserialTitle ->
                if (needHideModelName && it.modelName != null) {
                    // For a series title "X" and model name "X 2.0T", the first "X" is removed and
                    // the rest trimmed to "2.0T"; the model object itself is renamed.
                    if (it.modelName.trim().contains(carserialTitle)) {
                        it.modelName = it.modelName.replaceFirst(carserialTitle, "").trim()
                    }
                }
            }
            titles.add(
                CarParamTitleModel(
                    CarParamsTitleData(it)
                )
            )
        }

        if (addItem) {
            // addItem appends one extra title after the model titles.
            titles.add(CarParamTitleModel(20))
        }
        this.titles = titles
        return titles
    }

    /**
     * Keeps the differing rows, the section headers and the bottom tip from a fetchRows list. Each
     * item's data must be a CarParamsHelper.Row, or the cast throws.
     */
    fun fetchDiffRows(allRows: List<RecyclerItem>): List<RecyclerItem> {
        val rows = mutableListOf<RecyclerItem>()

        allRows.forEach {
            val row = it.data as CarParamsHelper.Row
            if (row.isDifferent) {
                rows.add(it)
            } else if (row.isSectionGroup) {
                // A new header replaces a header added just before it, because that earlier
                // section kept no rows; for [H1, H2, diff, tip] the result is [H2, diff, tip].
                val idx = (rows.size - 1).let { idx ->
                    if (idx < 0) 0 else idx
                }
                if (idx < rows.size && (rows[idx].data as CarParamsHelper.Row).isSectionGroup) {
                    rows.remove(rows[idx])
                }
                rows.add(it)
            } else if (row.isBottomTip){
                rows.add(it)
            }
        }

        // Drop a section header left directly before the bottom tip
        if (rows.size >= 2) {
            val previousRow = rows[rows.size - 2]
            if ((previousRow.data as CarParamsHelper.Row).isSectionGroup) {
                rows.remove(previousRow)
            }
        }

        return rows

    }

    /**
     * Flattens the section map in its iteration order into a header item per key, followed by one
     * item per row, then a bottom tip; the list is also stored in allRows.
     */
    fun fetchRows(
        data: Map<String, List<CarParamsHelper.Row>>?,
        addItem: Boolean = false
    ): List<RecyclerItem> {
        val rows = mutableListOf<RecyclerItem>()
        var key = ""
        var index1 = 0
        // index1 counts rows across all sections and picks each row's baike URL; index2 starts at
        // 2, counts sections and is only logged.
        var index2 = 2
        data?.forEach {
            key = it.key
            val row = CarParamsHelper.Row(it.key)
            row.isSectionGroup = true
            rows.add(
                RecyclerItem(
                    key,
                    R.layout.carparams_pinnedheaderlistview_header_layout,
                    row
                )
            )
            it.value.forEach { row ->
                if (topModelId != 0) {
                    // Moves topModelId's cell to the first column of each row, the same pinning
                    // fetchTitles2 applies to the titles.
                    for ((index, value) in row.rowData.withIndex()) {
                        if (value.model.modelId == topModelId.toString()) {
                            Collections.swap(row.rowData, 0, index)
                        }
                    }
                }

                // Rows past the end of baikeUrls get an empty string; with three URLs, the fourth
                // row overall gets none.
                var url: String? = ""
                baikeUrls?.let { urls ->
                    if (index1 < urls.size) {
                        url = baikeUrls?.get(index1)
                    }
                }
                Log.d("选装问题" , "fetchRows: ----> it.key:${it.key}  row.getRowName():${row.getRowName()}   it.key.contains(\"选装包\"):${it.key.contains("选装包")}")
                // Rows in a section whose key contains 选装包 get the key prefixed to their name, and
                // that name also becomes the item id.
                if(it.key.contains("选装包")){
                    row.rowName = it.key  + row.getRowName()
                    Log.d("选装问题" , "fetchRows: ----> row.getRowName():${row.getRowName()}")
                }
                rows.add(
                    RecyclerItem(
                        row.getRowName(),
                        R.layout.item_car_params_table_row,
                        row.apply { this.url = url },
                        addItem
                    )
                )
                index1 ++
            }
            index2++
        }
        // The tip always closes the list, which fetchDiffRows relies on when it checks the item
        // before the last.
        rows.add(
            RecyclerItem(
                "bottom_tip_key",
                CarParamsListAdapter2.BottomTipViewHolder.type,
                CarParamsHelper.Row().apply { this.isBottomTip = true}
            )
        )
        Log.d("参配表格" , "fetchRows: column:$index2  index:$index1")
        allRows = rows
        return rows
    }

    /**
     * Rebuilds the table for the chosen modelIds and highlights selectId's cells.
     */
    fun filterRows(
        selectId: String?,
        modelIds: List<String>
    ): List<RecyclerItem> {
        val rows = mutableListOf<RecyclerItem>()
        var isExist:Boolean
        allRows?.forEach {
            val row = it.data as CarParamsHelper.Row
            isExist = false
            val paramsList = arrayListOf<ParamsObj>()
            // Any item with rowData is kept even if none of its cells match; items without rowData
            // are kept only if they are section headers.
            row.rowData?.let { list ->
                    rows.add(it)
                list.forEach { p ->
                    p.bgColor = 0
                    val modelId = p.model?.modelId
                    if (modelIds.contains(modelId)) {
                        paramsList.add(p)
                        if (TextUtils.equals(selectId, modelId)) {
                            p.bgColor = ContextCompat.getColor(
                                ContextHelper.application,
                                R.color.canpei_bg
                            )
                        }
                    }
                }
                isExist = true
            }
            if (!isExist && row.isSectionGroup) {
                rows.add(it)
            }
            // The shared Row's cells are replaced by the filtered ones, so a later call can only
            // choose among models this call kept; items with null rowData are given an empty list.
            row.rowData = paramsList
        }
        if (topModelId != 0) {
            for ((index, value) in rows.withIndex()) {
                if (value.id == topModelId.toString()) {
                    Collections.swap(rows, 0, index)
                }
            }
        }
        return rows
    }

    /**
     * Keeps the stored titles whose model is in modelIds, in stored order. Every title's highlight
     * is cleared and selectId's is coloured; the stored list itself is not shortened.
     */
    fun filterTitles2(selectId: String?, modelIds: List<String>): List<CarParamTitleModel> {
        val titles = mutableListOf<CarParamTitleModel>()
        this.titles?.forEach {
            val data = it.data
            data.bgColor = 0
            val modelId = data.model?.modelId
            if (modelIds.contains(modelId)) {
                titles.add(it)
                if (TextUtils.equals(selectId, modelId)) {
                    data.bgColor =
                        ContextCompat.getColor(
                            ContextHelper.application,
                            R.color.canpei_bg
                        )
                }
            }
        }
        return titles
    }

    /**
     * Removes one model column from the stored response and from every row in allRows, then
     * recomputes each row's isDifferent flag.
     */
    fun deleteColumn(id: String?) {
        id?.let { modelId ->
            val detailArray = result?.detailArray

            detailArray?.let { list ->
                val m = CarParams.CarModelParams()
                m.modelId = modelId
                if (list.contains(m)){
                    list.remove(m)
                }
            }

            allRows?.let { rows ->
                rows.forEach { rowItem ->
                    val data = rowItem.data
                    if (data is CarParamsHelper.Row) {
                        data.rowData?.let { rowData ->
                            if (rowData.isEmpty()){
                                // Rows with no cells are skipped.
                                return@forEach
                            }

                            val iterator = rowData.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (TextUtils.equals(next.model?.modelId, modelId)) {
                                    iterator.remove()
                                    // Only the first cell for the model is removed.
                                    break
                                }
                            }

                            // isDifferent becomes true when any cell's content differs from the
                            // first cell's; for contents [A, A, B], deleting the B column leaves
                            // [A, A], so the row is no longer different. A row left with no cells
                            // keeps its old flag.
                            if (rowData.size > 0){
                                val show = rowData.get(0)
                                var isDifferent = false
                                for (item in rowData) {
                                    if (show != item && !TextUtils.equals(CarParamsHelper.getContent(show.content), CarParamsHelper.getContent(item.content))) {
                                        isDifferent = true
                                        break
                                    }
                                }
                                data.isDifferent = isDifferent
                            }
                        }
                    }
                }
            }
        }
    }

}
