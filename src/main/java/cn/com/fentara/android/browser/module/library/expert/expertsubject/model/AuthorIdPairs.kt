/*
 * Function object typed (RequestPairs) -> Unit that applies RequestPairs' minus operator to the
 * key "authorId" and the imported authorId value.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.authorId
import cn.com.fentara.android.common.androidktx.RequestPairs

object AuthorIdPairs : (RequestPairs) -> Unit {

    override fun invoke(pairs: RequestPairs) {
        pairs.run { "authorId" - authorId }
    }
}
