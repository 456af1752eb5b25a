/*
 * Keeps local comment changes as an ordered list of add, update and remove events and replays them
 * over paged comment data, so the shown list reflects edits without a reload. commentFlow combines
 * a source paging flow with that event list, so each new PagingData or event change re-applies
 * every event in order. addComment, removeComment and updateComment find parent comments in the
 * snapshot set by updateComments, record events through onViewEvent and adjust the total count.
 * cleanLocalComment drops all recorded events.
 */
package cn.com.dalbelia.android.browser.comment

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map

import cn.com.dalbelia.android.browser.comment.entity.Comment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class CommentDataHolder {
    /**
     * Event log replayed on every emission; it is always replaced with a new list rather than
     * mutated, which is what makes the combined flow emit again.
     */
    private val modificationEvents = MutableStateFlow<List<CommentEvents>>(emptyList())

    private val _comments = MutableStateFlow<List<Comment>>(emptyList())
    val comments: StateFlow<List<Comment>> = _comments.asStateFlow()

    private val _commentTotalCountFlow = MutableStateFlow(0)
    val commentTotalCountFlow: StateFlow<Int> = _commentTotalCountFlow.asStateFlow()

    fun commentFlow(flow: Flow<PagingData<Comment>>): Flow<PagingData<Comment>> {
        return flow.combine(modificationEvents) { t1, t2 ->
            var pagingData = t1
            // Events are folded in insertion order, so a later Update or Remove acts on items
            // added by earlier Adds.
            t2.forEach {
                pagingData = applyEvents(pagingData, it)
            }
            pagingData
        }
    }

    fun updateCommentTotalCount(newCount: Int) {
        _commentTotalCountFlow.value = newCount
    }

    private fun applyEvents(
        paging: PagingData<Comment>,
        commentEvents: CommentEvents
    ): PagingData<Comment> {
        return when (commentEvents) {
            is CommentEvents.Add -> {
                // The new comment goes before the first paged item, so locally added top-level
                // comments appear at the top.
                paging.insertHeaderItem(item = commentEvents.comment)
            }
            is CommentEvents.Update -> {
                // Matches by id and swaps in the whole comment, replies included.
                paging.map {
                    if (it.id == commentEvents.comment.id) {
                        commentEvents.comment
                    } else {
                        it
                    }
                }
            }
            is CommentEvents.Remove -> {
                paging.filter { it.id != commentEvents.comment.id }
            }
        }
    }

    /**
     * Only Update events are deduplicated; Add and Remove events pile up. Example: two Updates for
     * id 7 leave only the second, now at the end of the log.
     */
    private fun onViewEvent(commentEvents: CommentEvents) {
        if (commentEvents is CommentEvents.Update) {
            // keep only the latest update per comment
            val prevEvent = modificationEvents.value.filterIsInstance<CommentEvents.Update>().firstOrNull { it.comment.id == commentEvents.comment.id }
            if (prevEvent != null) {
                modificationEvents.value = modificationEvents.value.minus(prevEvent)
            }
        }
        modificationEvents.value = modificationEvents.value.plus(commentEvents)
    }

    fun addComment(comment: Comment) {
        // Prefers the parent from the latest pending Update, so replies added earlier in this
        // session are kept, then falls back to the snapshot; with neither, the comment is added as
        // top-level.
        val prevComment = modificationEvents.value.filterIsInstance<CommentEvents.Update>()
            .lastOrNull { it.comment.id == comment.parentId }?.comment
            ?: _comments.value.firstOrNull { it.id == comment.parentId }
        if (prevComment == null) {
            onViewEvent(CommentEvents.Add(comment))
        } else {
            comment.apply {
                val prevSubComments = prevComment.subComments.toMutableList()
                prevSubComments.add(0, this)
                val newPrevComment = prevComment.copy(subComments = prevSubComments)
                onViewEvent(CommentEvents.Update(newPrevComment))
            }
        }
        // The count grows by one whether the comment became a reply or a top-level item.
        _commentTotalCountFlow.value += 1
    }

    fun removeComment(comment: Comment) {
        val value = _comments.value
        if (comment.isSubComment) {
            // Here the parent comes only from the snapshot, not from pending Updates; with no
            // parent the method returns before the count changes.
            val prevComment =
                value.firstOrNull { it.id == comment.parentId }
                    ?: return
            comment.apply {
                val prevSubComments = prevComment.subComments.toMutableList()
                prevSubComments.remove(this)
                val newPrevComment = prevComment.copy(subComments = prevSubComments)
                onViewEvent(CommentEvents.Update(newPrevComment))
            }
        } else {
            onViewEvent(CommentEvents.Remove(comment))
        }
        // Example: removing a top-level comment with 3 replies subtracts 4; removing a reply
        // subtracts 1.
        _commentTotalCountFlow.value -= if (comment.isSubComment) {
            1
        } else {
            comment.subComments.size + 1
        }
    }

    fun updateComment(comment: Comment, newComment: Comment) {
        val value = _comments.value
        // For a reply the pair is (parent index, reply index); only the reply index is used below.
        val indexPair = with(CommentHelper) { value.getCommentIndex(comment) }
        val index = indexPair.second
        if (comment.isSubComment) {
            val prevComment =
                value.firstOrNull { it.id == comment.parentId }
                    ?: return
            val prevSubComments = prevComment.subComments.toMutableList()
            // A reply not found gives -1, so nothing is recorded.
            if (index !in prevSubComments.indices) return

            prevSubComments[index] = newComment
            val newPrevComment = prevComment.copy(subComments = prevSubComments)
            updateComment(newPrevComment)
        } else {
            updateComment(newComment)
        }
    }

    fun updateComment(comment: Comment) {
        onViewEvent(CommentEvents.Update(comment))
    }

    fun updateComments(oldComments: List<Comment?>) {
        // Null entries are dropped; this list is where parents are looked up.
        _comments.value = oldComments.filterNotNull()
    }

    fun cleanLocalComment() {
        // With the log empty, the next emission shows the source paging data unchanged.
        modificationEvents.value = emptyList()
    }
}
