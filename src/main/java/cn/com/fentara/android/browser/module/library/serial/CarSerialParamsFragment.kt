/*
 * Loads and shows a car series' parameter table, with filter chips and jumping to a named
 * parameter row. A PagerEntity event seen in onViewCreated stores the series id and title on the
 * viewModel and calls getData. getData builds a URL with initUrl and asks the viewModel to fetch
 * CarParams. onSuccess fills the filter strip and the table, then applies any SelectEntity stored
 * earlier. Filters and selections always rebuild the table from viewModel.result, so that result
 * must already exist, and isDid makes the first-load scroll happen once.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarParamFilterItem
import cn.com.fentara.android.browser.model.CarParams
import cn.com.fentara.android.browser.module.library.caroverview.carSerialId as overviewCarSerialId
import cn.com.fentara.android.browser.module.library.caroverview.isZN
import cn.com.fentara.android.browser.module.library.caroverview.PagerEntity
import cn.com.fentara.android.browser.module.library.caroverview.SelectEntity
import cn.com.fentara.android.browser.module.library.params.BaseCarParamsFragment2
import cn.com.fentara.android.browser.module.library.params.CarParamsHelper
import cn.com.fentara.android.browser.module.library.params.models.CarParamScreenModel
import cn.com.fentara.android.browser.module.library.params.models.CarParamTitleModel
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.CountUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.androidktx.getCommonEvent
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper

import com.pc.utils.json.JsonUtil

import org.greenrobot.eventbus.EventBus

//// 车系参配
class CarSerialParamsFragment : BaseCarParamsFragment2<CarParams>() {

    /**
     * Argument keys read back by the lazy properties below, plus the factory that writes them.
     */
    companion object {
        const val TAG = "parameterName"
        const val SERIAL_KEY: String = "SERIAL_KEY"
        const val SERIAL_ID_KEY: String = "SERIAL_ID_KEY"
        const val CP_TYPE_KEY: String = "CP_TYPE"

        //添加到对比页
        const val ADD_VS_TYPE = 1

        /**
         * Packs the four values into a new Bundle; missing ones default to empty strings and type
         * 0, which the lazy getters also use as fallbacks.
         */
        fun newInstance(
            parameterName: String?,
            carSerialId: String = "",
            carSerialTitle: String = "",
            tpye: Int = 0
        ) =
            CarSerialParamsFragment().apply {
                val bundle = Bundle()
                bundle.putString(TAG, parameterName)
                bundle.putString(SERIAL_KEY, carSerialTitle)
                bundle.putString(SERIAL_ID_KEY, carSerialId)
                bundle.putInt(CP_TYPE_KEY, tpye)
                arguments = bundle
            }
    }

    /**
     * One-shot guard: only the first parseTable call on this instance scrolls to parameterName, so
     * later filter rebuilds keep the user's scroll position.
     */
    private var isDid = false
    /**
     * Kept from SelectEntity events whose isForm is "carSerial" and applied by onSuccess after the
     * full table is built.
     */
    private var selectEntity: SelectEntity? = null
    /**
     * Comma-joined model ids, rebuilt from scratch each time initUrl takes the ids branch.
     */
    private var modelIds: String = ""
    /**
     * The safe cast gives null when the argument is missing or is not a String.
     */
    private val parameterName by lazy { arguments?.get(TAG) as? String }

    //类型
    private val pageType by lazy { arguments?.get(CP_TYPE_KEY) as? Int ?: 0 }

    //车系名称
    private val serialName by lazy { arguments?.get(SERIAL_KEY) as? String ?: "" }

    //车系id
    private val serialId by lazy { arguments?.get(SERIAL_ID_KEY) as? String ?: "" }

    override val carSerialGroupName: String get() {
        return serialName ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("参配对比", "onCreate: --->parameterName:$parameterName")
        Log.d("参配对比", "onCreate: --->serialName:$serialName")
        Log.d("参配对比", "onCreate: --->serialId:$serialId")
        // In compare mode the posted event carries the locally cached selection count, or 0 when
        // the cache returns null.
        if (pageType == ADD_VS_TYPE) {
            showVsBtn = true
            val localSelectVsData = DataCache.getLocalSelectVsData()
            EventBus.getDefault().post(CarEvent(70).apply {
                selectSize = localSelectVsData?.size ?: 0
            })
        }

        // Runs after super.onCreate, so the viewModel starts with this page name and the series
        // title from the arguments.
        viewModel.pageName = "参配页"
        viewModel.mCarserialTitle = serialName
    }

    /**
     * Picks one of three query shapes. A non-null series id gives v, serialId, rid and from.
     * Otherwise, with ids [11, 22] the loop builds modelIds "11,22" and the URL carries modelIds,
     * rid, v and from. With no series id and no ids, only v is sent.
     */
    fun initUrl(): String {
        Log.d(
            "车系对比",
            "initUrl:  mCarserialId:${viewModel.mCarserialId}   ids:${viewModel.ids}"
        )
        Log.d("车系对比", "initUrl:  mCarserialId:${overviewCarSerialId} serialId:${serialId}")

        // A non-blank serialId argument takes priority over overviewCarSerialId.
        val carSerialId = if (serialId.isNullOrBlank()) overviewCarSerialId else serialId
        val ids = viewModel.ids
        val url = carSerialId?.let {
            UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
                .param("v", Env.versionName)
                .param("serialId", it)
                .param("rid", LocationHelper.getSelectedCityId(125))
                .param("from", "pcandroid")
                .build()
        } ?: run {
            if (ids.isNullOrEmpty()) {
                UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
                    .param("v", Env.versionName).build()
            } else {
                val modelCount = ids.size
                modelIds = ""
                // Appends a comma after every id except the last, so [5] gives "5" and [5, 6]
                // gives "5,6".
                for (currentModelCount in 0 until  modelCount) {
                    modelIds += if (currentModelCount == modelCount - 1) "${ids[currentModelCount]}" else "${ids[currentModelCount]}" + ","
                }
                UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
                    .param("modelIds", modelIds).param(
                        "rid", LocationHelper.getSelectedCityId(117)
                    ).param("v", Env.versionName).param("from", "pcandroid").build()
            }
        }

        log("FFB-->参配页url",url)
        Log.d("参配对比", "FFB-->参配页url:$url")
        return url
    }

    /**
     * Records a counter hit for the URL with the viewModel's series id appended as uuid, keeps the
     * URL on the viewModel, then starts the fetch that ends in onSuccess or onFail.
     */
    fun getData() {
        val url = initUrl()
        Log.d("车系对比", "getData: url:$url")
        CountUtils.incCounterAsyn(Config.CAR_SERIAL_PARAMS, "${url}&uuid=${viewModel.mCarserialId}")
        viewModel.url = url
        viewModel.fetchData(url,CarParams::class.java)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // While visible the page may rotate freely; once hidden it goes back to portrait.
        // activity?.run skips both when the fragment is detached.
        if (isVisibleToUser) {
            activity?.run {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } else {
            activity?.run {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
    }

    /**
     * Returns early when the entity has no model ids or nothing has loaded yet. Otherwise it
     * parses the last result again, stores the full models and rows, then replaces both adapters
     * with the lists filtered by the entity id and model ids.
     */
    private fun setSelectData(selectEntity: SelectEntity) {
        val id = selectEntity.id
        val modelIds = selectEntity.modelIds
        if (modelIds.isNullOrEmpty()) return
        val temp = ArrayList<String>()
        // Each id goes through toInt() and back to text, so the filters get plain integer strings.
        modelIds.forEach {
            temp.add(it.toInt().toString())
        }
        val result = viewModel.result

        if (result != null) {
            // 车型标题
            val carModels = CarParamsHelper.parseCarModels(result)
            viewModel.models = carModels
            // The full models and rows are stored and passed to fetchTitles2 and fetchRows before
            // the filter calls below.
            viewModel.fetchTitles2(carModels)

            val data = CarParamsHelper.parseParams(result, false)
            viewModel.rows = data
            viewModel.fetchRows(data)
            // 车型参数
            val titles: List<CarParamTitleModel> = viewModel.filterTitles2(id, temp)
            val rows = viewModel.filterRows(id, temp)

            val titleAdapter = titleAdapter
            titleAdapter?.setNewInstance(titles.toMutableList())

            val tableAdapter = tableAdapter
            // selectColumns is called before the filtered rows are submitted.
            tableAdapter?.selectColumns()
            tableAdapter?.submitList(rows)
            hideNoDataView()
        }
    }


    /**
     * 设置筛选数据
     */

    private fun setScreenData(carParams: CarParams) {
        Log.d("参配对比", "setSelectData: ${carParams.filters}")
        // With no filters the chip strip is hidden and no click listener is installed.
        if (carParams.filters.isEmpty()) {
            binding.idScreenList.visibility = View.GONE
        } else {
            val filters = carParams.filters
            val screenData = CarParamsHelper.parseScreenData(carParams)
            Log.d("参配筛选", "setScreenData: ----->  screenData:${JsonUtil.toJson(screenData)}")
            carParamScreenAdapter?.setNewInstance(screenData)

            // Each click rebuilds the table from a copy of viewModel.result, so the stored result
            // keeps every model for later clicks. Only CarParamFilterItem chips of screen_type 10
            // toggle here.
            carParamScreenAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is CarParamScreenModel && item.screen_type == 10) {
                    if (item is CarParamFilterItem) {
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(position)
                    }
                }
                val result = viewModel.result
                result?.let {
                    val copyResult = it.copyModel()
                    copyResult?.let {
                        val selectModelDetail: LinkedHashSet<CarParams.CarModelParams> =
                            LinkedHashSet()
                        var isSelect = false
                        // Union of the model ids of all selected chips. Selected chips with ids
                        // {1,2} and {2,3} give {1,2,3}.
                        var selectModelIds = mutableSetOf<Any>()
                        adapter.data.forEach {
                            if (it is CarParamFilterItem && it.isSelect) {
                                isSelect = true
                                selectModelIds.addAll(it.modelIds)
                            }
                        }
                        // If chips are selected but their ids are empty, the no-data view is
                        // shown. If no chip is selected, the unfiltered copy is shown.
                        if (isSelect) {
                            if (selectModelIds.isNotEmpty()) {
                                copyResult.detailArray.forEach {
                                    if (selectModelIds.contains(it.modelId)) {
                                        selectModelDetail.add(it)
                                    }
                                }
                                // The LinkedHashSet keeps the original detailArray order and drops
                                // repeated entries before they replace the copy's list.
                                copyResult.detailArray = ArrayList(selectModelDetail.toList())
                                hideNoDataView()
                                parseTable(copyResult)
                                // closeFlexData runs after every table rebuild caused by a filter
                                // click.
                                closeFlexData()
                            } else {
                                showNoDataView()

                            }
                        } else {
                            hideNoDataView()
                            parseTable(copyResult)
                            closeFlexData()
                        }

                        Log.d(
                            "参配筛选",
                            "setScreenData:--->选中id size: ${selectModelIds.size}  id :${selectModelIds}"
                        )
                    }

                }

            }
            binding.idScreenList.visibility = View.VISIBLE

        }
    }

    override fun onSuccess(carParams: CarParams) {
        Log.d("参配对比", "onSuccess: 1share:${carParams.shareInfo}")
        // Empty gzs fields are stored as "" rather than the response value.
        if (TextUtils.isEmpty(carParams.gzsTitle)) {
            viewModel.gzsTitle = ""
        } else {
            viewModel.gzsTitle = carParams.gzsTitle
        }
        if (TextUtils.isEmpty(carParams.gzsUrl)) {
            viewModel.gzsUrl = ""
        } else {
            viewModel.gzsUrl = carParams.gzsUrl
        }
        if (!TextUtils.isEmpty(carParams.toastMsg)) {
            ToastUtils.show(carParams.toastMsg)
        }
        // With no detail entries the no-data view is shown and the filters, table and pending
        // selection are all skipped.
        if (carParams.detailArray.isEmpty()) {
            showNoDataView()
            return
        }
        // The literal text "null" counts as a missing title, so the first detail's serialGorup is
        // used instead.
        if (TextUtils.isEmpty(viewModel.mCarserialTitle) || "null" == viewModel.mCarserialTitle) {
            viewModel.mCarserialTitle = carParams.detailArray[0].serialGorup
            Log.d("参配对比", "onSuccess: serialGorup:${carParams.detailArray[0].serialGorup}")
        }
        Log.d("参配对比", "onSuccess: viewModel.mCarserialTitle:${viewModel.mCarserialTitle}")
        hideNoDataView()

        //分享信息
        val shareInfo = carParams.shareInfo
        // Share data goes out on the event bus only when the response includes it.
        if (shareInfo != null) {
            EventBus.getDefault()
                .post(CarEvent(80).apply { this.shareData = shareInfo })
        }

        // Order matters: the filter strip and full table come first, and a stored selection then
        // narrows the table.
        setScreenData(carParams)
        parseTable(carParams)
        binding.carparamsShowmodeLayout.visibility = View.VISIBLE
        binding.classfyBt.visibility = View.VISIBLE
        if (selectEntity != null) {
            setSelectData(selectEntity!!)
        }

    }

    /**
     * Rebuilds titles and rows from the given params. It is used on load and on each filter click,
     * always with the whole table replaced.
     */
    private fun parseTable(carParams: CarParams) {
        // 车型标题
        val carModels = CarParamsHelper.parseCarModels(carParams)
        setCarSize(carModels.size)
        val titleAdapter = titleAdapter
        titleAdapter?.setNewInstance(viewModel.fetchTitles2(carModels).toMutableList())

        // 车型参数明细
        val data = CarParamsHelper.parseParams(carParams, false)

        // isOnlyDifferent is set from showDiff before fetchRows builds the rows that are
        // submitted.
        viewModel.isOnlyDifferent = showDiff
        viewModel.rows = data

        val tableAdapter = tableAdapter

        tableAdapter?.submitList(viewModel.fetchRows(data))

        // 根据参数名称 跳转到指定位置
        if (!isDid) {
            isDid = true

            // indexOfFirst gives -1 when no table row's name contains parameterName, and null when
            // there is no adapter. A null parameterName is searched as the text "null".
            val targetIndex: Int? = tableAdapter?.currentList?.indexOfFirst {
                if (it.type == R.layout.item_car_params_table_row)
                    it.getData<CarParamsHelper.Row>().rowName.contains(parameterName.toString())
                else false
            }

            if (targetIndex != null && targetIndex != -1) {
                Log.e("ST--->获取满足条件的下标", "$targetIndex")
                // 跳转到指定的 title 参数位置
                targetIndex?.let {
                    // Smooth-scrolls the table's layout manager to the matching row, passing a new
                    // RecyclerView.State.
                    myLayoutManager.smoothScrollToPosition(
                        binding.listTable,
                        RecyclerView.State(),
                        it
                    )
                }
            }

        }

    }

    /**
     * Any failure status shows the same no-data view as an empty response.
     */
    override fun onFail(status: String) {
        showNoDataView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A
        // PagerEntity starts a load. A "carSerial" SelectEntity is kept until data arrives, and
        // any other SelectEntity is applied at once.
        getCommonEvent().observe(viewLifecycleOwner) {
            when (it) {
                is PagerEntity -> {
                    viewModel.mCarserialId = it.carserialId
                    viewModel.mCarserialTitle = it.carserialName
                    getData()
                }

                is SelectEntity -> {
                    if (it.isForm == "carSerial") {
                        selectEntity = it
                        viewModel.topModelId = it.topModelId
                    } else setSelectData(it)
                }

                is String -> if (it.contains("go_to_driving_car")) {
                    clickPostS("预约试驾", false)
                }
            }

        }
    }

    /**
     * Builds the tracking map and sends it with toSensorPost only when isNav is true.
     */
    private fun clickPostS(str: String, isNav: Boolean) {
        if (isNav) mapOf(
            "eventName" to "DalbeLia_chooseCar_seriesParamConfig_catalog_click_v5240",
            "dalbelia_page_name" to "参数配置",
            "dalbelia_is_smart_car" to isZN,
            "dalbelia_series_id" to overviewCarSerialId,
            "dalbelia_element_name" to str
        ).toSensorPost()
    }

    /**
     * Returns the fixed value 1 to the base class.
     */
    override fun createFrom(): Int {
        return 1
    }
}
