/*
 * One file entry in an upload reply; every field is nullable, so callers must handle missing
 * values.
 */
package cn.com.fentara.android.community.upload.bean

data class File(
    val fileSize: Int?,
    val exif: String?,
    val height: Int?,
    val rid: Int?,
    val width: Int?,
    val fileName: String?,
    val audit: String?,
    val orgFileName: String?,
    val isorg: Int?,
    val url: String?
)
