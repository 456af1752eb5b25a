/*
 * Top-level integer constants, exposed to Java through the GusLkeViewHolderKt class.
 */
@file:JvmName("GusLkeViewHolderKt")

package cn.com.fentara.android.browser.module.recommand

// 定义常量
const val TYPE_FOCUS = 1
const val TYPE_RECOMMEND = 2
const val TYPE_INFO = 3
