/*
 * Text size choices, ordered from the smallest scale to the largest.
 */
@file:JvmName("TextFontKt")

package cn.com.fentara.android.video.data

val textFontList = listOf(
    TextFont.Small(),
    TextFont.Middle(),
    TextFont.Big()
)
