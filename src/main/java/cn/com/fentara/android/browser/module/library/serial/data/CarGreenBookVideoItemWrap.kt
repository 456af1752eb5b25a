/*
 * Wraps an optional list of green-book video items, which is null by default.
 */
package cn.com.fentara.android.browser.module.library.serial.data

data class CarGreenBookVideoItemWrap(
    val data: List<CarGreenBookVideoItem>?=null
)
