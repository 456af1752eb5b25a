/*
 * Keeps the home hot-point list screen's data in LiveData for a view to observe: the list, a
 * numeric load status, a banner and a two-level ad. Loading the list can first show a list cached
 * as JSON under Save_Key_Hot_Point_list, then always replaces it with the repository's result. The
 * banner and ad loads each fill their own LiveData independently.
 */
package cn.com.fentara.android.browser.module.home.hotpoint

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.module.home.TwoLevelAdUtils
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.module.home.model.TwoLevelAdInfo
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

/**
 * 爆点列表-ViewModel
 * */
class HomeHotPointListViewModel : ViewModel() {
    companion object {
        const val Save_Key_Hot_Point_list = "Save_Key_Hot_Point_list"
    }

    var hotPointListLiveData = MutableLiveData<List<HotPointModel>>()
    /**
     * Status codes as set here: 1 when a load starts, 3 after a non-empty cached list is shown,
     * and 2 when the repository result arrives.
     */
    var loadStatusLiveData = MutableLiveData<Int>()
    var bannerLiveData = MutableLiveData<CommunityAdBannerListBean>()
    var twoLevelAd: AdUtils.AdInfo? = null

    var integrationCounterData: IntegrationCounterData = IntegrationCounterData().apply {
        page = PageType.HOME_HOT_PAGE
        topPercent = IntegrationCounterTopPercent.Top2
        showProgress = false
        customerText = "选择内容开始"
    }

    /**
     * Swaps in fresh LiveData objects rather than clearing values, so observers of the old
     * instances stop getting updates and must observe again; twoLevelAdLiveData and
     * integrationCounterData are kept.
     */
    fun reset() {
        hotPointListLiveData = MutableLiveData<List<HotPointModel>>()
        loadStatusLiveData = MutableLiveData<Int>()
        bannerLiveData = MutableLiveData<CommunityAdBannerListBean>()
    }

    fun getHotPointList(useCache: Boolean = false) {
        loadStatusLiveData.postValue(1)

        //先尝试从本地获取爆点缓存
        if (useCache) {
            val strHotPointList = SerializeUtils.decodeString(Save_Key_Hot_Point_list)
            // A missing or empty cache string, or one that parses to an empty list, leaves the
            // list and status untouched.
            if (!TextUtils.isEmpty(strHotPointList)) {
                val listType = object : TypeToken<List<HotPointModel>>() {}.type
                val list = JsonUtil.fromJson<List<HotPointModel>>(strHotPointList, listType)
                if (!list.isNullOrEmpty()) {
                    hotPointListLiveData.value = list
                    loadStatusLiveData.value = 3
                }
            }
        }

        // Runs whether or not the cache hit, so the repository result replaces any cached list;
        // setValue needs the main thread.
        CommonRepository.getHotPointList {
            hotPointListLiveData.value = it
            loadStatusLiveData.value = 2
        }
    }

    fun loadBanner() {
        CommonRepository.getHotPointBanner {
            bannerLiveData.value = it
        }
    }

    val twoLevelAdLiveData = MediatorLiveData<TwoLevelAdInfo>()
    fun loadTwoLevelAd() {
        val twoLevelAdInfo = TwoLevelAdUtils.loadTwoLevelAd()
        twoLevelAd = TwoLevelAdUtils.twoLevelAd
        twoLevelAdLiveData.value = twoLevelAdInfo
    }
}
