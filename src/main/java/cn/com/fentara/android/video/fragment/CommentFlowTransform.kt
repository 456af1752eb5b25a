package cn.com.fentara.android.video.fragment

import android.util.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the comment flow for the given (isHotOrder, commentUrl) pair.
class CommentFlowTransform(private val model: VideoDetailPlayViewModel) {
    suspend fun invoke(
        collector: FlowCollector<Any>,
        value: Pair<Boolean, String>
    ) {
        // Emits every value of the comment flow and suspends until that flow completes.
        collector.emitAll(model.getCommentFlow(value.first, value.second))
    }
}
