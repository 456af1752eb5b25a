/*
 * String status codes for API results; fetchData reports failures with Status_Error.
 */
@file:JvmName("CarParamsViewModelKt")

package cn.com.fentara.android.browser.module.library.params

const val Status_Error = "-2"
const val Status_Limit = "-1"
const val Status_Success = "0"
const val Status_Empty = "-3"
