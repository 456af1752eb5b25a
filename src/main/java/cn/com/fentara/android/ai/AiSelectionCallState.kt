/*
 * Immutable state for an AI selection voice call, with derived properties that decide which call
 * status to show. The default isMute reads the repository flow's current value once, when the
 * state is built. realCallStatus combines the page mode, record permission, mute and mic flags
 * with the stored callStatus.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel

data class AiSelectionCallState(
    val isMute: Boolean = AiCarSelectionRepository.isCallMuteFlow.value,
    val welcomeText: String = "",
    val recommendQuestions: List<String> = emptyList(),
    val models: List<AiSelectionMessageModel> = emptyList(),
    val chatId: String = "",
    val isMicEnable: Boolean = false,
    val isSpeeching: Boolean = false,
    internal val callStatus: AiSelectionCallStatus? = null,
    private val pageSource: String = "",
    val config: AiConfigModel? = null,
    val disableTTSBeforeChatMute: Boolean = true,
    val disableTTSInBackground: Boolean = true,
    val isMuteOnStart: Boolean = false,
    val isIndependentSpeakPage: Boolean = true,
    val isInSpeakPage: Boolean = false,
    val hasRecordPermission: Boolean = false,
) {

    // 是否允许开始录音
    val canStartSpeak: Boolean = (!isIndependentSpeakPage) || isInSpeakPage

    // 真实的 isMicEnable
    val realIsMicEnable = if (hasRecordPermission) isMicEnable else false

    // 真实的 isSpeeching
    val readIsSpeeching: Boolean
        get() = !isMute && isSpeeching

    val realCallStatus: AiSelectionCallStatus?
        get() {
            val isIndependentSpeakPage = isIndependentSpeakPage
            return if (isIndependentSpeakPage) {
                // On an independent speak page the stored callStatus is ignored, and only the
                // record permission chooses the status.
                if (hasRecordPermission) AiSelectionCallStatus.CloseMic else AiSelectionCallStatus.NoMicPermission
            } else {
                // 如果不是独立录音页面
                if (callStatus == AiSelectionCallStatus.Listening) {
                    // Speaking wins only when unmuted: with isMute true and isSpeeching true,
                    // readIsSpeeching is false and the mic check decides.
                    if (readIsSpeeching) {
                        AiSelectionCallStatus.Speeching
                    } else {
                        // Without record permission realIsMicEnable is false, so Listening shows
                        // as CloseMic.
                        if (realIsMicEnable) AiSelectionCallStatus.Listening else AiSelectionCallStatus.CloseMic
                    }
                } else {
                    // Other statuses, including null, pass through unchanged.
                    callStatus
                }
            }
        }
}
