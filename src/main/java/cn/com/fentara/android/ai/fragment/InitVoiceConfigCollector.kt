package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.common.voice.TTSConfig

// Values missing from the AI config fall back to the default voice settings.
private fun AiSelectionCallFragment.initVoiceConfigCollector(voiceConfig: TTSConfig, config: AiConfigModel?) {
    // If config is null, both voiceType and voiceSpeed come from voiceConfig.
    val voiceType = config?.voiceType ?: voiceConfig.voiceType
    val voiceSpeed = config?.voiceSpeed ?: voiceConfig.voiceSpeed
    // The listener is always ttsListener; voiceConfig's own listener is never carried over.
    ttsHelper.setConfig(
        TTSConfig(
            voiceType = voiceType,
            voiceSpeed = voiceSpeed,
            listener = ttsListener
        )
    )
}
