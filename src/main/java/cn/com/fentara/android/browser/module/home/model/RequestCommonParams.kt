/*
 * Fills the request params for the home recommendation call. The model's page, refreshIndex and
 * currentSize and the distinctId box are read at the moment of invocation, so the values match the
 * model's state when the request is built.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.abtest.LauncherInit
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil.encode
import cn.com.fentara.android.common.androidktx.RequestPairs
import cn.com.fentara.android.common.location.LocationHelper

import kotlin.jvm.internal.Ref

internal class RequestCommonParams(
        private val gps: String,
        private val model: HomeRecommendOneColumnViewModel,
        private val uid: String,
        private val distinctId: Ref.ObjectRef<String>
    ) : (RequestPairs) -> Unit {
        override fun invoke(params: RequestPairs) {
            // uid carries the encoded device id, or the encoded empty string when Env.deviceId is
            // null; the constructor's uid goes out as userId instead.
            params.pairs.put("uid", encode(if (Env.deviceId != null) Env.deviceId else ""))
            params.pairs.put("gps", encode(gps))
            params.pairs.put("cityId", LocationHelper.getSelectedCityId(35))
            params.pairs.put("index", model.page.toString())
            params.pairs.put("v", Env.versionName)
            params.pairs.put("userId", uid)
            params.pairs.put("refreshIndex", model.refreshIndex.toString())
            params.pairs.put("currentSize", model.currentSize.toString())
            params.pairs.put("distinctId", distinctId.element)
            params.pairs.put("recommend_type", LauncherInit.recommendType);
        }
    }
