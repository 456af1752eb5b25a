/*
 * A read-only property reference to VideoUiState.currentAiQuestionList; get casts its argument to
 * VideoUiState and returns the list, which may be null.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object CurrentAiQuestionListProperty : PropertyReference1Impl(VideoUiState::class.java, "currentAiQuestionList", "getCurrentAiQuestionList()Ljava/util/List;", 0) {
    override fun get(_this: Any?): Any? {
        return (_this as VideoUiState).currentAiQuestionList
    }
}
