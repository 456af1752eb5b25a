/*
 * Pairs green-book category items with the serial group's basic info.
 */
package cn.com.fentara.android.browser.module.library.serial.data

data class CarGreenBookResponse(
    val data: MutableList<CarGreenBookResponseItem>,
    val serialGroupBasicInfo: SerialGroupBasicInfo
)
