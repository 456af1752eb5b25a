/*
 * Property reference reading the touchEventIntercept Boolean from an AiSelectionChatUiState
 * receiver and returning it boxed as Any.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionChatUiState
import kotlin.jvm.internal.PropertyReference1Impl

private object TouchEventInterceptRef : PropertyReference1Impl(
    AiSelectionChatUiState::class.java,
    "touchEventIntercept",
    "getTouchEventIntercept()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AiSelectionChatUiState).touchEventIntercept
}
