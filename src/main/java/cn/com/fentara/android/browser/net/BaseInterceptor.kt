/*
 * Adds session and per-host cookies to every outgoing request, sends the request to a rewritten
 * URL, and saves any cookies the response sets. RetrofitFactory holds the shared state. It keeps
 * the last session cookie, the extracted session id, and a map from host to cookie pairs. Each
 * response updates this state, and the next request reads it.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.browser.net

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class BaseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The account's stored session id, which is appended as a cookie below if no cookie
        // already carries it.
        val sessionId = AccountUtils.getSessionId(ContextHelper.application)
        val originalRequest = chain.request()
        val httpUrl = originalRequest.url()
        val originalCookie = originalRequest.header("Cookie")
        // The request is sent to this returned URL, but cookies are still stored and looked up
        // under the original host.
        val targetHost = EnvUtil.getTargetUrl(originalRequest.url().toString())

        val request = originalRequest.newBuilder()

        val cookies = StringBuilder()
        if (originalCookie != null) {
            cookies.append(originalCookie).append(";")
        }
        val sessionCookie = RetrofitFactory.sessionCookie
        if (sessionCookie != null) {
            cookies.append(sessionCookie).append(";")
        }
        val cookieList = RetrofitFactory.cookies[httpUrl.host()]
        if (cookieList != null && !cookieList.isEmpty()) {
            val size = cookieList.size
            for (i in cookieList.indices) {
                val cookieInfo = cookieList[i]
                cookies.append(cookieInfo)
                if (i < size) {
                    cookies.append(";")
                }
            }
        }
        if (!sessionId.isNullOrEmpty() && !cookies.contains("common_session_id")) {
            if (!cookies.endsWith(";"))
                cookies.append(";")
            cookies.append(EnvUtil.COMMON_SESSION_ID_IN_COOKIE).append(sessionId).append(";")
        }
        // When logged out, the builder keeps the request's original Cookie header unchanged.
        if (AccountUtils.isLogin())
            request.header("Cookie", cookies.toString())

        val response = chain.proceed(request.url(targetHost).build())

        // If the first name gives no values, a second capitalisation is tried.
        var cookieList2 = response.headers("Set-Cookie")
        if (cookieList2.isEmpty()) {
            cookieList2 = response.headers("set-Cookie")
        }

        if (!cookieList2.isEmpty()) {
            for (cookie in cookieList2) {
                if (cookie.contains("common_session_id")) {
                    RetrofitFactory.sessionCookie = cookie
                    // 没有属性时值一直到结尾
                    val end = cookie.indexOf(";")
                    // For "common_session_id=abc; Path=/" this takes the text after the first "="
                    // up to ";", giving "abc".
                    RetrofitFactory.common_session_id = cookie.substring(cookie.indexOf("=") + 1, if (end < 0) cookie.length else end)
                }

            }
            val cookies2 = RetrofitFactory.cookies
            // Any Set-Cookie in a response replaces the host's whole stored list with trimmed
            // name=value pairs.
            cookies2[httpUrl.host()] = cookieList2.map { it.substringBefore(";").trim() }
        }
        return response
    }
}
