package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.abtest.LauncherInit
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil.encode
import cn.com.fentara.android.common.androidktx.RequestPairs
import cn.com.fentara.android.common.location.LocationHelper

import kotlin.jvm.internal.Ref

/**
 * Fills the shared request parameters. The model counters and distinctId's holder are read each
 * time invoke runs, not at construction.
 */
internal class RequestCommonParams(
        private val gps: String,
        private val model: HomeRecommendOneColumnViewModel,
        private val uid: String,
        private val distinctId: Ref.ObjectRef<String>
    ) : (RequestPairs) -> Unit {
        override fun invoke(params: RequestPairs) {
            // A null deviceId is encoded as an empty string.
            params.minus("uid", encode(if (Env.deviceId != null) Env.deviceId else ""))
            params.minus("gps", encode(gps))
            params.minus("cityId", LocationHelper.getSelectedCityId(35))
            params.minus("index", model.page.toString())
            params.minus("v", Env.versionName)
            params.minus("userId", uid)
            params.minus("refreshIndex", model.refreshIndex.toString())
            params.minus("currentSize", model.currentSize.toString())
            params.minus("distinctId", distinctId.element)
            params.minus("recommend_type", LauncherInit.recommendType);
        }
    }
