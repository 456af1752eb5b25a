/*
 * Applies the RequestPairs minus operator to the key "Cookie" and the EnvUtil session prefix
 * joined with sessionId.element, read on each invoke so later changes to the holder take effect.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.common.androidktx.RequestPairs

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ConcernedSessionCookie(private val sessionId: Ref.ObjectRef<String>) : Lambda<Unit>(1), Function1<RequestPairs, Unit> {
    override fun invoke(pairs: RequestPairs) {
        with(pairs) { "Cookie" - (EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId.element) }
    }
}
