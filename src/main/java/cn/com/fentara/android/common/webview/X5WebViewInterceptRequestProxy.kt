/*
 * Serves image requests for an X5 WebView from Glide instead of the network stack.
 * getWebResourceResponse picks a MIME type and compression format from the URL suffix.
 * getPictureResponse then loads the bitmap through Glide with full disk caching, and
 * getBitmapInputStream re-encodes it into an in-memory stream. That stream is wrapped in a 200
 * response with permissive CORS headers. Any other URL, or any load failure, yields null so the
 * WebView fetches the resource itself.
 */
package cn.com.fentara.android.common.webview

import android.graphics.Bitmap
import android.text.TextUtils
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.fentara.android.browser.http.PCHttpManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object X5WebViewInterceptRequestProxy {

    fun getWebResourceResponse(url: String, webView: WebView?): WebResourceResponse? {
        // Without a WebView there is nothing to hand to Glide.with, so the request is left to the
        // default loader.
        webView ?: return null
        var result: WebResourceResponse? = null
        // Suffix checks are case-sensitive and test the whole URL, so "a.PNG" or "a.png?v=1" fall
        // through to null.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://localhost")) {
            result = if (url.endsWith(".png")) {
                getPictureResponse(webView, url, "image/png", Bitmap.CompressFormat.PNG)
            } else if (url.endsWith(".jpg")) {
                getPictureResponse(webView, url, "image/jpg", Bitmap.CompressFormat.JPEG)
            } else if (url.endsWith(".jpeg")) {
                // A .jpeg URL gets the same image/jpg type and JPEG encoding as .jpg.
                getPictureResponse(webView, url, "image/jpg", Bitmap.CompressFormat.JPEG)
            } else if (url.endsWith(".webp")) {
                getPictureResponse(webView, url, "image/webp", Bitmap.CompressFormat.WEBP)
            } else {
                null
            }
        }
        return result
    }

    /**
     * 获取本地h5文件
     */
    private fun getLocalResponse(url: String, mine: String?): WebResourceResponse? {
        return try {
            val response = PCHttpManager.getInstance().syncRequest(
                url, HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK,
                HttpManager.RequestMode.POST, url, null, null
            )
            if (response?.getResponse() != null) {
                WebResourceResponse(
                    mine, "utf-8", response.inputStream
                )
            } else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取远程URL图片资源
     */
    private fun getPictureResponse(
        webView: WebView,
        url: String,
        mine: String?,
        compressFormat: Bitmap.CompressFormat
    ): WebResourceResponse? {
        return try {
            // submit().get() blocks the calling thread until Glide delivers the bitmap; a failed
            // or interrupted load throws and is caught below, returning null.
            val bitmap = Glide.with(webView).asBitmap()
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(url)
                .submit()
                .get()
            val headerMap: MutableMap<String, String> = HashMap()
            // These headers let scripts from any origin read the intercepted image.
            headerMap["Access-Control-Allow-Origin"] = "*"
            headerMap["Access-Control-Allow-Headers"] = "X-Requested-With"
            headerMap["Access-Control-Allow-Methods"] = "POST, GET, OPTIONS, DELETE"
            headerMap["Access-Control-Allow-Credentials"] = "true"
            val webResourceResponse = WebResourceResponse(
                mine, "utf-8", 200,
                "OK", headerMap, getBitmapInputStream(bitmap, compressFormat)
            )
            webResourceResponse
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 把bitmap对象转换为inputstream输入流
     *
     * @param bitmap         提供的bitmap对象
     * @param compressFormat 提供图片的压缩格式
     * @return 返回一个输入流
     */
    private fun getBitmapInputStream(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat
    ): InputStream {
        val os = ByteArrayOutputStream()
        // Quality 80 affects JPEG and WEBP, while lossless PNG ignores it; the whole encoded image
        // is held in memory before being streamed.
        bitmap.compress(compressFormat, 80, os)
        val bs = os.toByteArray()
        return ByteArrayInputStream(bs)
    }

}
