/*
 * Arms a 5-second watchdog for the home recommend request, but only after the temp flag
 * recommend_interface_time_out has been stored; a run with the flag unset just stores it. When the
 * delay ends on the main handler and resultReturned is still false, the task shows the exception
 * view in timeout mode, claims the result and reports the request URL.
 */
package cn.com.fentara.android.browser.module.home.model

import android.text.TextUtils
import android.util.Log
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.KtRequest
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RecommendTimeoutTask(
    private val resultReturned: Ref.BooleanRef,
    private val model: HomeRecommendViewModel,
    private val url: String,
    private val request: KtRequest<HomeRecommendEntity>
) : () -> Unit {
    override fun invoke() {
        // The flag is read at invoke time. The else branch stores it without scheduling anything,
        // so only a later invocation can time out.
        if (SerializeUtils.getTempBoolean("recommend_interface_time_out")) {
            ContextHelper.gMainHandler.postDelayed({
                // The success and exception callbacks guard on a BooleanRef in the same way.
                // Whichever sets it first is the only one that acts.
                if (!resultReturned.element) {
                    model.toExceptionView(Exception(), true);
                    resultReturned.element = true
                    try {
                        val state = JSONObject()
                        state.put("logType", "network")
                        state.put("data", "network request error")
                        state.put("event", "network request response event")
                        state.put("tag", "network request time out")
                        state.put("error", "home recommend request time out")
                        val generateRequestUrlBuilder = UrlBuilder.url(url)
                        for (entry in request.mParams) {
                            // Only non-empty parameter values go into the logged URL; for example,
                            // parameters a=1 and b="" produce only a=1.
                            if (!TextUtils.isEmpty(entry.value)) {
                                generateRequestUrlBuilder.param(entry.key, entry.value)
                            }
                        }
                        state.put("url", generateRequestUrlBuilder.build())
                        AliServiceLog.sendLog(state)
                    } catch (e: Exception) {
                        // A failure while building or sending the timeout report is written to
                        // Logcat and does not reach the handler.
                        Log.e(
                            "RecommendViewModel",
                            "Exception happens when track recommend request time out $e"
                        )
                    }
                }
            }, 5000)
        } else
            SerializeUtils.cacheTempBoolean("recommend_interface_time_out", true)
    }
}
