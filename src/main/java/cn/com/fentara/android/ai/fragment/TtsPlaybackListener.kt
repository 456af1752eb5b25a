/*
 * Bridges TTS callbacks to AiSelectionCallFragment: synthesis start marks the state as speaking,
 * and playback finish clears that flag and, outside the independent speak page, calls startRecord,
 * which still checks permission and canStartSpeak.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallIntent
import cn.com.fentara.android.common.voice.TTSListener

import com.tencent.cloud.stream.tts.SpeechSynthesizerResponse

class TtsPlaybackListener(
    private val fragment: AiSelectionCallFragment,
) : TTSListener() {

    override fun onSynthesisStart(response: SpeechSynthesizerResponse?) {
        //播放时停止识别
        fragment.viewModel.reduce(AiSelectionCallIntent.UpdateIsSpeeching(true))
        val isIndependentSpeakPage = fragment.viewModel.viewState.value.isIndependentSpeakPage
        val isMute = fragment.viewModel.viewState.value.isMute
        // Recording is stopped for playback only when neither the independent speak page nor mute
        // applies.
        if (!isIndependentSpeakPage && !isMute) {
            fragment.stopRecord()
        }
    }

    override fun onPlayFinish() {
        //播放结束开启识别
        fragment.viewModel.reduce(AiSelectionCallIntent.UpdateIsSpeeching(false))
        val isIndependentSpeakPage = fragment.viewModel.viewState.value.isIndependentSpeakPage
        if (!isIndependentSpeakPage) {
            fragment.startRecord()
        }
    }
}
