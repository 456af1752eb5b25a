package cn.com.fentara.android.video

import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * ViewPager2.setUserInputEnabled 的挂起函数引用
 */
private class UserInputEnabledSetter(receiver: ViewPager2) : AdaptedFunctionReference(2, receiver, ViewPager2::class.java, "setUserInputEnabled", "setUserInputEnabled(Z)V", 4), suspend (Boolean) -> Unit {
    /**
     * Suspend function that sets isUserInputEnabled on the bound ViewPager2; it never actually
     * suspends.
     */
    override suspend fun invoke(enabled: Boolean) {
        (receiver as ViewPager2).isUserInputEnabled = enabled
    }
}
