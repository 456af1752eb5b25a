package cn.com.fentara.android.browser.utils

import java.util.concurrent.CancellationException

/**
 * Inline, so block may call suspend functions when used from a suspend caller.
 */
inline fun <R> runSafeSuspendCatching(block: () -> R): Result<R> {
    return try {

        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}


/**
 * Only cancellation is intercepted. Every other exception still propagates.
 */
suspend fun <T> apiCall(call: suspend () -> T): T {
    return try {
        call()
    } catch (e: CancellationException) {
        throw e
    }
}

/**
 * 安全请求
 *
 * @param call 请求
 * @param T 有捕获错误
 */
suspend fun <T> safeApiCall(call: suspend () -> T): T? {
    return try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
