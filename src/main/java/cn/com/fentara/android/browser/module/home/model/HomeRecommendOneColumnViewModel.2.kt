package cn.com.fentara.android.browser.module.home.model

/**
 * Status codes are strings; compare by string equality, not numerically.
 */
const val Status_Success = "0"
const val Status_Limit = "-1"
const val Status_Error = "-2"
const val Status_Empty = "-3"
const val Status_TimeOut = "-4"
