/*
 * Callback that receives updated window insets; it can be written as a lambda.
 */
package cn.com.fentara.android.browser.utils

import androidx.core.graphics.Insets

/**
 * 监听手势导航栏距离的布局获取回调
 */
fun interface OnWindowInsetsListener {
    fun insetChange(inset: Insets)
}
