/*
 * Holds one result line, whose iconStatus may be true, false or null.
 */
package cn.com.fentara.android.video.data

data class VideoPkResultMeasureResultItem(val text: String, val iconStatus: Boolean?)
