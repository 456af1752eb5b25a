/*
 * Adapts an OkHttp callback to a cancellable continuation that yields a MinePageModel. Transport
 * failures resume the continuation with their IOException, and every other response is read and
 * parsed with MinePageTypeToken.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import cn.com.fentara.android.common.androidktx.GSON
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyConfigDataCallback(private val continuation: CancellableContinuation<MinePageModel?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The status code is not checked. A body that cannot be read, is blank or does not parse
        // resumes with null.
        val configModel = runCatching { response.body?.string() }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { GSON.fromJson<MinePageModel>(it, MinePageTypeToken().type) }.getOrNull() }
        continuation.resume(configModel)
    }
}
