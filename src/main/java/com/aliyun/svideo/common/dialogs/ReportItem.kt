/*
 * Report option with an id and tag text, plus a mutable isSelect flag that the adapter writes.
 */
package com.aliyun.svideo.common.dialogs

data class ReportItem(var isSelect: Boolean = false, var id: Int, var tag: String)
