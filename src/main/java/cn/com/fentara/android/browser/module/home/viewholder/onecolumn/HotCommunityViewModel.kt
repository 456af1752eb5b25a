/*
 * Fetches the hot community list over HTTP and publishes it to observers through
 * hotCommunityLiveData. loadData starts an async request. Its doInBackground parses the JSON body
 * into a BaseResponse and trims the list. Its result then reaches onResponse, and onFailure covers
 * errors. Both callbacks always write a list to the LiveData, and it is empty when nothing usable
 * arrived.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.bean.HotCommunityBean
import cn.com.fentara.android.community.util.UrlsConfig
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

class HotCommunityViewModel : ViewModel() {


    lateinit var owner: LifecycleOwner

    val hotCommunityLiveData = MediatorLiveData<List<HotCommunityBean>>()

    fun loadData() {
        PCHttpManager.instance
            .asyncRequest(UrlsConfig.HotCommunityList, object : SimpleRequestCallBackHandler() {
                override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // HotCommunityBean items rather than untyped maps.
                    val type = object : TypeToken<BaseResponse<List<HotCommunityBean>>?>() {}.type
                    val response: BaseResponse<List<HotCommunityBean>> =
                        JsonUtil.fromJson(pcResponse!!.response, type)
                    if (response.isSuccess()) {
                        var data = response.data
                        if (data != null) {
                            // keep at most the first five entries
                            if (data.size > 4) {
                                val newList = ArrayList<HotCommunityBean>()
                                for (i in 0 until 5) {
                                    newList.add(data.get(i))
                                }
                                data = newList
                            }
                            return data
                        }
                    }
                    // This is reached when the response is not a success or carries no data.
                    // Whatever the parent returns arrives in onResponse as o.
                    return super.doInBackground(pcResponse)
                }

                override fun onResponse(o: Any?, response: HttpManager.PCResponse?) {
                    super.onResponse(o, response)
                    // The unchecked cast relies on doInBackground having returned the list, and
                    // null becomes an empty list. value is assigned directly, so this callback
                    // must run on the main thread.
                    hotCommunityLiveData.value = if (o != null) o as List<HotCommunityBean> else ArrayList()
                }

                override fun onFailure(i: Int, e: Exception?) {
                    super.onFailure(i, e)
                    hotCommunityLiveData.value = ArrayList()
                }
            }, UrlsConfig.HotCommunityList)
    }
}
