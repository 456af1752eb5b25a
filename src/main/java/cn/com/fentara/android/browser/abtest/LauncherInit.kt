/*
 * Reads A/B test groups and the saved tab setting from SerializeUtils storage. The group
 * properties read storage again on every access and fall back to "0", and isH5OfflineEnable is
 * derived from h5OfflineStyle. getTabEntry and saveTabEntry store a TabEntryModel as JSON under
 * "key_tab_entry". getTabEntry returns null when the stored text can't be parsed or its pageUrl is
 * rejected.
 */
package cn.com.fentara.android.browser.abtest

import android.util.Log

import cn.com.fentara.android.browser.config.JumpProtocol
import cn.com.fentara.android.browser.model.TabEntryModel
import cn.com.fentara.android.browser.utils.SerializeUtils

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

object LauncherInit {

    fun initAbTest() {
    }

    /**
     * H5 离线包实验分组
     */
    val h5OfflineStyle: String
        get() = SerializeUtils.getTempString(
            "h5_offline_test",
            "0"
        )

    /**
     * 推荐频道实验分组
     */
    val recommendType: String
        get() = SerializeUtils.getTempString(
            "recommend_type",
            "0"
        )

    /**
     * 是否采用新的社区 square
     */
    fun showNewBBSSquareStyle(): Boolean {
        // Returns the top-level flag from LauncherInitKt.
        return showNewBBSSquareStyle
    }

    /**
     * 是否启用 H5 离线包（分组为 "0" 时启用）
     */
    val isH5OfflineEnable: Boolean
        get() {
            // The stored group is read twice here, once for the log line and once for the result.
            Log.d(
                "LocalH5Helper",
                "is off line " + (h5OfflineStyle == "0" ))

            return h5OfflineStyle == "0"

        }

    /**
     * 获取tab配置
     */
    @JvmStatic
    fun getTabEntry(): TabEntryModel? {
        val realTabEntryStr: String = SerializeUtils.globalGetString("key_tab_entry", "")
        // runCatching turns any parsing exception into null, so a bad stored string reads as no
        // entry.
        val tabEntryModel: TabEntryModel? =
            kotlin.runCatching {
                JsonUtil.fromJson<TabEntryModel>(
                    realTabEntryStr,
                    object : TypeToken<TabEntryModel>() {}.type
                )
            }.getOrNull()
        tabEntryModel?.run {
            // A parsed entry whose pageUrl fails JumpProtocol's check is treated as if none were
            // saved.
            if (!JumpProtocol.isValidProtocol(this.pageUrl)) {
                return null
            }
        }
        return tabEntryModel
    }

    @JvmStatic
    fun saveTabEntry(model: TabEntryModel) {
        SerializeUtils.globalPut("key_tab_entry", JsonUtil.toJson(model))
    }
}
