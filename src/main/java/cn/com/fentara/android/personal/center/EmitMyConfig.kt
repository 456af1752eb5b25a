/*
 * Feeds a flow of MinePageModel for the info-center config URL with up to two values: first the
 * cached copy if it parses, then a fresh fetch that is also written back to the cache. If the
 * fetch fails, nothing more is emitted, so collectors are left with the cached value, if any.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.RequestUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.apiCall
import cn.com.fentara.android.common.androidktx.GSON
import cn.com.fentara.android.common.androidktx.toJson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MinePageModel>.emitMyConfig() {
    // 构造获取数据的请求参数
    val url = UrlBuilder.url(Urls.INFO_CENTER_CONFIG)
        .paramVersion()
        .build()

    // 先发送缓存数据
    if (DataCache.hasPort(url)) {
        // 有缓存数据
        val portStr = DataCache.getCachePortStr(url)

        // A missing or blank cache entry, such as the empty string saved after a null fetch
        // result, produces no cached emission.
        val data = if (portStr.isNullOrBlank()) {
            null
        } else {
            // Malformed cached JSON is dropped here, so a bad cache entry does not stop the
            // network fetch below.
            runCatching {
                GSON.fromJson<MinePageModel>(portStr, object : TypeToken<MinePageModel>(){}.type)
            }.getOrNull()
        }

        data?.let { emit(it) }
    }

    // 然后发送最新数据
    runCatching {
        // Any exception from building the request or from the call skips both caching and
        // emitting.
        val request = RequestUtils.getUrlRequest(url)
        apiCall { fetchMyConfig(request) }
    }.onSuccess {
        // 缓存最新数据
        DataCache.savePortStr(url, it?.toJson() ?: "")

        // 发送最新数据
        emit(it)
    }
}
