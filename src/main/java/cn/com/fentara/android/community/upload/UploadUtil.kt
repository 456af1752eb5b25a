/*
 * Uploads post media and returns what the server hands back. Videos first get a signed credential
 * from the community service, then are POSTed as a multipart form directly to the storage bucket.
 * Images go through one of two paths: get a sign and then PUT the bytes to the signed URL, or
 * Base64-encode and encrypt the bytes and then POST them as a form. Before an image is sent, its
 * bytes are read from the path and, except for GIF and BMP, re-encoded with the picture's rotation
 * applied. OkHttp callbacks are bridged into suspend functions, each image attempt is bounded by a
 * timeout, and the public image entry points retry up to three times while the result stays null.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.community.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.URLUtil
import androidx.core.net.toFile
import androidx.core.net.toUri
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Upc2Type
import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.DESCusUtils
import cn.com.fentara.android.browser.utils.EnrollErrorUtilsKtx
import cn.com.fentara.android.browser.utils.NetworkUtils
import cn.com.fentara.android.community.data.JavaCallback
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.upload.bean.ImageSignApiModel
import cn.com.fentara.android.community.upload.bean.UploadBase64Response
import cn.com.fentara.android.community.upload.bean.VideoSignApiModel
import cn.com.fentara.android.community.upload.bean.VideoUploadedApiModel
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.util.UrlsConfig
import cn.com.fentara.android.personal.encodePCUrl
import com.aliyun.downloader.SSLSocketFactoryCompat
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.MediaUtils
import com.pc.utils.json.JsonUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

object UploadUtil {

    /**
     * Maximum number of attempts, not extra retries: with 3, the retry loops below call the
     * single-attempt upload at most three times.
     */
    private const val IMAGE_UPLOAD_RETRY_COUNT = 3
    /**
     * Applies to each single image attempt, covering both the sign request and the byte upload
     * together; the timeout is thrown inside runCatching, so it turns into a logged null result.
     */
    val IMAGE_UPLOAD_TIMEOUT = 30.seconds
    val VIDEO_UPLOAD_TIMEOUT = 10.minutes

    /**
     * 换取视频上传凭证
     */
    suspend fun getVideoSign(
        mimeType: String,
        application: String,
        fileName: String,
        watermarkType: Int? = null,
        watermarkPos: Int? = null,
        commands: List<Int> = emptyList(),
        frontEndLocation: String = ""
    ): VideoSignApiModel? {
        // Command codes are sent as one comma-separated string, for example listOf(1, 4) becomes
        // "1,4"; an empty list sends an empty string.
        val commandsStr = commands.joinToString(",")
        // Any exception from the service call, including network errors, is swallowed into a null
        // response.
        val response = try {
            community(UploadService::class.java).uploadVideos(
                url = UrlsConfig.GetUploadVideoSign,
                application = application,
                fileName = fileName,
                watermarkType = watermarkType,
                watermarkPos = watermarkPos,
                commands = commandsStr
            )
        } catch (t: Throwable) {
            null
        }
        // This check is also true when the response is null, so a thrown call is logged with the
        // serialized null and the fallback code 0.
        if (response?.retCode != 0) {
            val json = JsonUtil.toJson(response)
            EnrollErrorUtilsKtx.sendUploadVideoFailLog(mimeType, frontEndLocation, json, UrlsConfig.GetUploadVideoSign, response?.retCode ?: 0)
        }
        return response
    }

    /**
     * Omits the form field entirely when the value is null, so sign fields without a value are
     * left out rather than sent empty.
     */
    private fun MultipartBody.Builder.addFormDataPartWithNull(name: String, value: String?) {
        if (value == null) return
        addFormDataPart(name, value)
    }

    /**
     * 上传视频到阿里OSS
     */
    @Suppress("SpellCheckingInspection")
    suspend fun uploadVideoToOss(
        sign: VideoSignApiModel,
        inputStream: InputStream,
        fileSize: Long,
        fileName: String,
        mimeType: String = "video/*",
        frontEndLocation: String = "",
        uploadListener: ProgressListener? = null
    ): VideoUploadedApiModel? {
        // The callback either resumes the coroutine with the parsed model or cancels it, so on
        // network failure a caller sees a CancellationException instead of a null result.
        return suspendCancellableCoroutine { continuation ->
            val inputStreamRequestBody = InputStreamBody(MediaType.parse(mimeType), inputStream, fileSize)
            val uploadUrl = "https://${sign.bucket}.${sign.endpoint?.replace("https://", "")}"
            val requestBody = MultipartBody.Builder().run {
                setType(MultipartBody.FORM)
                // The order of the policy and signature fields comes from the sign response, and
                // the file part is added last, after all of them.
                addFormDataPartWithNull("key", sign.ossFile)
                addFormDataPartWithNull("policy", sign.policy)
                addFormDataPartWithNull("OSSAccessKeyId", sign.sts?.accessKeyId)
                addFormDataPartWithNull("signature", sign.signature)
                addFormDataPartWithNull("x-oss-security-token", sign.sts?.securityToken)
                addFormDataPartWithNull("callback", sign.callback)
                addFormDataPartWithNull("success_action_status", "200")
                addFormDataPart("file", fileName, inputStreamRequestBody)
                build()
            }
            // Progress is forwarded only while the continuation is still active, so a cancelled
            // upload stops reporting to the listener.
            val countingRequestBody = CountingRequestBody(requestBody) { bytesWritten, contentLength ->
                if (continuation.isActive) uploadListener?.onProgress(bytesWritten, contentLength)
            }
            // A derived client with longer read and write timeouts than the image path, because a
            // video body can take minutes to stream.
            PCHttpManager.okHttpClient
                .newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketFactoryCompat())
                .build()
                .newCall(Request.Builder().url(uploadUrl).post(countingRequestBody).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        // 发生错误结束这个协程
                        continuation.cancel()
                        // 上传视频失败日志
                        EnrollErrorUtilsKtx.sendUploadVideoFailLog(mimeType, frontEndLocation, e.message ?: frontEndLocation, uploadUrl)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // HTTP 203 is treated as a failure even though it is in the 2xx range, so
                        // only other successful codes count.
                        val successful = response.isSuccessful && response.code() != 203
                        // The body is read only on success and before close(), because close()
                        // releases the stream the body is read from.
                        val body = if (successful) response.body()?.string() else null
                        response.close()
                        // Malformed JSON yields null instead of throwing, so the coroutine is
                        // still resumed.
                        val uploadResponse = if (body != null) runCatching { Gson().fromJson(body, VideoUploadedApiModel::class.java) }.getOrNull() else null
                        // There are three cases: on an HTTP failure the status message is logged;
                        // on success without a token, the serialized model is logged, but that
                        // model is still returned to the caller; on success with a token, nothing
                        // is logged.
                        val errorMessage = if (!successful) response.message() else if (uploadResponse?.token == null) JsonUtil.toJson(uploadResponse) else null
                        // The error code is 0 whenever HTTP succeeded, including the missing-token
                        // case.
                        val errorCode = if (!successful) response.code() else 0
                        if (errorMessage != null) EnrollErrorUtilsKtx.sendUploadVideoFailLog(mimeType, frontEndLocation, errorMessage, uploadUrl, errorCode)
                        continuation.resume(uploadResponse)
                    }

                })
        }
    }

    /**
     * 读取 uri 的二进制数据，GIF图 和 BMP图 直接返回，
     * 其他图片按旋转角度旋转后重新压缩
     */
    private fun handleUploadBytes(context: Context, path: String, mimeType: String): Result<ByteArray?> = runCatching {
        // A path that the content resolver cannot open, or whose content is empty, yields a
        // successful Result holding null rather than a failure.
        val bitmapByte = (getBytesFromUri(context, path) ?: return@runCatching null)
        if (bitmapByte.isEmpty()) return@runCatching null
        // GIF图 和 BMP图 不做压缩
        if (mimeType == "image/gif" || mimeType == "image/bmp") {
            return@runCatching bitmapByte
        }
        // The rotation is read from the image's own metadata by path. When the angle is not 0, the
        // decoded bitmap is rotated so the re-encoded bytes are upright.
        val rotateAngle = BitmapUtils.readPictureDegree(context, path)
        val originBitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.size)
        // The output format follows the MIME type, and quality 100 keeps lossy formats at the
        // highest setting; any exception in decoding, rotating or compressing becomes a Result
        // failure.
        val compressFormat = getCompressFormatByExtension(mimeType)
        val rotateBitmap = if (rotateAngle != 0) BitmapUtils.rotatingImage(originBitmap, rotateAngle) else originBitmap
        val bitmapHandledByte = ByteArrayOutputStream().use {
            rotateBitmap.compress(compressFormat, 100, it)
            it.toByteArray()
        }
        // Both bitmaps are recycled only after their bytes have been captured; when no rotation
        // was applied, they are the same object.
        originBitmap.recycle()
        rotateBitmap.recycle()
        bitmapHandledByte
    }

    fun handleAndGetUploadBytes(context: Context, path: String, mimeType: String, frontEndLocation: String): ByteArray? {
        val result = handleUploadBytes(context, path, mimeType)
        val byteArray = result.getOrNull()
        // A failure is logged and null returned only when frontEndLocation is non-blank; with a
        // blank location the null from a failure is returned without logging.
        if ((result.isFailure || byteArray == null) && frontEndLocation.isNotBlank()) {
            EnrollErrorUtilsKtx.sendUploadImageFailLog(
                mimeType, frontEndLocation, result.exceptionOrNull()?.message ?: "${frontEndLocation}-图片转流出错"
            )
            return null
        }
        return byteArray
    }

    fun getBytesFromUri(context: Context, path: String): ByteArray? {
        val uri: Uri =
            if (URLUtil.isContentUrl(path)) {
                path.toUri()
            } else if (URLUtil.isFileUrl(path)) {
                path.toUri().toFile().toUri()
            } else {
                File(path).toUri()
            }
        return context.contentResolver.openInputStream(uri)?.use { input ->
            input.readBytes()
        }
    }

    /**
     * Uses the same three-way path mapping as getBytesFromUri, so the stream and size helpers
     * below resolve a path exactly as the byte reader does.
     */
    fun pathToUri(context: Context, path: String): Uri {
        val uri: Uri =
            if (URLUtil.isContentUrl(path)) {
                path.toUri()
            } else if (URLUtil.isFileUrl(path)) {
                path.toUri().toFile().toUri()
            } else {
                File(path).toUri()
            }
        return uri
    }

    fun getInputStreamFromUri(context: Context, path: String): InputStream? {
        val uri = pathToUri(context, path)
        return context.contentResolver.openInputStream(uri)
    }

    fun getStatSize(context: Context, path: String): Long? {
        val uri = pathToUri(context, path)
        // Opens a read-only descriptor only to query its size, and closes it again; null when the
        // resolver returns no descriptor.
        return context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize }
    }

    private fun getCompressFormatByExtension(mimeType: String): Bitmap.CompressFormat {
        return when (mimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            "image/webp" -> {
                // The lossless WebP constant exists only from Android R, so older versions fall
                // back to the legacy WEBP format.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bitmap.CompressFormat.WEBP_LOSSLESS
                } else {
                    Bitmap.CompressFormat.WEBP
                }
            }
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * Only BMP, GIF and PNG keep their own extension; every other type, including WebP and JPEG,
     * is requested as "jpg".
     */
    fun getUpcSupportExtensionByMimeType(mimeType: String): String {
        return when (mimeType) {
            "image/bmp" -> "bmp"
            "image/gif" -> "gif"
            "image/png" -> "png"
            else -> "jpg"
        }
    }

    /** 2. 上传图片二进制数据到签名地址 */
    private suspend fun uploadImageToOss(
        url: String,
        fileByteArray: ByteArray,
        mimeType: String,
        frontEndLocation: String,
        uploadListener: ProgressListener? = null
    ): Boolean {
        // Returns true only for a successful status other than 203; an IOException cancels the
        // continuation instead of returning false.
        return suspendCancellableCoroutine { continuation ->
            val byteBody = ByteBody(null, fileByteArray)
            val countingRequestBody = CountingRequestBody(byteBody) { bytesWritten, contentLength ->
                if (continuation.isActive) uploadListener?.onProgress(bytesWritten, contentLength)
            }
            PCHttpManager.okHttpClient.newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()
                .newCall(Request.Builder().url(url).put(countingRequestBody).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        continuation.cancel()
                        // 上传图片失败日志
                        EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, e.toString(), UrlsConfig.GetUploadImageSign)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The status code and message are read after close(), which works because
                        // they come from the response line, not from the body.
                        response.close()
                        continuation.resume(response.isSuccessful && response.code() != 203)
                        // 上传图片失败日志
                        if (!response.isSuccessful || response.code() == 203)
                            EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, response.message(), UrlsConfig.GetUploadImageSign, response.code())
                    }
                })
        }
    }

    /** 1. 换取签名 */
    suspend fun getImageSign(
        mimeType: String,
        fileExt: String,
        upc2Type: Upc2Type,
        frontEndLocation: String
    ): ImageSignApiModel? {
        // The sign request carries the device's local IP and the user's id, with "1" sent when no
        // one is logged in.
        val ips = NetworkUtils.getLocalIpAddress()
        val accountId = if (AccountUtils.isLogin()) AccountUtils.getLoginAccount().userId else "1"
        val response = try {
            community(UploadService::class.java).uploadImages(
                url = UrlsConfig.GetUploadImageSign,
                passportId = accountId,
                bizType = upc2Type.bizType,
                clientIp = ips,
                appCode = upc2Type.appCode,
                token = upc2Type.token,
                fileExt = fileExt
            )
        } catch (t: Throwable) {
            null
        }
        // Only a response that came back but is invalid is logged here; a thrown call returns null
        // without a log entry at this step.
        if (response != null && !response.isValid()) {
            val json = JsonUtil.toJson(response)
            EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, json, UrlsConfig.GetUploadImageSign)
        }
        return response
    }

    /**
     * 使用 UPC 接口
     * 1. 换取签名
     * 2. 上传图片
     */
    private suspend fun uploadImageToUpcImpl(
        path: String,
        mimeType: String,
        upc2Type: Upc2Type,
        context: Context,
        frontEndLocation: String
    ): ImageEntity? {
        return runCatching {
            // The sign request must come first, because its signed URL is the upload target and
            // its public URL becomes the result.
            withTimeout(IMAGE_UPLOAD_TIMEOUT) {
                val upcFileExt = getUpcSupportExtensionByMimeType(mimeType)
                val imageSign = getImageSign(mimeType, upcFileExt, upc2Type, frontEndLocation)?: return@withTimeout null
                if (!imageSign.isValid()) return@withTimeout null
                // If preparing the bytes fails, the non-null assertion below throws; runCatching
                // then logs that failure and returns null.
                val fileByteArray = handleAndGetUploadBytes(context, path, mimeType, frontEndLocation)
                val rotateAngle = BitmapUtils.readPictureDegree(context, path)
                val uploadOk = uploadImageToOss(imageSign.signedUrl!!, fileByteArray!!, mimeType, frontEndLocation)
                if (!uploadOk) return@withTimeout null
                // When the rotation is 90 or 270, width and height are swapped so they match the
                // upright image. For example, a stored 4000x3000 picture with a rotation of 90 is
                // reported as 3000 wide and 4000 high.
                val imageSize = MediaUtils.getImageSize(context, path)
                val width = if (rotateAngle % 180 == 0) imageSize.width else imageSize.height
                val height = if (rotateAngle % 180 == 0) imageSize.height else imageSize.width
                ImageEntity(url = imageSign.publicUrl!!, width, height)
            }
        }.onFailure {
            // 上传图片失败日志
            EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, it.message ?: "上传图片超时")
        }.getOrNull()
    }

    /**
     * 提供上传图片进行失败重传的机制。
     */
    suspend fun uploadImageToUpc(
        media: WritePostMedia?,
        upc2Type: Upc2Type,
        context: Context,
        frontEndLocation: String
    ): ImageEntity? {
        // A media item that already has an entity is returned without any network call, so items
        // uploaded earlier are not sent again.
        val currentEntity = media?.imageEntity
        if (currentEntity != null) return currentEntity
        val localMedia = media?.localMedia ?: return null
        var retryCount = IMAGE_UPLOAD_RETRY_COUNT
        var entity: ImageEntity? = null
        // Loops while the result stays null and attempts remain, so at most
        // IMAGE_UPLOAD_RETRY_COUNT attempts are made, and it stops at the first success.
        while (entity == null && retryCount > 0) {
            entity = uploadImageToUpcImpl(
                localMedia.path,
                localMedia.mimeType,
                upc2Type,
                context,
                frontEndLocation
            )
            retryCount--
        }
        return entity
    }

    /**
     * 使用加密方式上传图片
     */
    private suspend fun uploadEncryptionImage(
        context: Context,
        localMedia: LocalMedia,
        uploadApplication: String,
        frontEndLocation: String
    ): ImageEntity? {
        val mimeType = localMedia.mimeType
        val path = localMedia.path
        // The rotation is read outside the timeout, because it is needed only for the size swap
        // after the URL comes back.
        val rotateAngle = BitmapUtils.readPictureDegree(context, path)
        val url = kotlin.runCatching {
            withTimeout(IMAGE_UPLOAD_TIMEOUT) {
                val fileByteArray = localMedia.getUploadByteArray(context, frontEndLocation)?: return@withTimeout null
                // A failed Result from the upload becomes a null URL here, so an upload rejected
                // by the server is not logged a second time by onFailure below.
                uploadEncryptionImageImplSuspend(uploadApplication, fileByteArray, mimeType, frontEndLocation).getOrNull()
            }
        }.onFailure {
            // 上传图片失败日志
            EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, it.message ?: "上传图片超时")
        }.getOrNull()
        if (url == null) return null
        val imageSize = MediaUtils.getImageSize(context, path)
        val width = if (rotateAngle % 180 == 0) imageSize.width else imageSize.height
        val height = if (rotateAngle % 180 == 0) imageSize.height else imageSize.width
        return ImageEntity(url = url, width, height)
    }

    suspend fun uploadEncryptionImage(
        context: Context,
        media: WritePostMedia?,
        uploadApplication: String,
        frontEndLocation: String
    ): ImageEntity? {
        val currentEntity = media?.imageEntity
        // An existing entity is returned as a new entity whose url has been passed through
        // encodePCUrl, while width and height are kept.
        if (currentEntity != null) return ImageEntity(currentEntity.url.encodePCUrl(), currentEntity.width, currentEntity.height)
        val localMedia = media?.localMedia
        var retryCount = IMAGE_UPLOAD_RETRY_COUNT
        var entity: ImageEntity? = null
        while (entity == null && retryCount > 0) {
            // A null localMedia makes the method return null on the first pass, before any attempt
            // is made.
            entity = uploadEncryptionImage(context, localMedia ?: return null, uploadApplication, frontEndLocation)
            retryCount--
        }
        return entity
    }

    private fun uploadEncryptionImageImpl(
        application: String,
        bs: ByteArray,
        mimeType: String,
        frontEndLocation: String = "",
        callback: JavaCallback<in Result<String>>,
    ) {
        // 1. base64 编码后加密
        val encryptResult: Result<String> = runCatching {
            // Flag 0 is Base64.DEFAULT, so the encoded text contains line breaks; that text is
            // then encrypted before it is sent.
            val base64 = Base64.encodeToString(bs, 0)
            DESCusUtils.encrypt(base64, "<DES_KEY>")
        }
        // 2. 上传加密后的内容
        val result = encryptResult.getOrNull() ?: ""
        // A failed or blank encryption result is reported through the callback with code
        // Int.MIN_VALUE as a string, and no request is made.
        if (encryptResult.isFailure || result.isBlank()) {
            val message = encryptResult.exceptionOrNull()?.message ?: "Base64图片加密失败"
            EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, message)
            callback.call(Result.failure(ApiException(message, Int.MIN_VALUE.toString())))
            return
        }
        // The form carries the application name, keepSrc set to "yes", and the encrypted data.
        val requestBody = FormBody.Builder().run {
            add("application", application)
            add("keepSrc", "yes")
            add("data", result)
            build()
        }
        PCHttpManager.okHttpClient
            .newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
            .newCall(Request.Builder().url(Urls.BBS_UPLOAD_IMG_BASE64).post(requestBody).build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // 上传图片失败日志
                    EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, e.toString(), Urls.BBS_UPLOAD_IMG_BASE64)
                    // A network failure is sent to the callback as a failed Result rather than by
                    // cancelling anything, so the suspend wrapper always resumes with a value.
                    callback.call(Result.failure(ApiException("加密图片上传失败", Int.MIN_VALUE.toString())))
                }

                override fun onResponse(call: Call, response: Response) {
                    val uploadResponse: UploadBase64Response? =
                        runCatching { response.body()?.string()?.let { Gson().fromJson(it, UploadBase64Response::class.java) } }.getOrNull()
                    // Only the first file's url is used; success requires retCode 0 and a
                    // non-blank url.
                    val href = uploadResponse?.files?.firstOrNull()?.url
                    if (uploadResponse != null && uploadResponse.retCode == 0 && !href.isNullOrBlank()) {
                        callback.call(Result.success(href))
                    } else {
                        // A body that cannot be parsed is reported with code Int.MIN_VALUE, while
                        // a parsed response keeps its own retCode.
                        val retCode = uploadResponse?.retCode ?: Int.MIN_VALUE
                        EnrollErrorUtilsKtx.sendUploadImageFailLog(mimeType, frontEndLocation, "加密图片上传失败", Urls.BBS_UPLOAD_IMG_BASE64, retCode)
                        callback.call(Result.failure(ApiException("加密图片上传失败", retCode.toString())))
                    }
                }
            })
    }

    private suspend fun uploadEncryptionImageImplSuspend(
        application: String,
        bs: ByteArray,
        mimeType: String,
        frontEndLocation: String = ""
    ): Result<String> {
        // Bridges the callback-based upload into a suspend call by resuming the coroutine with
        // whatever Result the callback receives.
        return suspendCancellableCoroutine {
            uploadEncryptionImageImpl(application, bs, mimeType, frontEndLocation, object : JavaCallback<Result<String>> {
                override fun call(o: Result<String>) {
                    it.resume(o)
                }
            })
        }
    }
}
