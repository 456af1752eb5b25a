package cn.com.fentara.android.common.voice

/**
 * By default, speech plays at 1.0 speed, is not saved to a file and has no listener.
 */
data class TTSConfig(
    val saveFile: Boolean = false,
    val voiceType: Int = 603000,
    val voiceSpeed: Float = 1.0f,
    val listener: TTSListener? = null,
)
