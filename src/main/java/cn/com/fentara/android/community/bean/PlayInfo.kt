/*
 * Holds the fields describing one playable video stream, such as its URL, format, dimensions and
 * encryption settings.
 */
package cn.com.fentara.android.community.bean

/**
 * Every property is nullable, so callers must null-check each value before use.
 */
data class PlayInfo(
    val bitrate: String?,
    val complexity: String?,
    val creationTime: String?,
    val definition: String?,
    val duration: String?,
    val encrypt: Int?,
    val encryptType: String?,
    val format: String?,
    val fps: String?,
    val height: Int?,
    val jobId: String?,
    val modificationTime: String?,
    val narrowBandType: String?,
    val plaintext: String?,
    val playURL: String?,
    val preprocessStatus: String?,
    val rand: String?,
    val size: Int?,
    val specification: String?,
    val status: String?,
    val streamType: String?,
    val watermarkId: String?,
    val width: Int?
)
