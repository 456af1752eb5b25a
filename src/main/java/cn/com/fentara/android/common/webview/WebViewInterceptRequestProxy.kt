/*
 * Supplies WebView intercept responses for image URLs by loading them through Glide with disk
 * caching and re-encoding the bitmap into a byte stream. getWebResourceResponse picks a MIME type
 * and compression format from the URL's ending and passes them to getPictureResponse, which
 * returns null on any failure so that WebView loads the image itself. A separate private helper
 * fetches a URL synchronously through the app's HTTP manager with a cache-first policy and wraps
 * the result as UTF-8 content of a given MIME type.
 */
package cn.com.fentara.android.common.webview

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceResponse
import android.webkit.WebView

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.fentara.android.browser.http.PCHttpManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object WebViewInterceptRequestProxy {

    /**
     * @param url 单个url
     */
    fun getWebResourceResponse(url: String, webView: WebView): WebResourceResponse? {
        // Empty input returns null, as does any URL whose last characters are not .png, .jpg,
        // .jpeg or .webp. A query string after the extension also gives null.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return if (url.endsWith(".png")) {
            getPictureResponse(webView, url, "image/png", Bitmap.CompressFormat.PNG)
        } else if (url.endsWith(".jpg")) {
            // Both .jpg and .jpeg are served as image/jpg with JPEG compression.
            getPictureResponse(webView, url, "image/jpg", Bitmap.CompressFormat.JPEG)
        } else if (url.endsWith(".jpeg")) {
            getPictureResponse(webView, url, "image/jpg", Bitmap.CompressFormat.JPEG)
        } else if (url.endsWith(".webp")) {
            getPictureResponse(webView, url, "image/webp", Bitmap.CompressFormat.WEBP)
        } else {
            null
        }
    }

    /**
     * 读取本地离线资源文件并返回WebResourceResponse
     */
    private fun getLocalResponse(url: String, mime: String): WebResourceResponse? {
        try {
            // A blocking call, so it must run off the main thread. The charset is reported as
            // UTF-8 whatever the content is.
            val response = PCHttpManager.getInstance().syncRequest(
                url,
                HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK,
                HttpManager.RequestMode.POST,
                url,
                null,
                null
            )
            // A missing response or missing inner response yields null rather than an empty body.
            if (response != null && response.response != null) {
                return WebResourceResponse(
                    mime, "utf-8",
                    response.inputStream
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 从网络中加载图片资源并返回WebResourceResponse
     */
    private fun getPictureResponse(
        webView: WebView,
        url: String,
        mime: String,
        format: Bitmap.CompressFormat
    ): WebResourceResponse? {
        try {
            //Glide获取缓存bitmap.
            val bitmap = Glide.with(webView).asBitmap()
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(url)
                .submit().get()
            val headers = HashMap<String, String>()
            // These CORS headers let page scripts read the image even when it comes from another
            // origin, for example when drawing it to a canvas.
            headers["Access-Control-Allow-Origin"] = "*"
            headers["Access-Control-Allow-Headers"] = "X-Requested-With"
            headers["Access-Control-Allow-Methods"] = "POST, GET, OPTIONS, DELETE"
            headers["Access-Control-Allow-Credentials"] = "true"

            return WebResourceResponse(
                mime, "utf-8", 200, "OK",
                headers, getBitmapInputStream(bitmap, format)
            )
            //若Glide获取bitmap失败或出现异常，则使用原生加载方式
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getBitmapInputStream(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat
    ): InputStream {
        val bos = ByteArrayOutputStream()
        // Quality 80 affects JPEG and WEBP; PNG is lossless and ignores it. The whole encoded
        // image is held in memory before it is returned as a stream.
        bitmap.compress(compressFormat, 80, bos)
        val bitmapBytes = bos.toByteArray()
        return ByteArrayInputStream(bitmapBytes)
    }
}
