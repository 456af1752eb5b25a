/*
 * Resumes a suspended coroutine with whatever list a JavaCallback delivers, null included, so
 * callback-based loaders can be awaited; call must run at most once per continuation.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ComprehensiveDataContinuationCallback<T>(private val continuation: CancellableContinuation<List<RecommendTodayModel?>?>) :
    JavaCallback<List<RecommendTodayModel?>?> {
    override fun call(t: List<RecommendTodayModel?>?) {
        continuation.resume(t)
    }
}
