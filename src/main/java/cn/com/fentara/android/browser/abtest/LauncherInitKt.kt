/*
 * Holds a top-level flag, true by default, returned by showNewBBSSquareStyle.
 */
@file:JvmName("LauncherInitKt")

package cn.com.fentara.android.browser.abtest

var showNewBBSSquareStyle = true
