/*
 * Copies the given value into the shared AiHelper.touchEventIntercept flag.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiHelper

private suspend fun applyTouchEventIntercept(value: Boolean) {
    AiHelper.touchEventIntercept = value
}
