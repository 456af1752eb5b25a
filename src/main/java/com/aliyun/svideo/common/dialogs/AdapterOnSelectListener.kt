/*
 * Callback that receives a row's position and its ReportItem when that row's selection changes.
 */
package com.aliyun.svideo.common.dialogs

interface AdapterOnSelectListener {
    fun onSelect(position: Int, data: ReportItem)
}
