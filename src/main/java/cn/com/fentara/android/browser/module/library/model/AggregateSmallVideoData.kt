/*
 * Holds one page of small-video items, with a total count and the pCount, pNo and pSize paging
 * fields.
 */
package cn.com.fentara.android.browser.module.library.model

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem

data class AggregateSmallVideoData(
    val count: Int,
    val list: List<CarGreenBookVideoItem>,
    val pCount: Int,
    val pNo: Int,
    val pSize: Int
)
