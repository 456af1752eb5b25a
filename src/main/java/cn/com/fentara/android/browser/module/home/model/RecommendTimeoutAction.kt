/*
 * Sets up a timeout check for the home recommendation request. When the cached
 * "recommend_interface_time_out" flag is not set, a call only sets it and schedules nothing. When
 * it is set, a check is posted to the main handler to run 5000 ms later. If neither success nor
 * failure has set the shared resultReturned flag by then, the check shows the exception view with
 * true, sets the flag, and sends a timeout record. That record's url is the request URL plus its
 * non-empty params.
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

internal class RecommendTimeoutAction(
        private val resultReturned: Ref.BooleanRef,
        private val model: HomeRecommendOneColumnViewModel,
        private val url: String,
        private val request: KtRequest<HomeRecommendEntity>
    ) : () -> Unit {
        override fun invoke() {
            if (SerializeUtils.getTempBoolean("recommend_interface_time_out")) {
                ContextHelper.gMainHandler.postDelayed({
                    if (resultReturned.element) {
                        return@postDelayed
                    }
                    // Setting the flag here makes a later RecommendSuccessAction or
                    // RecommendFailureAction return without changing the view.
                    model.toExceptionView(Exception(), true)
                    resultReturned.element = true
                    try {
                        val json = JSONObject()
                        json.put("logType", "network")
                        json.put("data", "network request error")
                        json.put("event", "network request response event")
                        json.put("tag", "network request time out")
                        json.put("error", "home recommend request time out")
                        val builder = UrlBuilder.url(url)

                        // Params with empty values are left out of the logged URL.
                        request.mParams.entries.forEach { entry ->
                            if (!TextUtils.isEmpty(entry.value)) {
                                builder.param(entry.key, entry.value)
                            }
                        }
                        json.put("url", builder.build())
                        AliServiceLog.sendLog(json)
                    } catch (e: java.lang.Exception) {
                        Log.e("RecommendViewModel", "Exception happens when track recommend request time out $e")
                    }
                }, 5000)
            } else {
                SerializeUtils.cacheTempBoolean("recommend_interface_time_out", true)
            }

        }
    }
