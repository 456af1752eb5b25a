package cn.com.fentara.android.common.voice

/**
 * By default, speech plays at 1.0 speed, is not saved to a file and has no listener.
 * abandonAudioFocus: whether playback gives up the audio focus when it ends (false when the
 * caller holds the focus for a whole session); sdkMaxTimeout: the longest wait in ms for one
 * request's synthesis; defaultVolume: playback volume, 0.0 to 1.0.
 */
data class TTSConfig(
    val saveFile: Boolean = false,
    val voiceType: Int = 603000,
    val voiceSpeed: Float = 1.0f,
    val listener: TTSListener? = null,
    val abandonAudioFocus: Boolean = true,
    val sdkMaxTimeout: Int = 60_000,
    val defaultVolume: Float = 1.0f,
)
