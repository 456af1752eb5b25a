/*
 * Base activity for live-room screens that inflates its view binding by reflection and calls a
 * fixed chain of setup hooks from onCreate. The order is beforeSetContentView, super.onCreate,
 * binding and setContentView, initTransmit, initView, initViewAfter, then loadData. As a result,
 * the hooks that run later can use mViewBinding whenever the binding resolved. The class also
 * sends page appear and disappear tracking events under a name unique to each instance, and
 * supplies ViewModels scoped to the activity.
 */
package com.pc.livelibrary

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.track.DogCat

import com.pc.livelibrary.models.LiveRoomInfoModel
import com.pc.livelibrary.utils.LiveRouters

import java.lang.reflect.ParameterizedType

import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST", "DEPRECATION")
abstract class BaseLiveActivity<T : ViewBinding> : BaseActivity() {

    var mViewBinding: T? = null
    /**
     * Class name plus construction time in milliseconds gives each instance its own name, and the
     * appear and disappear events are matched by this name.
     */
    open var TRACK_PAGE_NAME: String = this.javaClass.name + System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSetContentView()
        super.onCreate(savedInstanceState)
        initViewBind()
        initTransmit()
        initView()
        initViewAfter()
        loadData()

    }

    fun initViewBind() {
        // Reads the first type argument of the concrete class's direct superclass. For example,
        // FooActivity : BaseLiveActivity<ActivityFooBinding> calls
        // ActivityFooBinding.inflate(layoutInflater). If that superclass is not parameterized,
        // mViewBinding stays null and no content view is set.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val cls: Class<T> = type.actualTypeArguments[0] as Class<T>
            val method = cls.getMethod("inflate", LayoutInflater::class.java)
            mViewBinding = method.invoke(null, layoutInflater) as T
            setContentView(mViewBinding?.root)
        }
    }

    /**
     * 页面初始化之前
     */
    open fun beforeSetContentView() {

    }

    /**
     * 用于初始化传递过来的参数
     * 在 super.onCreate(savedInstanceState) 之后进行
     */
    open fun initTransmit() {}

    abstract fun initView()

    open fun initViewAfter() {}

    open fun loadData() {

    }

    /**
     * Nothing in onCreate calls this, so subclasses must trigger it. Any exception is logged
     * instead of being thrown.
     */
    open fun trackPageAppear() {
        try {
            Log.d("直播间埋点", "trackPageAppear---> 开始:$TRACK_PAGE_NAME")
            DogCat.pageAppearInMillisByPageName("DalbeLiaLivePageView", TRACK_PAGE_NAME, true)
        } catch (e: Exception) {
            Log.e("直播间埋点", "Exception happens $e")
        }
    }

    /**
     * 埋点逻辑
     */
    open fun trackPageDisAppear(roomInfo: LiveRoomInfoModel.RoomInfoDTO, dalbelia_source: String) {
        try {
            Log.d("直播间埋点", "trackPageDisAppear---> 结束:$TRACK_PAGE_NAME")
            // The payload holds the page name, the room id after LiveRouters.checkRoomId, the play
            // id as text, the source, and each car's serialId as a string.
            val new_obj = JSONObject()
            new_obj.put("dalbelia_page_name", "直播间")
            new_obj.put("dalbelia_liveroom_id", LiveRouters.checkRoomId(roomInfo.roomID))
            new_obj.put("dalbelia_play_id", roomInfo.playId.toString())
            new_obj.put("dalbelia_source", dalbelia_source)
            val jsonArray = JSONArray()
            // Null or empty carInfos still sends dalbelia_series_ids, as an empty array.
            roomInfo.carInfos?.let {
                if (it.isNotEmpty()) {
                    it.forEach { item ->
                        jsonArray.put(item.serialId.toString())
                    }
                }
            }
            new_obj.put("dalbelia_series_ids", jsonArray)

            Log.e("直播间埋点", "trackPageDisAppear---> 结束数据$new_obj")
            DogCat.pageDisAppearInMillisByPageName("DalbeLiaLivePageView", TRACK_PAGE_NAME, true, new_obj)
        } catch (e: Exception) {
            Log.e("直播间埋点", "结束 Exception happens $e")
        }
    }

    /**
     * 获取ViewModel
     */
    fun <VM : BaseViewModel> getViewModel(clazz: Class<VM>): VM {
        // NewInstanceFactory creates VM through its no-argument constructor. Because the store
        // belongs to this activity, repeated calls with the same class return the same instance.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[clazz]
    }


}
