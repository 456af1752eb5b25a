/*
 * Forwards every value of the view model's comment flow into the caller's collector.
 */
package cn.com.fentara.android.community.post.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun NewPostDetailViewModel.emitCommentFlow(
    emitter: FlowCollector<Any?>,
    contentLoaded: Boolean,
) {
    emitter.emitAll(getCommentFlow(contentLoaded))
}
