/*
 * Binds ViewPager2.setUserInputEnabled to one pager as a function shaped like a suspend (Boolean)
 * -> Unit. Invoke sets the pager's input flag directly, ignores the continuation and returns Unit,
 * so it never suspends.
 */
package cn.com.fentara.android.video

import androidx.viewpager2.widget.ViewPager2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * ViewPager2.setUserInputEnabled 的挂起函数引用
 */
private class UserInputEnabledSetter(receiver: ViewPager2) : AdaptedFunctionReference(2, receiver, ViewPager2::class.java, "setUserInputEnabled", "setUserInputEnabled(Z)V", 4), Function2<Boolean, Continuation<Unit>, Any?> {
    override fun invoke(enabled: Boolean, continuation: Continuation<Unit>): Any? {
        (receiver as ViewPager2).isUserInputEnabled = enabled
        return Unit
    }
}
