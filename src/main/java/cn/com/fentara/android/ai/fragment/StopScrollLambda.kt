/*
 * Turns a false value into a stop-scroll request, except the first false, which only clears the
 * shared firstCalled flag; true values do nothing.
 */
package cn.com.fentara.android.ai.fragment

import kotlin.jvm.internal.Ref

private suspend fun stopScrollOnChange(
    firstCalled: Ref.BooleanRef,
    fragment: AiSelectionChatFragment,
    value: Boolean
) {
    if (!value) {
        // 如果第一次调用，改变状态，但不执行 stopScroll
        if (firstCalled.element) {
            firstCalled.element = false
        } else {
            fragment.stopScroll = true
        }
    }
}
