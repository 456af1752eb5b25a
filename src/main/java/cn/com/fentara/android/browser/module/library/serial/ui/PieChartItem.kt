/*
 * One pie slice: its weight against the total of all slices, and a color string that PieChartView
 * parses.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

data class PieChartItem(
    val name: String,
    val value: Float,
    val color: String
)
