/*
 * Declares the intent values for an AI selection call: singleton objects for actions with no data,
 * and data classes carrying a flag, status or question text.
 */
package cn.com.fentara.android.ai

interface AiSelectionCallIntent {
    object ShowWelcome : AiSelectionCallIntent
    object ChangeMute : AiSelectionCallIntent
    object ChangeMicEnable : AiSelectionCallIntent
    object StopChat : AiSelectionCallIntent
    data class UpdateIsSpeeching(val isSpeeching: Boolean) : AiSelectionCallIntent
    data class UpdateCallStatus(val status: AiSelectionCallStatus) : AiSelectionCallIntent
    data class UpdateRecordPermission(val status: Boolean) : AiSelectionCallIntent
    /**
     * Both this and SendQuestion default voiceId to an empty string when none is given.
     */
    data class AppendQuestion(val questionSegment: String, val voiceId: String = "") :
        AiSelectionCallIntent

    data class SendQuestion(val question: String, val voiceId: String = "") :
        AiSelectionCallIntent

    /**
     * beforeAction defaults to false, so only isIn is required.
     */
    data class InSpeakPage(
        val isIn: Boolean,
        val beforeAction: Boolean = false
    ) : AiSelectionCallIntent

}
