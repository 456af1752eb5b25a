/*
 * Adds Chuck network inspection to an OkHttp client outside production and buffers tagged debug
 * messages that are later sent to Chuck as synthetic stack traces. logInterceptor must run first,
 * because it sets enable and builds the collector, Chuck interceptor and path-filtering wrapper.
 * Until then, log and commit do nothing and post has no collector. log appends timestamped lines
 * per tag, and commit joins them and hands them to post.
 */
package cn.com.fentara.android.browser.http

import android.content.Context

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.utils.EnvUtil

import com.readystatesoftware.chuck.api.ChuckCollector
import com.readystatesoftware.chuck.api.ChuckInterceptor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.OkHttpClient

object LogInterceptor {
    private var chuckerInterceptor: ChuckInterceptor? = null
    private var logInterceptor: LogChuckInterceptor? = null
    private var collector: ChuckCollector? = null
    var enable: Boolean = false
    val blackList = setOf("stream")
    fun logInterceptor(
        builder: OkHttpClient.Builder
    ): OkHttpClient.Builder {
        enable = !EnvUtil.isProduct
        if (enable) {
            val logNet =
                PreferencesUtils.getPreference(
                    ContextHelper.application as Context,
                    "settings",
                    "log_network",
                    false
                )
            // The components are built once per process and reused on later calls, so the
            // showNotification setting from the first call stays in effect.
            if (chuckerInterceptor == null) {
                collector = ChuckCollector(ContextHelper.application as Context).apply {
                    showNotification(logNet)
                }
                chuckerInterceptor = collector?.let {
                    ChuckInterceptor(
                        ContextHelper.application as Context,
                        it
                    )
                }
                logInterceptor = chuckerInterceptor?.let {
                    LogChuckInterceptor(it)
                }
            }
            // The log_network preference only controls whether the wrapper is added; when it is
            // false the builder is returned unchanged.
            if (logNet) {
                logInterceptor?.let { builder.addInterceptor(it) }
            }
        }
        return builder
    }

    private val map: HashMap<String, ArrayList<String>> = hashMapOf()
    fun log(tag: String, msg: String, commit: Boolean = false) {
        if (enable) {
            if (!map.containsKey(tag)) {
                map[tag] = arrayListOf()
            }
            val list = map[tag]
            // Each entry ends with local time, for example "login ok 14:03:07.125".
            list?.add("$msg ${SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date())}")
            if (commit) {
                commit(tag)
            }
        }
    }

    fun commit(tag: String? = null) {
        if (enable) {
            // 日志作为堆栈信息提交给 Chuck
            val list = arrayListOf<StackTraceElement>()
            // With no tag, each buffered tag becomes one frame and the map is emptied. A named tag
            // absent from the map still yields one frame with an empty message.
            if (tag == null) {
                for ((_, value) in map) {
                    val msg = value.joinToString("\n\n")
                    list.add(StackTraceElement(msg, "", "", 0))
                }
                map.clear()
            } else {
                val value = map[tag]
                val msg = value?.joinToString("\n\n") ?: ""
                list.add(StackTraceElement(msg, "", "", 0))
                map.remove(tag)
            }
            if (list.isNotEmpty()) {
                // The Throwable's message is the tag or "log", and each frame carries the joined
                // messages in its declaring-class slot.
                val trace = Throwable(tag ?: "log")
                trace.stackTrace = list.toTypedArray()
                post(tag ?: "log", trace)
            }
        }
    }

    enum class TYPE {
        EXCEPTION,
        PAGE,
    }

    fun post(tag: String, throwable: Throwable) {
        collector?.onError(tag, throwable)
    }
}
