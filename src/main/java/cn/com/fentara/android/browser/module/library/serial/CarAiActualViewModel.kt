/*
 * Fetches one serial group's module list over HTTP and turns it into screen state. loadData sends
 * serialGroupId as a query parameter. On success, handleData rebuilds the two mutable lists and
 * publishes the videos of every module through videoList, and only then are dataResult and mStatus
 * set. A response without data, or a failed request, sets mStatus to 20 and leaves the lists
 * untouched.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.adapter.TypeItem
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel.ModuleListDTO
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel.ModuleListDTO.ItemListDTO
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel.ModuleListDTO.ItemListDTO.VideoListDTO
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListModel
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import kotlinx.coroutines.launch

class CarAiActualViewModel : BaseViewModel() {

    var dataTypeItem = mutableListOf<TypeItem>()

    var dataRightItem = mutableListOf<ItemListDTO>()

    val _videoList = MutableLiveData<List<VideoListDTO?>?>()
    val videoList: LiveData<List<VideoListDTO?>?> = _videoList

    val dataResult: MutableLiveData<IntelligentListModel> = MutableLiveData()

    /**
     * Clearing both lists first makes each call replace earlier results instead of appending to
     * them; videos go into a fresh list that is published once at the end.
     */
    private fun handleData(data: List<ModuleListDTO>) {
        dataTypeItem.clear()
        dataRightItem.clear()
        val videoLst = mutableListOf<VideoListDTO?>()
        data.let {
            it.forEach { firstItem ->
                dataTypeItem.add(
                    TypeItem(
                        typeName = firstItem.name,
                        id = firstItem.moduleId,
                        count = firstItem.count,
                    )
                )
                dataRightItem.addAll(firstItem.itemList)
                firstItem.itemList?.forEach {
                    // Items whose video list is null or empty add nothing; for example, items
                    // holding 2, zero and 3 videos publish 5.
                    if (!it.videoList.isNullOrEmpty()) {
                        videoLst.addAll(it.videoList)
                    }
                }
            }
        }
        _videoList.value = videoLst
    }

    fun loadData(serialId: String) {
        viewModelScope.launch {
            val url = Urls.INTELLIGENT_LIST_URL
            Log.d("智能实测VM", "loadData1:-----> serialId:$serialId")
            Log.d("智能实测VM", "loadData1:-----> url:$url")
            var entityBody = HashMap<String, String>()
            entityBody["serialGroupId"] = serialId
            IOkHttps.getIns().get(url, entityBody, object : BaseHttpHandler<IntelligentListModel>() {
                override fun onSuccess(response: IntelligentListModel) {
                    Log.d("智能实测VM", "loadData1:-----> 成功:$response")
                    // apply returns its non-null receiver, so the elvis branch runs only when data
                    // is null.
                    response.data?.apply {
                        val moduleList = moduleList
                        handleData(moduleList)
                        dataResult.value = response
                        mStatus.value = 11
                    } ?: let {
                        mStatus.value = 20
                    }
                }

                override fun onError(msg: String) {
                    mStatus.value = 20
                    Log.e("智能实测VM", "onError----> $msg")
                }
            })
        }
    }
}
