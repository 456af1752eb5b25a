@file:JvmName("UploadUtilKt")

package cn.com.fentara.android.community.upload

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

/**
 * Processes the selected media and returns the bytes to upload.
 */
fun LocalMedia.getUploadByteArray(context: Context, frontEndLocation: String = ""): ByteArray? {
    // The result is nullable, so callers must handle getting no bytes back.
    return UploadUtil.handleAndGetUploadBytes(context, availablePath, mimeType, frontEndLocation)
}
