/*
 * Holds the home page tab configuration: it first seeds the configuration from saved preferences
 * or, failing that, from a bundled asset, and then refreshes it from the network. initTabs loads
 * the local copy and then calls fetchRemote. The fetch parses the response in a background
 * callback, replaces the shared configModel under the object lock, saves the model when it has
 * tabs, and posts RefreshConfigEvent so listeners can read allTabs again. allTabs reloads from
 * local sources when the model is missing or has no tabs.
 */
package cn.com.fentara.android.browser.utils

import android.text.TextUtils
import android.util.Log
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.pc.framwork.utils.app.FileUtils
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.eventbus.RefreshConfigEvent
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Channel
import cn.com.fentara.android.browser.model.HomeTabs
import cn.com.fentara.android.browser.module.newhome.model.HomePageConfigApiModel
import cn.com.fentara.android.browser.module.newhome.model.HomePageConfigModel
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.module.newhome.model.toHomePageConfigModel
import com.pc.utils.json.JsonUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object NewHomeTabInitModel {
    /**
     * The saved value is an already converted HomePageConfigModel, so it is parsed directly, while
     * the bundled asset is in API shape and goes through toHomePageConfigModel.
     */
    const val KEY_CONFIG = "config"
    const val SP_FILE = "new_home_config"
    /**
     * Volatile because the network callback assigns it on a background thread while other threads
     * read it.
     */
    @Volatile
    private var configModel: HomePageConfigModel? = null

    fun initTabs() {
        val strConfig = PreferencesUtils.getPreference(
            ContextHelper.application, SP_FILE, KEY_CONFIG,
            ""
        )
        // A parse failure is only printed and leaves configModel unchanged; fetchRemote still runs
        // afterwards.
        try {
            if (!TextUtils.isEmpty(strConfig)) {
                configModel = JsonUtil.toBean(strConfig, HomePageConfigModel::class.java)
            } else {
                val apiModel = JsonUtil.toBean(defaultConfig, HomePageConfigApiModel::class.java)
                configModel = toHomePageConfigModel(apiModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fetchRemote()
    }

    fun fetchRemote() {
        // Sends the app version and agent=1; FORCE_NETWORK below requests a fresh network response
        // for this URL.
        val url = UrlBuilder.url(Urls.NEW_HOME_TAB_CONFIG_URL)
            .param("v", Env.versionName)
            .param("agent", 1)
            .build()
        Log.d("配置接口", "fetchRemote: url:$url")
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            // The value returned here reaches onResponse as data, and only a non-null value
            // triggers a refresh event.
            override fun doInBackground(response: HttpManager.PCResponse?): HomePageConfigModel? {
                var result: HomePageConfigModel? = null
                if (response != null) {
                    try {
                        val apiModel = JsonUtil.toBean(response.response, HomePageConfigApiModel::class.java)
                        if (apiModel != null) {
                            val model = toHomePageConfigModel(apiModel)
                            // Replaced even when the new model has no tabs; allTabs then reloads
                            // from local sources on its next read.
                            synchronized(this@NewHomeTabInitModel) { configModel = model }
                            // Only a model with tabs is saved, so an empty response does not
                            // overwrite the stored copy.
                            if (model != null && !model.tabList.isEmpty()){
                                PreferencesUtil.setPreferences(ContextHelper.application, SP_FILE, KEY_CONFIG, JsonUtil.toJson(model))
                            }
                        }
                        // If apiModel parsed to null, this still returns the previously held
                        // model, so a refresh event is posted anyway.
                        result = configModel
                    } catch (e : Exception){
                        // Parse failures are tracked with the raw body and stack trace; result
                        // stays null, so no event follows.
                        DogCat.track("NewHomeTabsError",  JSONObject().apply {
                            response?.response?.let { put("data",  it) }
                            put("exception", Log.getStackTraceString(e))
                        })
                    }
                }
                return result
            }

            override fun onResponse(data: Any?, response: HttpManager.PCResponse?) {
                if (data != null){
                    EventBus.getDefault().post(RefreshConfigEvent())
                }
            }

            // Failures are ignored, so the locally loaded model stays in use.
            override fun onFailure(code: Int, exception: Exception?) {
            }

        }, HttpManager.RequestType.FORCE_NETWORK, url)

    }

    val allTabs: MutableList<TabConfigModel>
        get() {
            val channels = mutableListOf<TabConfigModel>()
            // The lock keeps this reload from interleaving with the callback's assignment of
            // configModel.
            synchronized(this) {
            if (configModel == null || configModel!!.tabList.isEmpty()) {
                val strConfig = PreferencesUtils.getPreference(
                    ContextHelper.application, SP_FILE, KEY_CONFIG,
                    ""
                )
                try {
                    if (!TextUtils.isEmpty(strConfig)) {
                        configModel = JsonUtil.toBean(strConfig, HomePageConfigModel::class.java)
                    } else {
                        val apiModel =
                            JsonUtil.toBean(defaultConfig, HomePageConfigApiModel::class.java)
                        configModel = toHomePageConfigModel(apiModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            }
            configModel?.let {
                if (it.tabList.isEmpty()) {
                    return@let
                }
                // Copies into a new list, so changes made by callers leave configModel's own tab
                // list unchanged.
                channels.addAll(it.tabList)
            }

            return channels
        }

    /**
     * Both bounds are inclusive and a null bound is open: with beginTime 1000 and endTime 2000,
     * now=2000 passes and now=999 fails.
     */
    private fun shouldAdd(tabInfo: HomeTabs.TabInfo): Boolean {
        var inTime = true
        val now = System.currentTimeMillis()
        if (tabInfo.beginTime != null) { //不为空
            if (now < tabInfo.beginTime) { //早于开始时间
                inTime = false
            }
        }
        if (inTime) {
            if (tabInfo.endTime != null) {
                inTime = now <= tabInfo.endTime //不晚于结束时间
            }
        }
        return inTime
    }

    // 配置转
    private fun transformChannel(tabInfo: HomeTabs.TabInfo): Channel? {
        // Tabs outside their time window produce null instead of a Channel.
        if (!shouldAdd(tabInfo)) {
            return null
        }
        val channel = Channel()
        channel.channelId = tabInfo.id
        channel.channelName = tabInfo.name
        channel.channelImageUrl = tabInfo.icon
        channel.channelUrl = tabInfo.url
        channel.channelTabUrl = tabInfo.tabIcon
        try {
            // A non-numeric counter id is printed and leaves counterId at its default.
            if (!TextUtils.isEmpty(tabInfo.androidCounterId)) {
                channel.counterId = tabInfo.androidCounterId.toInt()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return channel
    }

    /**
     * Reopens the asset on every access; a failure to open it throws, and callers catch that
     * inside their try blocks.
     */
    private val defaultConfig: String
        get() {
            return FileUtils.readTextInputStream(
                ContextHelper.application.resources.assets.open(
                    "new_home_tab_config.json"
                )
            ) ?: ""
        }
}
