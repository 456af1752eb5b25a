/*
 * Loads a brand's car series, sorts them into four recycler lists keyed "全部", "在售", "停售" and "未售",
 * and exposes them through LiveData along with filter tabs, hot series groups and brand live-room
 * info. fetchList drives the main path: repo.fetch hands a BrandList to count, which tallies sale
 * states, and to processData, which keeps it in orienData and builds the lists through
 * processList, addToMap, toList and sortMapItems. filter and getChoose reread orienData, so they
 * return nothing until a fetch has succeeded. loadPcLiveDataByBid looks up the brand's first live
 * room and then calls loadRoomInfo.
 */
package cn.com.fentara.android.browser.module.brand

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.brand.models.BrandList
import cn.com.fentara.android.browser.module.brand.models.BrandListRepo
import cn.com.fentara.android.browser.module.brand.models.Choose
import cn.com.fentara.android.browser.module.brand.models.HotSerialGroups
import cn.com.fentara.android.browser.module.brand.models.Manufacturer
import cn.com.fentara.android.browser.module.brand.models.Serial
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper

import com.pc.livelibrary.models.LiveBrandPortModel
import com.pc.livelibrary.models.LiveRoomInfoModel
import com.pc.livelibrary.utils.LiveRouters
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps

import kotlinx.coroutines.launch

/**
 * Holds the state behind the brand list screen; most fields are public vars that callers may read
 * or reset between fetches.
 */
class BrandListViewModel : BaseViewModel() {
    /**
     * Each fetchList call goes through this repository.
     */
    val repo = BrandListRepo()
    val map = HashMap<String, List<RecyclerItem>>()
    private val _data = MutableLiveData<HashMap<String, List<RecyclerItem>>>()
    val data: LiveData<HashMap<String, List<RecyclerItem>>>
        get() = _data

    private val _dataTabs = MutableLiveData<List<Choose>>()
    val dataTabs: LiveData<List<Choose>>
        get() = _dataTabs

    private val _hotData = MutableLiveData<List<HotSerialGroups>>()
    val hotData: LiveData<List<HotSerialGroups>>
        get() = _hotData

    //直播间信息
    private val _liveRoomInfo = MutableLiveData<LiveRoomInfoModel.RoomInfoDTO>()
    val liveRoomInfo: LiveData<LiveRoomInfoModel.RoomInfoDTO>
        get() = _liveRoomInfo

    /**
     * Room info by roomId, filled only by successful loadRoomInfo responses while
     * DataCache.isCacheLive() is true.
     */
    var mRoomInfoMap = HashMap<String, LiveRoomInfoModel.RoomInfoDTO>()

    //存储品牌直播信息
    var mLiveRoomId: MutableLiveData<String> = MutableLiveData()

    /**
     * 是否是新能源
     */
    var isNewEnergy = false

    /**
     * The last successful BrandList response; filter and getChoose rebuild from it and find
     * nothing while it is null.
     */
    var orienData: BrandList? = null
    var selected: Choose? = null
    /**
     * Series counts per sale state, written only by count during fetchList's success callback.
     */
    var sale = 0
    var unSale = 0
    var stop = 0

    /**
     * Three slots, all starting at 0; processData resets tabNum but never touches this list.
     */
    var tabChildIndexMap = mutableListOf(0, 0, 0)
    var tabNum = 0

    /**
     * Requests the brand's series list and, on success, publishes the processed lists and the
     * on-sale filter tabs; the URL built below is only logged and is not sent.
     */
    fun fetchList(bid: String, isFromCompare: Boolean) {
        viewModelScope.launch {
            try {
                val logUrl = "品牌找车页url= https://test.example/xsp/s/auto/info/nocache/price/serialListHomePage.xsp?bid=" +
                        bid + "&type=1&rid=" + LocationHelper.getSelectedCityId(28)
                log(logUrl)
                // mStatus is set to 10 before the request, to 20 from the failure callback and to
                // 11 once repo.fetch returns or throws.
                mStatus.value = 10
                repo.fetch(isFromCompare,
                    bid,
                    {
                        // Counting runs before processData, so the tallies match the data that is
                        // about to be published.
                        count(it.manufacturers)
                        _data.value = processData(it)
                        // Tabs come from chooseOnsale with empty-named entries dropped; if
                        // chooseOnsale is null the tabs become null.
                        _dataTabs.value = it.chooseOnsale?.filter { choose ->
                            !TextUtils.isEmpty(choose.name)
                        }
                    },
                    {
                        mStatus.value = 20
                    })
            } finally {
                // The finally block also runs when repo.fetch throws, so the status is still
                // updated.
                mStatus.value = 11
            }
        }
    }

