/*
 * Holds the home tab configuration in memory and builds the channel lists shown from it. initTabs
 * fills homeTabs from the cached JSON in the home_config preferences, or from the bundled
 * channels.json asset when nothing is cached, and then fetchRemote replaces it with the server
 * copy and posts RefreshConfigEvent so listeners reload. getAllChannels joins fixed, recommended
 * and user channels. getCustomChannels merges the user's saved order with the current editable
 * list and writes the merge back, and saveCustomChannels stores a new order. userChannels is
 * shared state: each getCustomChannels call clears and refills it, and that same list object is
 * what it returns.
 */
package cn.com.fentara.android.browser.utils

import android.text.TextUtils
import android.util.Log

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.pc.framwork.utils.app.FileUtils
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.abtest.LauncherInit
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.eventbus.RefreshConfigEvent
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Channel
import cn.com.fentara.android.browser.model.HomeTabs

import com.alibaba.fastjson.JSON

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object HomeTabInitModel {

    private const val KEY_CUSTOM_TABS = "custom_tabs"

    const val SP_FILE = "home_config"

    const val KEY_TABS = "tabs"

    /**
     * Null until initTabs or getAllChannels parses a config; a failed parse leaves it null or at
     * its previous value.
     */
    var homeTabs: HomeTabs? = null

    /**
     * Backing list for the user's channel order, returned directly by getCustomChannels.
     */
    private val userChannels = mutableListOf<Channel>()

    /**
     * Loads the local config first so tabs can be built at once, then always requests the remote
     * copy.
     */
    fun initTabs(){
        val preference =
            PreferencesUtils.getPreference(ContextHelper.getApplication(), SP_FILE, KEY_TABS, "")
        try {
            homeTabs = if(!TextUtils.isEmpty(preference)){
                JSON.parseObject(preference, HomeTabs::class.java)
            }else{
                JSON.parseObject(getDefaultConfig(), HomeTabs::class.java)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        fetchRemote()
    }

    fun fetchRemote(){
        val url = UrlBuilder.url(Urls.HOME_TAB_CONFIG_URL)
                .param("v", Env.versionName)
                .param("agent",1)
                .build()
        Log.d("配置接口", "fetchRemote: url:$url")
        // The value returned from doInBackground reaches onResponse as data; a null result, from
        // no response or a failed parse, is ignored there.
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {

            override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                var tabs: HomeTabs? = null
                if (pcResponse != null) {
                    try {
                        // The parsed result is handed to onResponse, which replaces homeTabs.
                        // A parse exception leaves the old value in place.
                        val parsed = JSON.parseObject(pcResponse.response, HomeTabs::class.java)
                        // Only a response with at least one fixed tab is persisted; one with an
                        // empty or missing fixedList still replaces homeTabs in memory but is not
                        // stored.
                        if(parsed?.fixedList?.isNotEmpty() == true){
                            PreferencesUtil.setPreferences(ContextHelper.getApplication(), SP_FILE, KEY_TABS, pcResponse.response)
                        }

                        //新车相关处理
                        parsed?.let { tabs ->
                            val list = tabs.editableList
                            if(list != null && list.size > 0){
                                list.forEach {
                                    // Tab id "2" carries newCarLinkUrl, which is kept via
                                    // SerializeUtils under that key; if several entries match, the
                                    // last one written wins.
                                    if(it.id == "2" && !TextUtils.isEmpty(it.newCarLinkUrl)){
                                        SerializeUtils.cacheTempString("newCarLinkUrl", it.newCarLinkUrl)
                                    }
                                }
                            }
                        }
                        tabs = parsed
                    }catch (e: Exception){
                        DogCat.track("HomeTabsError", JSONObject().apply {
                            if(pcResponse != null && pcResponse.response != null){
                                put("data", pcResponse.response)
                            }
                            put("exception", Log.getStackTraceString(e))
                        })
                    }
                }
                return tabs
            }

            override fun onResponse(data: Any?, pcResponse: HttpManager.PCResponse?) {
                // The type check also filters out null, so homeTabs is only replaced after a
                // successful parse.
                if(data is HomeTabs){
                    homeTabs = data
                    EventBus.getDefault().post(RefreshConfigEvent())
                }
            }

            override fun onFailure(code: Int, exception: Exception?) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url)
    }

    fun getAllChannels(): List<Channel>{
        val res = mutableListOf<Channel>()
        // Same local fallback as initTabs, but without a remote fetch.
        if(homeTabs == null){
            val preference = PreferencesUtils.getPreference(ContextHelper.getApplication(), SP_FILE, KEY_TABS, "")
            try {
                homeTabs = if(!TextUtils.isEmpty(preference)){
                    JSON.parseObject(preference, HomeTabs::class.java)
                }else{
                    JSON.parseObject(getDefaultConfig(), HomeTabs::class.java)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // Order is fixed, then recommended, then the user's channels; every entry passes through
        // transformChannel, so expired or excluded tabs drop out. If homeTabs is still null, the
        // result is empty.
        homeTabs?.let { tabs ->
            tabs.fixedList?.forEach {
                transformChannel(it)?.let { res.add(it) }
            }
            tabs.recommendList?.forEach {
                transformChannel(it)?.let { res.add(it) }
            }
            res.addAll(getCustomChannels())
        }
        return res
    }

    fun getCustomChannels(): List<Channel> {
        userChannels.clear()
        val userChannelStr = PreferencesUtils.getPreference(ContextHelper.getApplication(), SP_FILE, KEY_CUSTOM_TABS, "")
        // No saved order yet: editableList is used as is, filtered by transformChannel and the id
        // 11 rule, and nothing is persisted.
        if(TextUtils.isEmpty(userChannelStr)){
            homeTabs?.let { tabs ->
                tabs.editableList?.forEach {
                    transformChannel(it)?.let {
                        //新论坛广场样式下隐藏 id 为 11 的 tab
                        if (it.channelId == "11" && LauncherInit.showNewBBSSquareStyle()) return@let
                        userChannels.add(it)
                    }
                }
            }
        }else{
            // Saved order exists: each saved channel that still has a matching editable entry is
            // kept, with its display fields refreshed from that entry, and saved channels no
            // longer offered are dropped.
            val userChannelList = JSON.parseArray(userChannelStr, Channel::class.java)
            val channelIdList = mutableListOf<String>()
            val differernts = mutableListOf<Pair<Int, HomeTabs.TabInfo>>()
            homeTabs?.let { tabs ->
                userChannelList?.forEach { channel ->
                    tabs.editableList?.find { info -> info.id == channel.channelId }?.let { info ->
                        updateInfo2Channel(channel, info)

                        //新论坛广场样式下隐藏 id 为 11 的 tab
                        if (channel.channelId == "11" && LauncherInit.showNewBBSSquareStyle()) {
                            return@forEach
                        }

                        userChannels.add(channel)
                        channelIdList.add(info.id)
                    }
                }
                // Editable entries not yet in the user's list are collected together with their
                // index in editableList.
                tabs.editableList?.forEachIndexed { index, info ->
                    if(!channelIdList.contains(info.id) && !(info.id == "11" && LauncherInit.showNewBBSSquareStyle())){
                        differernts.add(Pair(index, info))
                    }
                }
                if(differernts.isNotEmpty()){
                    differernts.forEach {
                        transformChannel(it.second)?.let { newChannel ->
                            userChannels.add(it.first.coerceAtMost(userChannels.size), newChannel)
                        }
                    }
                }
                // The merged order is written back, so removals and additions persist even if the
                // user never edits.
                PreferencesUtil.setPreferences(ContextHelper.getApplication(), SP_FILE, KEY_CUSTOM_TABS, JSON.toJSONString(userChannels))
            }
        }
        return userChannels
    }

    fun saveCustomChannels(channels: List<Channel>){
        // List equality compares contents. When the caller passes the list from getCustomChannels,
        // which is the same object, skipping clear keeps it from being emptied before addAll
        // copies it.
        if(channels != userChannels){
            userChannels.clear()
            userChannels.addAll(channels)
        }
        PreferencesUtil.setPreferences(ContextHelper.getApplication(),
            SP_FILE, KEY_CUSTOM_TABS, JSON.toJSONString(channels))
    }

    private fun shouldAdd(tabInfo: HomeTabs.TabInfo): Boolean{
        val currentTime = System.currentTimeMillis()
        // Both time bounds are inclusive and compared with epoch milliseconds, and null means
        // open-ended. For example, with beginTime 1000 and endTime 2000, now = 2000 passes and
        // 2001 fails. Ids 1, 29 and 22 are never turned into channels.
        return (tabInfo.beginTime == null || currentTime >= tabInfo.beginTime)
                && (tabInfo.endTime == null || currentTime <= tabInfo.endTime)
                && tabInfo.id != "1" && tabInfo.id != "29" && tabInfo.id != "22"
    }

    private fun transformChannel(tabInfo: HomeTabs.TabInfo): Channel?{
        if(!shouldAdd(tabInfo)){
            return null
        }
        val channel = Channel()
        channel.channelId = tabInfo.id
        channel.channelName = tabInfo.name
        channel.channelImageUrl = tabInfo.icon
        channel.channelUrl = tabInfo.url
        channel.channelTabUrl = tabInfo.tabIcon
        // A counter id that is not an integer, such as "12a", is logged and skipped; the channel
        // is still returned without counterId.
        try {
            if(!TextUtils.isEmpty(tabInfo.androidCounterId)){
                tabInfo.androidCounterId?.let { channel.counterId = it.toInt() }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return channel
    }

    /**
     * Refreshes the display fields of a saved channel in place, while channelId and other saved
     * state stay. Unlike transformChannel, no time window or id check is made here.
     */
    private fun updateInfo2Channel(channel: Channel, tabInfo: HomeTabs.TabInfo) {
        channel.channelName = tabInfo.name
        channel.channelImageUrl = tabInfo.icon
        channel.channelUrl = tabInfo.url
        channel.channelTabUrl = tabInfo.tabIcon
        try {
            tabInfo.androidCounterId?.let { channel.counterId = it.toInt() }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty string if the reader returns null; a failure to open the asset throws to
     * the callers, whose try blocks catch it.
     */
    private fun getDefaultConfig(): String{
        return FileUtils.readTextInputStream(
            ContextHelper.getApplication().resources.assets.open("channels.json")) ?: ""
    }

    /**
     * Both getters return null until homeTabs is loaded.
     */
    fun getOperationMap(): HomeTabs.OperationMap? {
        return homeTabs?.operationMap
    }


    fun getOperationMap3(): HomeTabs.OperationMap? {
        return homeTabs?.operationMap3
    }
}
