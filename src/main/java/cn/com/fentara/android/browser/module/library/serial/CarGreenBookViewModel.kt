/*
 * Loads green-book data for a car serial ID and reshapes it for the screen. loadData sets the
 * private load value, and switchMap turns each new ID into a repository request. The success
 * callback rebuilds the tab list, the right-hand category list, the merged video list and the
 * basic info, then emits the response and sets mStatus to 11. A failure sets mStatus to 20 and
 * logs the stack trace.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.module.library.serial.adapter.TypeItem
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponse
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponseItem
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.library.serial.data.SerialGroupBasicInfo
import cn.com.fentara.android.browser.module.library.serial.data.SubCateGory

class CarGreenBookViewModel: BaseViewModel() {
	private val load: MutableLiveData<String> = MutableLiveData()
	val carGreenBookRepository = CarGreenBookRepository()
	var dataTypeItem: MutableList<TypeItem> = mutableListOf()
	var dataRightItem: MutableList<SubCateGory> = mutableListOf()
	val _videoList = MutableLiveData<List<CarGreenBookVideoItem>>()
	val videoList : LiveData<List<CarGreenBookVideoItem>> = _videoList
	val dataResult : LiveData<CarGreenBookResponse> = load.switchMap {
		liveData {
			carGreenBookRepository.httpCarGreenBook(it,{
				// This runs before emit, so observers of dataResult can already read the rebuilt
				// lists and serialGroupBasicInfo.
				handleData(it.data,it.serialGroupBasicInfo)
				emit(it)
				mStatus.value = 11
			},{
				mStatus.value = 20
				Log.e("ST--->请求出错",Log.getStackTraceString(it))
			})
		}
	}
	var serialGroupBasicInfo: SerialGroupBasicInfo? = null

	/**
	 * Both lists are cleared first, so each response replaces earlier data. For example, two items
	 * with three and two subcategories give two tabs and five right-side entries.
	 */
	private fun handleData(data: List<CarGreenBookResponseItem>, serialGroupBasicInfo: SerialGroupBasicInfo?) {
		dataTypeItem.clear()
		dataRightItem.clear()
		val videoListData = arrayListOf<CarGreenBookVideoItem>()
		data.forEach {
			// 头部tab
			dataTypeItem.add(TypeItem(it.name, it.cateGoryId, it.count))
			// 右侧
			dataRightItem.addAll(it.subCateGoryList)
			// 视频测评
			if(!it.subCateGoryList.isNullOrEmpty()) {
				it.subCateGoryList.forEach {category ->
					category.videoList?.let { it1 -> videoListData.addAll(it1) }
				}
			}
		}
		_videoList.value = videoListData
		this.serialGroupBasicInfo = serialGroupBasicInfo
	}

	fun loadData(mCarSerialId: String) {
		load.value = mCarSerialId
	}
}