    /**
     * 调用直播间信息接口，并缓存roomInfo
     */
    fun loadRoomInfo(roomId: String) {
        // When live caching is off, nothing is requested or stored.
        if (!DataCache.isCacheLive()) {
            Log.d("直播缓存", "loadRoomInfo: ---> 不缓存 roomId:${roomId}")
            return
        }
        val roomInfoUrl = UrlBuilder.url(Urls.GET_ROOM_INFO_URL)
            .param("roomId", roomId)
            .param("cityId", LocationHelper.getSelectedCityId(23))
            .build()

        IOkHttps.getNewIns(this).get(
            roomInfoUrl,
            object : BaseHttpHandler<LiveRoomInfoModel>() {
                // A response with no roomInfo changes nothing; otherwise the info is cached under
                // roomId, stamped with the current time in millis and published.
                override fun onSuccess(response: LiveRoomInfoModel) {
                    response.roomInfo?.let {
                        mRoomInfoMap[roomId] = it
                        it._saveTime = System.currentTimeMillis()
                        _liveRoomInfo.value = it
                    }
                }

                // Failures are ignored, so liveRoomInfo keeps its last value.
                override fun onError(msg: String) {
                }
            })
    }


    /**
     * 根据品牌获取直播信息
     */
    fun loadPcLiveDataByBid(bid: String) {
        // Looks up live rooms for a brand and follows only the first one, by publishing its room
        // id and requesting its room info.
        val reqUrl = UrlBuilder.url(Urls.GET_LIVE_FOR_BRAND2_URL)
            .param("brandId", bid)
            .build()
        IOkHttps.getNewIns(this).get(
            reqUrl,
            object : BaseHttpHandler<LiveBrandPortModel>() {
                override fun onSuccess(response: LiveBrandPortModel) {
                    Log.d("品牌直播", "onSuccess: ---> response:${response}")
                    response.data?.also { lives ->
                        if (lives.isNotEmpty()) {
                            // The raw roomId goes through LiveRouters.checkRoomId, and the
                            // returned value is both published and used for loadRoomInfo.
                            val roomId =
                                LiveRouters.checkRoomId(lives[0].roomId.toString())
                            mLiveRoomId.value = roomId
                            loadRoomInfo(roomId = roomId)
                        }
                    }
                }

                override fun onError(msg: String) {
                    Log.d("品牌直播", "onSuccess: ---> response:${msg}")
                }
            }
        )
    }

    /**
     * Recomputes the three counters from zero. Status 3 or 4 counts as sale, 0 or 2 as unSale and
     * 1 as stop, while null or other values are not counted. Unlike isOnSale, the priceRange text
     * is not checked here.
     */
    private fun count(manufacturers: List<Manufacturer>?) {
        sale = 0
        unSale = 0
        stop = 0

        if (manufacturers != null) {
            for (manufacturer in manufacturers) {
                // A manufacturer with null serials is skipped.
                val serials = manufacturer.serials ?: continue
                for (serial in serials) {
                    when (serial.sellStatus) {
                        3, 4 -> sale++
                        0, 2 -> unSale++
                        1 -> stop++
                    }
                }
            }
        }
    }

    /**
     * Keeps the response for later filtering, publishes the hot groups and builds the unfiltered
     * lists, which show every brand title.
     */
    fun processData(data: BrandList): HashMap<String, List<RecyclerItem>> {
        orienData = data
        _hotData.value = data.hotSerialGroups
        tabNum = 0

        return processList(data.manufacturers, null)
    }

    /**
     * Index 0 returns the raw choose list, 1 to 3 return the on-sale, unsold and stopped choices
     * with empty names removed, and any other index gives an empty list.
     */
    fun getChoose(index: Int): List<Choose> {
        return when (index) {
            0 -> orienData?.choose ?: emptyList()
            1 -> orienData?.chooseOnsale?.filter { ch -> !TextUtils.isEmpty(ch.name) } ?: emptyList()
            2 -> orienData?.chooseUnsale?.filter { ch -> !TextUtils.isEmpty(ch.name) }
                ?: emptyList()
            3 -> orienData?.chooseStopsale?.filter { ch -> !TextUtils.isEmpty(ch.name) }
                ?: emptyList()
            else -> emptyList()
        }
    }

