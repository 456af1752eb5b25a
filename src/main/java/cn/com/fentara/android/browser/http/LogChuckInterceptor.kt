/*
 * Wraps a Chuck interceptor so that requests whose encoded path contains any
 * LogInterceptor.blackList entry, such as "/api/stream/x", skip Chuck and proceed directly, while
 * all others go through Chuck.
 */
package cn.com.fentara.android.browser.http

import com.readystatesoftware.chuck.api.ChuckInterceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class LogChuckInterceptor(
    var interceptor: ChuckInterceptor
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        for (black in LogInterceptor.blackList) {
            if (chain.request().url.encodedPath.contains(black)) {
                return chain.proceed(chain.request())
            }
        }
        return interceptor.intercept(chain)
    }
}
