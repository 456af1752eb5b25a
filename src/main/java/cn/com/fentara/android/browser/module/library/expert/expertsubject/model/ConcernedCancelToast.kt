/*
 * Shows a fixed cancel-failure toast on the given Activity with duration 1000 on every call,
 * ignoring the Boolean it receives.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import android.app.Activity

import cn.com.fentara.android.browser.utils.ToastUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ConcernedCancelToast(private val ac: Activity) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ToastUtils.show(ac, "取消关注失败", 1000)
    }
}
