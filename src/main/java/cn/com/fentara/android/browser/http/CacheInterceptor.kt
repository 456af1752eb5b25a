package cn.com.fentara.android.browser.http

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取请求
        val request = chain.request()
        //执行请求
        val response = chain.proceed(request)

        // The method is lowercased, so "GET" matches; other 2xx codes such as 204 are not
        // rewritten.
        if ("get" == request.method.lowercase() && response.isSuccessful && response.code == 200) {
            val responseBuilder = response.newBuilder()
            val responseCacheControl = (response.header("cache-control")?.takeUnless { it.isEmpty() }
                ?: response.header("Cache-Control"))
            // These are substring checks: "public, max-age=60" is kept, while "no-cache,
            // max-age=60" becomes max-age=1.
            if (responseCacheControl == null
                || responseCacheControl.contains("private")
                || responseCacheControl.contains("no-cache")
                || responseCacheControl.contains("no-store")
                || responseCacheControl.contains("proxy-revalidate")
                || responseCacheControl.contains("no-transform")
            ) {
                responseBuilder.removeHeader("Cache-Control")
                responseBuilder.removeHeader("cache-control")
                //注意后端返回的缓存字段,除了cache-control/Cache-Control外，还有Age字段,您也可以移除这个字段，缓存才会生效
                responseBuilder.removeHeader("age")
                responseBuilder.removeHeader("Pragma")
                // 原有cache-control 字段存在问题，进行强制修改
                //max-age 单位秒
                responseBuilder.addHeader("Cache-Control", "max-age=1")
            }
            return responseBuilder.build()
        }
        return response
    }
}
