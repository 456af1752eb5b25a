/*
 * Applies the RequestPairs minus operator to the key "authorId" and the authorId imported from the
 * ui package, reading that value on each invoke.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.authorId
import cn.com.fentara.android.common.androidktx.RequestPairs

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ConcernedAuthorIdPairs : Lambda<Unit>(1), Function1<RequestPairs, Unit> {
    override fun invoke(pairs: RequestPairs) {
        with(pairs) { "authorId" - authorId }
    }
}
