package cn.com.fentara.android.ai

/**
 * AI问答播报事件
 */
sealed interface AiSelectionCallEvent {

    /**
     * 停止AI对答
     */
    object StopChat : AiSelectionCallEvent

    /**
     * The interface is sealed, so an exhaustive when over events must handle this case too.
     */
    data class ShowToast(val toast: String) : AiSelectionCallEvent

    /**
     * 播放TTS语音
     *
     * @param text 播放文本
     * @param immediatelyStop 是否立即停止当前播放
     * @param newPlayer 是否使用新的播放器
     */
    data class PlayTTS(
        val text: String,
        val immediatelyStop: Boolean = false,
        val newPlayer: Boolean = false,
        /** 本轮回答的文字已全部下发 */
        val isFinished: Boolean = false,
        /** 播放前需要先取音频地址（如欢迎语） */
        val needUrl: Boolean = false
    ) : AiSelectionCallEvent

}