    // data：品牌集合
    private fun processList(
        data: List<Manufacturer>?,
        filterID: Pair<String, String>?
    ): HashMap<String, List<RecyclerItem>> {

        // A fresh map is built on every call, so each filter starts from orienData again.
        val map = HashMap<String, List<RecyclerItem>>()

        if (data != null) {
            for (manufacturer in data) {
                val groupId = filterID?.first
                val opId = filterID?.second
                // Group "3" also limits manufacturers: only the one whose manufacturerId equals
                // the option id is processed.
                if (TextUtils.equals(groupId, "3")) {
                    if (TextUtils.equals(manufacturer.manufacturerId, opId)) {
                        addToMap(manufacturer, map, filterID)
                    }
                } else {
                    //品牌下的车系集合：
                    addToMap(manufacturer, map, filterID)
                }
            }
        }

        // The map is sorted in place before it is returned.
        sortMapItems(map)
        return map
    }

    /**
     * Reorders each list so every brand title stays ahead of its own series, and within a brand
     * higher sellStatus comes first, then higher rank.
     */
    fun sortMapItems(map: HashMap<String, List<RecyclerItem>>) {
        // Any exception during sorting is caught and discarded, and the lists keep whatever order
        // they have.
        runCatching {
            map.forEach { (key, list) ->
                var id = 0
                // A title takes the current id and then raises it, while a series takes the raised
                // id of the title before it. With title A, series a1, title B, series b1, the
                // indexes are 0, 1, 1, 2.
                list.forEach {
                    if (it.itemData is String) {
                        it.index = id
                        id++
                    } else {
                        it.index = id
                    }
                }

                // For that example, A has key 0 and B has key 10. If a1 has sellStatus 4 and rank
                // 5, its key is 10 − 4 − 0.000005 = 5.999995, so a1 sorts between A and B. A
                // series with status 0 and rank 0 gets key 10 and ties with B; because sortedWith
                // keeps equal items in order, it stays before B.
                val sorted = list.sortedWith { o1, o2 ->
                    val firstKey =
                        when (val v = o1.itemData) {
                            is String -> o1.index * 10.0
                            is Serial -> -(v.sellStatus
                                ?: 0) + o1.index * 10.0 - (v.rank?.toDouble()
                                ?: 0.0) / 1000000.0

                            else -> 0.0
                        }

                    val secondKey =
                        when (val v = o2.itemData) {
                            is String -> o2.index * 10.0
                            is Serial -> -(v.sellStatus
                                ?: 0) + o2.index * 10.0 - (v.rank?.toDouble()
                                ?: 0.0) / 1000000.0

                            else -> 0.0
                        }

                    // Keys are compared as doubles, in ascending order.
                    firstKey compareTo secondKey
                }
                // Replacing the value of a key that already exists does not add a new entry to the
                // map.
                map[key] = sorted
            }
        }
    }

    /**
     * All four lists are created with mutableListOf, which makes the casts below valid.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addToMap(
        manufacturer: Manufacturer,
        map: HashMap<String, List<RecyclerItem>>,
        filterID: Pair<String, String>?
    ) {

        if (map["全部"] == null) map["全部"] = mutableListOf()
        if (map["在售"] == null) map["在售"] = mutableListOf()
        if (map["停售"] == null) map["停售"] = mutableListOf()
        if (map["未售"] == null) map["未售"] = mutableListOf()

        // 品牌标题
        if (filterID == null || TextUtils.equals("0", filterID.first)) {
            // Brand titles are added only when there is no filter or the filter is group "0".
            map["全部"]?.let { addSection(it as MutableList<RecyclerItem>, manufacturer) }
            map["在售"]?.let { addSection(it as MutableList<RecyclerItem>, manufacturer) }
            map["停售"]?.let { addSection(it as MutableList<RecyclerItem>, manufacturer) }
            map["未售"]?.let { addSection(it as MutableList<RecyclerItem>, manufacturer) }
        }

        // Null serials count as none, so the brand gets only titles, and those are removed again
        // below.
        val serialList = manufacturer.serials ?: emptyList<Serial>()

        val groupOnSale = mutableListOf<Serial>()
        val groupStopSale = mutableListOf<Serial>()
        val groupUnSale = mutableListOf<Serial>()

        // Each series goes into exactly one group. If sellStatus is 3 or 4 and the price text is
        // not "国内未发售", it is on sale; otherwise any status other than 1 counts as unsold, and
        // status 1 counts as stopped. "全部" receives the groups in on-sale, stopped, unsold order.
        serialList.forEach {
            when {
                isOnSale(it) -> groupOnSale.add(it)
                it.sellStatus != 1 -> groupUnSale.add(it)
                else -> groupStopSale.add(it)
            }
        }

        (groupOnSale + groupStopSale + groupUnSale).forEach {
            map["全部"]?.let { l -> toList(l as MutableList<RecyclerItem>, it, filterID) }
        }

        // These flags record whether toList actually added a series to each category list.
        var onSale = false
        var stopSale = false
        var unSale = false

        groupOnSale.forEach {
            map["在售"]?.let { l -> if (toList(l as MutableList<RecyclerItem>, it, filterID)) onSale = true }
        }
        groupStopSale.forEach {
            map["停售"]?.let { l -> if (toList(l as MutableList<RecyclerItem>, it, filterID)) stopSale = true }
        }
        groupUnSale.forEach {
            map["未售"]?.let { l -> if (toList(l as MutableList<RecyclerItem>, it, filterID)) unSale = true }
        }

        // 如果在售、停售、未售无车系，则移除品牌标题
        if (!onSale) {
            // A category that gained no series for this brand loses the brand title added above,
            // so no empty heading is left.
            map["在售"]?.let { removeBrandNameItem(it as MutableList<RecyclerItem>, manufacturer) }
        }
        if (!stopSale) {
            map["停售"]?.let { removeBrandNameItem(it as MutableList<RecyclerItem>, manufacturer) }
        }
        if (!unSale) {
            map["未售"]?.let { removeBrandNameItem(it as MutableList<RecyclerItem>, manufacturer) }
        }
    }

    private fun addSection(list: MutableList<RecyclerItem>, manufacturer: Manufacturer) {
        // If a title with this manufacturer's id is already in the list, nothing is added. A null
        // manufacturerId makes the return in the id argument leave addSection, so no title is
        // added.
        list.firstOrNull { it.id == manufacturer.manufacturerId } ?: list.add(
            RecyclerItem(
                id = manufacturer.manufacturerId ?: return,
                type = R.layout.item_home_car_brand_section_name,
                itemData = manufacturer.name
            )
        )
    }

    /**
     * Removes the first item that matches both the manufacturer id and the title layout, so series
     * items are never removed here.
     */
    private fun removeBrandNameItem(list: MutableList<RecyclerItem>, manufacturer: Manufacturer) {
        list.firstOrNull {
            it.id == manufacturer.manufacturerId && it.type == R.layout.item_home_car_brand_section_name
        }?.also(list::remove)
    }

