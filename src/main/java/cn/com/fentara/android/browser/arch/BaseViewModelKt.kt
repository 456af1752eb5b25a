/*
 * Status codes for loading and error display, exposed to Java as BaseViewModelKt.
 */
@file:JvmName("BaseViewModelKt")

package cn.com.fentara.android.browser.arch

const val DEFAULT = 0
const val LOADING = 0x000a //加载中
const val HIDE_LOADING = 0x000b //无论何时都隐藏loading
const val ERROR = 0x0014
const val HIDE_ERROR = 0x0015 //隐藏空白页
