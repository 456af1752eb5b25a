/*
 * Prefetches article HTML from a remote API on IO coroutines and keeps up to SIZE pages in a
 * shared, insertion-ordered map keyed by article id. saveHtml and saveHtml4CMS check connectivity
 * and the cache, then launch a fire-and-forget request whose result lands in that map; getHtml and
 * isCacheEmpty read it later. getHtmlStr and getHtml4CMS are suspend functions that send the same
 * requests but return the result directly and never touch the cache. Every cache access here locks
 * on the map itself, because writes come from IO threads while reads come from the caller's
 * thread.
 */
package cn.com.fentara.android.browser.module.home.model

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.home.api.HomeFetchAPI
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.browser.utils.JsUtils
import cn.com.fentara.android.browser.utils.SettingSaveUtil
import cn.com.fentara.android.common.location.LocationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HomeHtmlPreLoader {
    /**
     * Insertion order makes the first key the oldest cached page, which is what the eviction step
     * relies on.
     */
    val articles = LinkedHashMap<String, String>()
    /**
     * With 20 pages cached, the 21st insert evicts the first-inserted id, bringing the count back
     * to 20.
     */
    const val SIZE = 20

    /**
     * Returns at once; the page arrives later with no completion signal, so callers poll getHtml
     * or isCacheEmpty.
     */
    fun saveHtml(id: String) {
        val context = ContextHelper.getApplication()
        if (!checkInternetConnection(context)) {
            return
        }
        // An id already cached is not fetched again, so its page keeps the text size that was set
        // when it was fetched.
        if(!synchronized(articles) { articles.containsKey(id) }){
            // Each call creates its own scope on the IO dispatcher, so the request continues after
            // the caller returns.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val html = mRobot(HomeFetchAPI::class.java).preFetchHTML(
                            mapOf(
                                    "articleId" to id,
                                    "size" to SettingSaveUtil.getTextSizeState(context).toString(),//  文字大小
                                    "inreview" to "0",
                                    "rid" to LocationHelper.getSelectedCityId(15),
                                    "v" to Env.versionName,
                                    "platform" to "android",
                                    "cityId" to LocationHelper.getSelectedCityId(13)

                            ))
                    synchronized(articles) {
                    // Storing an id that is already present replaces its value but keeps its
                    // original position in the eviction order.
                    articles[id] = html;
                    // keep only the most recent SIZE articles, dropping the oldest
                    if(articles.size > SIZE){
                        val keys = articles.keys
                        articles.remove(keys.first())
                    }
                    }
                } catch (e:Throwable){
                    // a failed prefetch is ignored
                }
            }
        }
    }

    /**
     * Sends the same request as saveHtml but skips the cache, and any exception reaches the
     * caller.
     */
    suspend fun getHtmlStr(id: String):String? =
            mRobot(HomeFetchAPI::class.java).preFetchHTML(
            mapOf(
                    "articleId" to id,
                    "size" to SettingSaveUtil.getTextSizeState(ContextHelper.getApplication()).toString(),//  文字大小
                    "inreview" to "0",
                    "rid" to LocationHelper.getSelectedCityId(16),
                    "v" to Env.versionName,
                    "platform" to "android",
                    "cityId" to LocationHelper.getSelectedCityId(14)

            ))

    /**
     * Uses the CMS endpoint, which takes extra template, paging and resource-version parameters
     * plus a value derived from the id; the result is not cached.
     */
    suspend fun getHtml4CMS(id: String): String? {
        val context = ContextHelper.getApplication()
        return mRobot(HomeFetchAPI::class.java).preFetchHTML4CMS(
                mapOf(
                        "app" to "pcautobrowser",
                        "articleId" to id,
                        "articleTemplate" to "4.8.0",
                        "size" to SettingSaveUtil.getTextSizeState(context).toString(),//  文字大小
                        "picRule" to "2",
                        "pageTurn" to "1",
                        "resVer" to JsUtils.getVerstion(context).toString(),
                        "v" to Env.versionName,
                        "platform" to "android",
                        "c" to RandomBbsUtils.getResult(id),
                        "cityId" to LocationHelper.getSelectedCityId(17)
                ))
    }

    /**
     * True only when an active network exists and reports both available and connected; any
     * exception while querying the service yields false.
     */
    fun checkInternetConnection(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo?.isAvailable != false
                    && cm.activeNetworkInfo?.isConnected != false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Shares the map with saveHtml, so pages from both endpoints count toward the same cap, and an
     * id cached by either one is not fetched by the other.
     */
    fun saveHtml4CMS(id: String) {
        val context = ContextHelper.getApplication()

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }

        if (!synchronized(articles) { articles.containsKey(id) }) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val html = mRobot(HomeFetchAPI::class.java).preFetchHTML4CMS(
                            mapOf(
                                    "app" to "pcautobrowser",
                                    "articleId" to id,
                                    "articleTemplate" to "4.8.0",
                                    "size" to SettingSaveUtil.getTextSizeState(context).toString(),//  文字大小
                                    "picRule" to "2",
                                    "pageTurn" to "1",
                                    "resVer" to JsUtils.getVerstion(context).toString(),
                                    "v" to Env.versionName,
                                    "platform" to "android",
                                    "c" to RandomBbsUtils.getResult(id),
                                    "cityId" to LocationHelper.getSelectedCityId(18)
                            ))
                    synchronized(articles) {
                    articles[id] = html;
                    // keep only the most recent SIZE articles, dropping the oldest
                    if(articles.size > SIZE){
                        val keys = articles.keys
                        articles.remove(keys.first())
                    }
                    }
                } catch (e:Throwable) {
                    // a failed prefetch is ignored
                }
            }
        }
    }

    /**
     * Returns null when the id was never fetched, failed, is still loading or was evicted.
     */
    fun getHtml(id: String) : String? {
        return synchronized(articles) { articles[id] }
    }

    fun isCacheEmpty(id: String): Boolean {
        // True for both a missing page and an empty one.
        return TextUtils.isEmpty(getHtml(id))
    }
}
