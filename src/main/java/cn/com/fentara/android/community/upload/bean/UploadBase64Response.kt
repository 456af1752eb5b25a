/*
 * Upload reply holding a return code, a tid and a nullable list of File entries.
 */
package cn.com.fentara.android.community.upload.bean

data class UploadBase64Response(
   val files: List<File>?,
   val retCode: Int?,
   val tid: Int?
)
