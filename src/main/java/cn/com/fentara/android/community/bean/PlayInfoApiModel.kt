/*
 * Holds one playable media entry (url, width, height, size, rate, definition, playtime), every
 * field nullable.
 */
package cn.com.fentara.android.community.bean

data class PlayInfoApiModel(
    val definition: Int?,
    val height: Double?,
    val playtime: Int?,
    val rate: Int?,
    val size: Int?,
    val url: String?,
    val width: Double?
)
