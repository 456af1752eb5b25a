/*
 * Status codes held in CommentUiState.loadStatus; Loading is the default.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

const val Loading = 0
const val Loaded = 1
const val LoadError = 2
