/*
 * Signing reply for a single image upload.
 */
package cn.com.fentara.android.community.upload.bean

data class ImageSignApiModel(
    val imageId: Int?,
    val signedUrl: String?,
    val publicUrl: String?
){
    /**
     * True only when imageId, signedUrl and publicUrl are all non-null.
     */
    fun isValid():Boolean{
        return imageId!=null  && signedUrl!=null && publicUrl!=null
    }
}
