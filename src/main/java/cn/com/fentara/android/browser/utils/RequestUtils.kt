/*
 * Builds OkHttp requests and turns their responses into suspend results or flows. The top-level
 * wrappers always let CancellationException escape and handle other errors each in their own way.
 * RequestUtils bridges enqueue callbacks into suspendCancellableCoroutine, so cancelling the
 * coroutine cancels the call. Bodies are parsed with GSON or JsonUtil. getModelWithException turns
 * bad bodies into null, while execute throws for HTTP errors and for blank or unparsable bodies.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.browser.utils

import java.util.concurrent.CancellationException
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.common.androidktx.GSON
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Wraps the result or any Throwable in a Result, except CancellationException, which is rethrown
 * so cancellation still propagates; being inline, block may suspend when called from a suspend
 * function.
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
 * Every exception is rethrown unchanged, so callers see exactly what call throws.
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
    // Other Exceptions are printed and become null, so null can mean failure or a genuinely null
    // result; Errors still propagate.
    return try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

object RequestUtils {
    /**
     * Reads the body as a server-sent event stream and emits the payload of every `data:` line.
     */
    fun ResponseBody.asSseFlow(): Flow<String> = callbackFlow {
        // flowOn runs this reading on Dispatchers.Default, where readLine blocks until the next
        // line arrives or the stream ends.
        val inputStream = byteStream()
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        try {
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                line?.trim()?.let { trimmed ->
                    if (trimmed.startsWith("data:")) {
                        // e.g. "data: {\"a\":1}" emits {"a":1}; blank lines are skipped, and other
                        // lines such as event: are printed, not emitted.
                        val data = trimmed.substringAfter("data:").trim()
                        // send suspends once the channel buffer is full, pausing reading until the
                        // collector catches up.
                        send(data)
                    } else if (trimmed.isNotBlank()) {
                        println("Received non-data line: $trimmed")
                    }
                }
            }
            // End of stream completes collection normally; an IOException instead fails the
            // collector with it.
            close()
        } catch (e: IOException) {
            close(e)
        } finally {
            reader.close()
            inputStream.close()
        }
        // A callbackFlow block must end in awaitClose; the channel is already closed, so it
        // resumes at once and runs its block.
        awaitClose {
            reader.close()
            inputStream.close()
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Built once when RequestUtils is initialized and shared by all callers.
     */
    val emptyJsonRequestBody = "{}".jsonRequestBody()

    /**
     * Fills a fresh JSONObject through jsonFun; if jsonFun throws, null is returned instead of a
     * body.
     */
    fun buildJsonRequestBody(jsonFun: (json: JSONObject) -> Unit): RequestBody? {
        return runCatching {
            val json = JSONObject()
            jsonFun(json)
            json
        }.getOrNull()?.toString()?.jsonRequestBody()
    }

    fun String.jsonRequestBody(): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            this
        )
    }

    /**
     * OkHttp's url() throws IllegalArgumentException for strings that are not http or https URLs.
     */
    fun String.getUrlRequest(): Request {
        return Request.Builder()
            .url(this)
            .get()
            .build()
    }

    fun String.postUrlRequest(body: RequestBody): Request {
        return Request.Builder()
            .url(this)
            .post(body)
            .build()
    }

    /**
     * A network failure resumes with the IOException, which apiCall rethrows; a blank, unreadable
     * or unparsable body resumes with null.
     */
    suspend inline fun <reified T> getModelWithException(request: Request): T? =
        apiCall {
            suspendCancellableCoroutine { coroutine ->
                val call = PCHttpManager.okHttpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        coroutine.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val model = runCatching {
                            // TypeToken<T> keeps the real type only because the function is inline
                            // with reified T.
                            response.body()?.string()?.takeIf { it.isNotBlank() }?.let {
                                runCatching {
                                    GSON.fromJson<T>(it, object :
                                        TypeToken<T>() {}.type)
                                }.getOrNull()
                            }
                        }.getOrNull()
                        coroutine.resume(model)
                    }
                })
                // Cancelling the coroutine cancels the call; the resulting onFailure resume on a
                // cancelled continuation is ignored.
                coroutine.invokeOnCancellation {
                    call.cancel()
                }
            }
        }

    /**
     * Same flow, but parses with JsonUtil and a caller-built type; any read or parse failure gives
     * null.
     */
    suspend inline fun <reified T> getModelWithException(
        request: Request,
        type: Type
    ): T? = apiCall {
        suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val content = runCatching {
                        JsonUtil.fromJson<T>(response.body()?.string(), type)
                    }.getOrNull()
                    coroutine.resume(content)
                }
            })
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /** Static-call forms of the extensions above, for callers that write RequestUtils.xxx(value). */
    @JvmName("jsonRequestBodyOf")
    fun jsonRequestBody(json: String): RequestBody = json.jsonRequestBody()

    @JvmName("getUrlRequestOf")
    fun getUrlRequest(url: String): Request = url.getUrlRequest()

    @JvmName("postUrlRequestOf")
    fun postUrlRequest(url: String, body: RequestBody): Request = url.postUrlRequest(body)

    @JvmName("asSseFlowOf")
    fun asSseFlow(body: ResponseBody): Flow<String> = body.asSseFlow()

    /**
     * Sends the request through the app's OkHttp client and parses the body as T. A network
     * failure, an HTTP error, an empty body or an unparsable body throws; cancelling the
     * coroutine cancels the call.
     */
    suspend inline fun <reified T> execute(request: Request): T {
        // Captured here so the reified T becomes a concrete Type, e.g. List<Item> rather than the
        // erased List.
        val type = object : TypeToken<T>() {}.type
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        if (!response.isSuccessful) {
                            // Closes the unread body to release the connection; a 404, for
                            // instance, resumes with IOException("HTTP 404").
                            response.close()
                            throw IOException("HTTP " + response.code())
                        }
                        // string() reads the whole body into memory and closes it.
                        val text = response.body()?.string()
                        if (text.isNullOrBlank()) {
                            throw IOException("Empty response body")
                        }
                        // Gson returns null for the bare JSON literal null, which is turned into
                        // an error; malformed JSON throws from fromJson itself.
                        GSON.fromJson<T>(text, type) ?: throw IOException("Unparsable response body")
                    }
                    // The continuation resumes exactly once, with the parsed value or the captured
                    // exception.
                    result.fold({ coroutine.resume(it) }, { coroutine.resumeWithException(it) })
                }
            })
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /** Same as [execute], parsing the body with the given [type] (for nested generic types). */
    suspend fun <T> execute(request: Request, type: Type): T {
        // T is not reified here, so the value parsed for type is returned as T without a runtime
        // type check.
        return suspendCancellableCoroutine { coroutine ->
            val call = PCHttpManager.okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutine.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        if (!response.isSuccessful) {
                            response.close()
                            throw IOException("HTTP " + response.code())
                        }
                        val text = response.body()?.string()
                        if (text.isNullOrBlank()) {
                            throw IOException("Empty response body")
                        }
                        GSON.fromJson<T>(text, type) ?: throw IOException("Unparsable response body")
                    }
                    result.fold({ coroutine.resume(it) }, { coroutine.resumeWithException(it) })
                }
            })
            coroutine.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /** Executes the request and parses the body as the app's BaseResponse wrapping T. */
    suspend inline fun <reified T> apiCall(request: Request): cn.com.fentara.android.community.bean.BaseResponse<T> =
        execute<cn.com.fentara.android.community.bean.BaseResponse<T>>(request)

    /**
     * Ignores both outcomes, for enqueue calls whose result is not needed.
     */
    val doNotThingOkHttpCallback = object : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        }
    }
}
