/*
 * Keeps one empty-URL instance per quality level; the label lookup throws NoSuchElementException
 * when no label matches.
 */
@file:JvmName("VideoQualityKt")

package cn.com.fentara.android.video.data

val qualityList = listOf(VideoQuality.Normal(), VideoQuality.High(), VideoQuality.SuperHigh())

fun getVideoParamQuality(tip: String): VideoQuality  = qualityList.first { it.tips == tip }
