package cn.com.fentara.android.common.androidktx

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import cn.com.fentara.android.browser.common.PcAcManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Function forms of the shared values in CommonExt.kt / ActivityExtKt.kt, for callers that ask
 * for them as calls.
 */

/** The lenient GSON of CommonExt (int/boolean adapters registered). */
fun getGSON(): Gson = GSON

/** Same adapters as GSON, output indented (for logs). */
fun getPrettyPrintingGSON(): Gson = PRETTY_PRINTING_GSON

private val PRETTY_PRINTING_GSON: Gson = GSON.newBuilder().setPrettyPrinting().create()

/** The app-wide event channel (commonEvent). */
fun getCommonEvent(): MutableLiveData<Any> = commonEvent

/** The activity in front now (tracked by PcAcManager), null when none is. */
fun getCurrentActivity(): Activity? = PcAcManager.getInstance().currentActivity

/**
 * Runs block when the value is true; the returned Else runs its block when it was false.
 */
fun Boolean.letIf(block: (Boolean) -> Unit): Else = trueLet(block)

/**
 * GET request of this url; the caller's block sets params, headers and callbacks (see jsonHandle).
 */
inline fun <reified T> String.httpGet(noinline http: KtRequest<T>.() -> Unit) {
    jsonHandle<T> {
        method = "GET"
        http()
    }
}

/**
 * jsonHandle with the url as argument: jsonHandle<T>(url) { ... } is url.jsonHandle<T> { ... }.
 */
@JvmName("jsonHandleOfUrl")
inline fun <reified T> jsonHandle(url: String, noinline http: KtRequest<T>.() -> Unit) {
    url.jsonHandle<T>(http)
}

/**
 * Posted to the UI thread before a request is sent: runs the request's onStart callback.
 */
class HttpExtJsonHandle5(private val request: KtRequest<*>) : () -> Unit {
    override fun invoke() {
        request.mStart()
    }
}
