/*
 * Fetches a remote list of URLs to preload, rewrites any appVersion query parameter to the running
 * app version, and warms the entries of type h5 by loading them one after another in a hidden
 * WebView. During that warm-up, and for any WebView whose request handling calls canHandleRequest,
 * matching requests are fetched through the shared OkHttp client rather than by WebView itself.
 * preloadList is written by init's network callback and read by canHandleRequest, so
 * canHandleRequest matches nothing until the list has arrived. handleRequest blocks on the network
 * and expects to run on WebView's request thread.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.common.webview

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager

import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

object H5Interceptor {
    /**
     * Replaced as a whole once the config request succeeds and parses; it stays empty before then
     * and keeps its old value if the request or parsing fails.
     */
    var preloadList: List<PreloadUrl> = emptyList()

    fun init() {
        val request = Request.Builder()
            .url(Urls.PRELOAD_URLS)
            .build()
        // Asynchronous, so init returns at once and the list and the preloading follow on OkHttp's
        // callback thread. A failed request leaves preloadList as it was.
        PCHttpManager.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // Any parse or I/O exception is swallowed here, so preloadList is only assigned
                // after Gson has parsed the whole array.
                kotlin.runCatching {
                    if (response.isSuccessful) {
                        // string() reads the whole body and closes it, so only the unsuccessful
                        // branch needs an explicit close.
                        response.body()?.let {
                            //解析内容, 需要将配置内的appVersion替换为真实的版本号
                            preloadList = Gson().fromJson(it.string(), Array<PreloadUrl>::class.java)
                                .map {
                                    PreloadUrl(
                                        replaceAppVersionInUrl(it.url),
                                        it.type
                                    )
                                }

                            //获取H5类型链接进行预加载
                            val h5List = preloadList.filter { it.type == "h5" }.toList()
                            // Only entries whose type is exactly "h5" are preloaded; entries of
                            // other types stay in preloadList and can still be matched by
                            // canHandleRequest.
                            preloadH5(h5List)
                        }
                    } else {
                        response.close()
                    }
                }
            }
        })
    }

    /**
     * Loads the given URLs one at a time in a single offscreen WebView created on the main thread,
     * then destroys it. An empty list returns before any WebView is made.
     */
    fun preloadH5(
        list: List<PreloadUrl>,
    ) {
        if (list.isEmpty()) {
            return
        }

        ContextHelper.gMainHandler.post {
            // index starts at -1 so the first loadNext call moves it to 0. With two URLs: load 0,
            // finish, load 1, finish, index becomes 2, which is out of range, so the WebView is
            // destroyed.
            var index = -1
            val webview = WebView(ContextHelper.application)
            // index is advanced at once, but the load runs in a later main-thread message, so the
            // next URL starts outside the WebViewClient callback that triggered it.
            val loadNext = {
                index++
                ContextHelper.gMainHandler.post {
                    if (index in 0..list.size - 1) {
                        val url = list[index].url
                        JSHookAop.loadUrl(webview, url)
                        webview.loadUrl(url)
                    } else {
                        //最后一个预请求完成后, 销毁 webview, 节省资源.
                        webview.destroy()
                    }
                }
            }
            webview.addJavascriptInterface(DSBridgeJsApi(webview), "")
            val setting = webview.settings
            setting.javaScriptCanOpenWindowsAutomatically = true
            setting.databaseEnabled = true
            //设置页面自适应手机屏幕
            setting.useWideViewPort = true
            setting.textZoom = 100
            //设置页面加载完后,自适应页面
            setting.loadWithOverviewMode = true
            //允许地理定位
            setting.setGeolocationEnabled(true)
            //设置支持DOM Storage
            setting.domStorageEnabled = true
            //设置支持javascript
            setting.javaScriptEnabled = true
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // A finished page, a main-frame network error or a main-frame HTTP error each move on
            // to the next URL, so one failing URL does not stop the chain.
            webview.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    handler?.cancel()
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // Passes the URL being preloaded as the page URL, with no CacheControl, so
                    // OkHttp uses its defaults; a null result lets WebView fetch the resource
                    // itself.
                    return handleRequest(list.getOrNull(index)?.url,
                        request, null)
                        ?: super.shouldInterceptRequest(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadNext()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Subresource errors are ignored; only the page itself decides when to
                    // advance.
                    if (request?.isForMainFrame == true) {
                        loadNext()
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (request?.isForMainFrame == true) {
                        loadNext()
                    }
                }
            }
            //加载第一个url
            loadNext()
        }
    }

    /**
     * Meant for other WebViews' request interception. It proxies only when the page URL or the
     * request URL equals a non-empty preloaded URL. Otherwise it returns null so WebView loads
     * normally.
     */
    fun canHandleRequest(
        currentUrl: String?,
        request: WebResourceRequest?,
        cacheControl: CacheControl?
    ): WebResourceResponse? {
        val url =
            preloadList.firstOrNull {
                it.url.isNotEmpty() &&
                        (it.url == currentUrl ||
                                it.url == request?.url?.toString())
            }
        return if (url == null || url.url.isEmpty()) {
            null
        } else {
            // The matched entry's URL becomes the page URL. If the page matched, its .js, .css,
            // .jpg and .png subresources are proxied too, each with the caller's cacheControl.
            handleRequest(
                url.url,
                request,
                cacheControl
            )
        }
    }

    /**
     * Returns null whenever anything fails, so the caller falls back to WebView's own loading.
     */
    private fun handleRequest(
        currentUrl: String?,
        request: WebResourceRequest?,
        cacheControl: CacheControl?
    ): WebResourceResponse? {
        // The return inside this inline lambda leaves handleRequest directly. Any exception, such
        // as OkHttp rejecting a null body for a POST, falls through to the null at the end.
        kotlin.runCatching {
            val url = request?.url?.toString()
            // Proxied URLs are the exact page URL and any URL ending in .js, .css, .jpg or .png. A
            // query string after the extension prevents a match.
            if (request != null && url != null &&
                (url == currentUrl || url.endsWith(".js") ||
                                url.endsWith(".css") ||
                        url.endsWith(".jpg") ||
                        url.endsWith(".png"))
            ) {
                // Method and headers are copied from WebView's request, but no body is sent, since
                // WebResourceRequest exposes none.
                val requestBuilder = Request.Builder()
                    .url(url)
                    .headers(Headers.of(request.requestHeaders))
                    .method(request.method, null)
                cacheControl?.also {
                    requestBuilder.cacheControl(it)
                }
                val okRequest = requestBuilder.build()
                val res =
                    PCHttpManager.okHttpClient.newCall(okRequest)
                        .execute()
                if (res.isSuccessful && res.body() != null) {
                    val stream = res.body()
                    // Content-Type defaults to text/html. Any parameters after ";" are removed.
                    val contentType = res.header("Content-Type", "text/html")?.substringBefore(";")?.trim()
                    // The charset comes from the body's media type, so charset=gbk gives GBK;
                    // without one, UTF-8 is assumed.
                    val encoding = stream?.contentType()?.charset()?.name() ?: "UTF-8"
                    // The response is left open here because WebView reads the body stream and
                    // closes it.
                    return WebResourceResponse(
                        contentType,
                        encoding,
                        stream?.byteStream()
                    )
                }
                // Non-2xx responses are closed and null is returned so WebView loads the URL
                // itself.
                res.close()
            }
        }
        return null
    }

    /**
     * 将链接中的appVersion替换为当前的真实版本号
     */
    fun replaceAppVersionInUrl(url: String): String {
        val versionName = Env.versionName

        // Rebuilds the URL from scheme, authority (any user info and port included), decoded path,
        // encoded query and fragment.
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val host = uri.encodedAuthority
        val path = uri.path
        val domain = "$scheme://$host$path"
        val fragment = uri.encodedFragment?.let { "#$it" } ?: ""
        // uri.encodedQuery keeps percent-escapes, so escaped characters stay escaped in the
        // rebuilt URL.
        val query = uri.encodedQuery ?: return url
        val paramPairs = query.split("&").map {
            // limit = 2 keeps any later '=' in the value, so "k=a=b" splits into k and a=b. A bare
            // key like "flag" gets an empty value and is written back as "flag=".
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) {
                pair[0] to pair[1]
            } else {
                it to ""
            }
        }

        val newQueryString = paramPairs.map { (key, value) ->
            if (key == "appVersion") {
                key to versionName
            } else {
                key to value
            }
        }.joinToString("&") { "${it.first}=${it.second}" }

        // The fragment, if there is one, follows the query, as it did in the input.
        return "$domain?$newQueryString$fragment"
    }
}
