/*
 * Loads a URL block list once, from the cached JSON string under Key_Android_block_url_list, when
 * the object is first used. isMatch then tests URLs against that list. A missing or empty cache
 * leaves the list empty, so nothing matches.
 */
package cn.com.fentara.android.browser.utils

import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

/**
 * url匹配工具
 * 协议拦截工具
 */
object ProtocolBlockMatcherHelper {

    private val mutableBlackList = mutableListOf<String>()

    /**
     * 黑名单
     */
    val blackList: List<String>
        get() = mutableBlackList

    init {
        mutableBlackList.clear()
        val cacheJson = SerializeUtils.globalGetString("Key_Android_block_url_list", "")
        if (!cacheJson.isNullOrEmpty()) {
            val fromJson =
                JsonUtil.fromJson<List<String>>(cacheJson, object : TypeToken<List<String>>() {}.type)
            if (!fromJson.isNullOrEmpty()) {
                mutableBlackList.addAll(fromJson)
            }
        }
    }

    /**
     * 匹配当前url是否需要拦截
     */
    fun isMatch(url: String): Boolean {
        mutableBlackList.forEach {
            // Each entry is compiled on every call and must match the whole URL, not just a part
            // of it.
            it.toRegex().matches(url).let { matches ->
                if (matches) {
                    return true
                }
            }
        }

        return false
    }

}