    /**
     * Adds the series as a list item when the filter allows it and returns true only in that case.
     */
    private fun toList(
        list: MutableList<RecyclerItem>,
        serial: Serial,
        filterID: Pair<String, String>?
    ): Boolean {
        // Group "0" adds every series. Group "1" matches parentKindId, group "2" matches
        // isNewPower and group "3" matches manufactureId against the option id; any other group
        // adds nothing.
        if (filterID != null) {
            val groupId = filterID.first
            val opId = filterID.second

            if (TextUtils.equals(groupId, "0")) {
                list.add(
                    RecyclerItem(
                        id = serial.id.toString(),
                        R.layout.item_home_car_brand_list,
                        itemData = serial
                    )
                )
                return true
            } else if (TextUtils.equals(groupId, "1") && TextUtils.equals(
                    serial.parentKindId,
                    opId
                )
            ) {
                list.add(
                    RecyclerItem(
                        id = serial.id.toString(),
                        R.layout.item_home_car_brand_list,
                        itemData = serial
                    )
                )
                return true
            } else if (TextUtils.equals(groupId, "2") && TextUtils.equals(
                    serial.isNewPower,
                    opId
                )
            ) {
                list.add(
                    RecyclerItem(
                        id = serial.id.toString(),
                        R.layout.item_home_car_brand_list,
                        itemData = serial
                    )
                )
                return true
            } else if (TextUtils.equals(groupId, "3") && TextUtils.equals(
                    serial.manufactureId,
                    opId
                )
            ) {
                list.add(
                    RecyclerItem(
                        id = serial.id.toString(),
                        R.layout.item_home_car_brand_list,
                        itemData = serial
                    )
                )
                return true
            }
        } else {
            list.add(
                RecyclerItem(
                    id = serial.id.toString(),
                    R.layout.item_home_car_brand_list,
                    itemData = serial
                )
            )
            return true
        }
        // A false result tells addToMap that nothing was added.
        return false
    }

    /**
     * Rebuilds and republishes the four lists from the stored response with the given filter. For
     * example, filter("1", "12") keeps only series whose parentKindId equals "12", and shows no
     * brand titles.
     */
    fun filter(groupId: String, optionId: String) {
        val p = Pair(groupId, optionId)
        // Before the first successful fetch orienData is null, and this call does nothing.
        orienData?.also {
            _data.value = processList(it.manufacturers, p)
        }
    }

    /**
     * Status 3 or 4 counts as on sale unless priceRange is exactly "国内未发售"; every other status,
     * including null, does not.
     */
    private fun isOnSale(serial: Serial): Boolean {
        return when (serial.sellStatus) {
            3, 4 -> {
                if (serial.priceRange == "国内未发售") {
                    false
                } else {
                    true
                }
            }
            else -> false
        }
    }
}
