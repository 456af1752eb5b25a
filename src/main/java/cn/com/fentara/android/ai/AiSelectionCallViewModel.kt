package cn.com.fentara.android.ai

private const val TAG = "AiSelectionCallViewModel"

/**
 * Speeching counts too, so this covers thinking, answering and speaking.
 */
inline val AiSelectionCallStatus?.isThinkOrAnswering: Boolean
    get() = this == AiSelectionCallStatus.Thinking || this == AiSelectionCallStatus.Answering || this ==AiSelectionCallStatus.Speeching
