/*
 * Supplies the home original-video tab with its column list, load status, integration counter
 * settings and second-level ad through LiveData. getHotPointList can first show a list cached
 * under Save_Key_Origin_Video_list, then always asks CommonRepository and replaces the list when
 * the reply arrives. Both paths go through resetList, which wraps the columns with an optional
 * header and a closing footer. Observers must subscribe again after reset, because it swaps in
 * fresh LiveData objects.
 */
package cn.com.fentara.android.browser.module.home.originalvideo

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.module.home.TwoLevelAdUtils
import cn.com.fentara.android.browser.module.home.model.TwoLevelAdInfo
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoListApiModel
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

class HomeOriginalVideoViewModel : ViewModel() {
    companion object {
        const val Save_Key_Origin_Video_list = "Save_Key_Origin_Video_list"

    }

    /**
     * Ad object read from TwoLevelAdUtils after each loadTwoLevelAd call, kept beside the info
     * posted to twoLevelAdLiveData.
     */
    var twoLevelAd: AdUtils.AdInfo? = null
    var hotPointListLiveData: MutableLiveData<List<OriginalVideoModel>> = MutableLiveData()
    /**
     * Status codes used here: 1 when a load starts, 3 once cached data is shown, 2 once the
     * repository has answered.
     */
    var loadStatusLiveData = MutableLiveData<Int>()
    var bannerLiveData: MutableLiveData<CommunityAdBannerListBean?> = MutableLiveData()
    /**
     * Counter settings for the home hot page: top percent Top2, no progress display, and a custom
     * prompt text.
     */
    var integrationCounterData = IntegrationCounterData().apply {
        page = PageType.HOME_HOT_PAGE
        topPercent = IntegrationCounterTopPercent.Top2
        showProgress = false
        customerText = "选择内容开始"
    }
    val twoLevelAdLiveData: MediatorLiveData<TwoLevelAdInfo?> = MediatorLiveData()
    /**
     * Old observers stay attached to the replaced objects and get no further updates.
     */
    fun reset() {
        hotPointListLiveData = MutableLiveData()
        loadStatusLiveData = MutableLiveData()
        bannerLiveData = MutableLiveData()
    }

    /**
     * Returns an empty list when data or its mList is null, so no header or footer appears.
     * Otherwise the order is: smartDriveColumn (if present, flagged isHeader on the passed object
     * itself), every column, then a footer marked noMore. For example, 3 columns plus a
     * smartDriveColumn give 5 entries.
     */
    fun resetList(data: OriginalVideoListApiModel?): MutableList<OriginalVideoModel> {
        val list = mutableListOf<OriginalVideoModel>()

        data?.mList?.let {
            val noMore = OriginalVideoModel().apply {
                isFooter = true
                noMore = true
            }
            data.smartDriveColumn?.let {
                it.isHeader = true
                list.add(it)
            }
            list.addAll(it)
            list.add(noMore)
        }
        return list
    }

    fun getHotPointList(useCache: Boolean = false) {
        loadStatusLiveData.postValue(1)
        // The cached list is shown only if the stored JSON is non-empty and the parsed model is
        // not empty. The network request below still runs either way.
        if (useCache) {
            val jsonTemp = SerializeUtils.decodeString(Save_Key_Origin_Video_list)
            if (!TextUtils.isEmpty(jsonTemp)) {
                val cacheList = JsonUtil.fromJson<OriginalVideoListApiModel>(
                    jsonTemp,
                    object : TypeToken<OriginalVideoListApiModel>() {}.type
                )
                if (!cacheList.isEmpty()) {
                    hotPointListLiveData.value = resetList(cacheList)
                    loadStatusLiveData.postValue(3)
                }
            }
        }
        CommonRepository.getOriginalVideoList {
            hotPointListLiveData.value = resetList(it)
            loadStatusLiveData.value = 2
        }
    }

    fun loadBanner() {


    }

    fun loadTwoLevelAd() {
        val twoLevelAdInfo = TwoLevelAdUtils.loadTwoLevelAd()
        twoLevelAd = TwoLevelAdUtils.twoLevelAd
        twoLevelAdLiveData.value = twoLevelAdInfo
    }
}
