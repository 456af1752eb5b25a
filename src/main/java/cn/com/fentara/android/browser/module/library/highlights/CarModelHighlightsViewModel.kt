/*
 * Fetches the highlight data for one car model and publishes it through three LiveData streams:
 * filter categories, photo groups and a spot count. loadData sends the HTTP GET with the model id.
 * On success with non-null data, handleData rebuilds the lists and pushes them. A null payload or
 * a transport error sets the inherited mStatus to 20 instead. categoryArray and contentArray are
 * replaced on each successful load and then changed in place, so observers receive the same list
 * objects this view model holds.
 */
package cn.com.fentara.android.browser.module.library.highlights

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListDataModel
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListModel

import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps

import java.util.ArrayList
import java.util.HashMap

class CarModelHighlightsViewModel : BaseViewModel() {
    val _categoryItem = MutableLiveData<List<HighlightsListDataModel.HighlightsFilterBean>>()
    val categoryItem: LiveData<List<HighlightsListDataModel.HighlightsFilterBean>> = _categoryItem

    val _contentItem = MutableLiveData<List<HighlightsListDataModel.HighlightsPhotoBean>>()
    val contentItem: LiveData<List<HighlightsListDataModel.HighlightsPhotoBean>> = _contentItem

    val _spotNum = MutableLiveData<Int>()
    val spotNum: LiveData<Int> = _spotNum

    /**
     * Overwritten by each successful load and never reset on error, so after a failure they still
     * hold the previous model's data.
     */
    var modelName: String? = null
    var categoryArray: MutableList<HighlightsListDataModel.HighlightsFilterBean> = mutableListOf()
    var contentArray: MutableList<HighlightsListDataModel.HighlightsPhotoBean> = mutableListOf()

    fun loadData(modelId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["modelId"] = modelId
        Log.d("dev_user", "highlists list url " + Urls.CAR_MODEL_HIGH_LIGHTS_LIST + "?modelId=" + modelId)
        IOkHttps.getIns().get(Urls.CAR_MODEL_HIGH_LIGHTS_LIST, params, object : BaseHttpHandler<HighlightsListModel>(){
            override fun onError(msg: String) {
                Log.e("HighlightsRepository", "onError----> " + msg)
                mStatus.value = 20
            }

            override fun onSuccess(response: HighlightsListModel) {
                // A response whose data is null goes through onError, so it sets the same status
                // value as a network failure.
                if (response.data != null) {
                    response.data?.let { handleData(it) }
                } else {
                    onError("response is null")
                }
            }
        })
    }

    private fun handleData(highlightsListDataModel: HighlightsListDataModel) {
        modelName = highlightsListDataModel.modelName

        // categoryArray now points at the response's own filter list, so the insert below also
        // changes that list.
        categoryArray = highlightsListDataModel.filterArray
        // The synthetic entry is inserted at index 0, so it always comes first and is added once
        // per response.
        categoryArray.add(0, HighlightsListDataModel.HighlightsFilterBean("全部", "filterName", "全部"))
        _categoryItem.value = categoryArray

        //添加核心亮点分类
        val sortHeads: MutableList<HighlightsListDataModel.HighlightsPhotoSortBean> = ArrayList()
        // As with categories, contentArray points at the response's photo list, and the head group
        // is inserted into that same list.
        contentArray = highlightsListDataModel.photoList

        val sortLists = contentArray
        // Collects every sort entry with isCoreSpot == 1 across all groups, in group order; groups
        // [core, plain] and [core] give two heads.
        for (sortList in sortLists) {
            if (sortList.sortList != null && sortList.sortList.size > 0) {
                for (sort in sortList.sortList) {
                    if (sort.isCoreSpot == 1) {
                        sortHeads.add(sort)
                    }
                }
            }
        }
        // A head group is prepended only when at least one core entry exists; those entries then
        // appear both there and in their own groups.
        if (sortHeads.size > 0) {
            val headSort = HighlightsListDataModel.HighlightsPhotoBean("核心亮点", sortHeads)
            contentArray.add(0, headSort)
        }
        _contentItem.value = contentArray

        _spotNum.value = highlightsListDataModel.spotNum
    }

}
