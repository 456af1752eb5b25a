/*
 * Streams text to a cloud speech synthesizer, plays the returned 16 kHz mono 16-bit PCM through an
 * AudioTrack, and can wrap PCM in a WAV header and write it to app storage. sendText runs on the
 * lifecycle scope's IO dispatcher and serializes callers through sendMutex. When the synthesizer
 * is missing or failed, closed or stop-sent, sendText calls setup, which rebuilds the AudioTrack,
 * request, listener and synthesizer under a fresh session id. An end send is stopped 500 ms later
 * unless a setup replaced the session in the meantime.
 */
package cn.com.fentara.android.common.voice

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizer
import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizerRequest
import com.tencent.cloud.stream.tts.core.utils.PcmUtils
import com.tencent.cloud.stream.tts.core.ws.Credential
import com.tencent.cloud.stream.tts.core.ws.SpeechClient
import com.tencent.cloud.stream.tts.core.ws.StateMachine
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * @Description TTS 帮助类
 */
class TTSHelper(private val lifecycle: LifecycleOwner) {
    companion object {
        const val TAG = "TTSHelper"

        fun printAndSaveResponse(
            context: Context,
            sampleRate: Int,
            response: ByteArray?,
            sessionId: String?
        ): String? {
            if (response == null) {
                return null
            }
            // A standard WAV header is 44 bytes, so the buffer holds the header and then the PCM;
            // a 1000-byte response gives a 1044-byte buffer.
            val resultBuffer = ByteArray(response.size + 44)
            // The 1 is the mono channel count; bit depth is 16 only when the rate is 16000,
            // otherwise 8.
            PcmUtils.pcm2WavBytes(
                response,
                resultBuffer,
                sampleRate,
                1,
                if (sampleRate == 16000) 16 else 8
            )
            // The file is named after the session id, so a null id produces "null.wav", and an
            // existing file of that name is overwritten.
            val file = File(context.getExternalFilesDir(null), "$sessionId.wav")
            try {
                FileOutputStream(file).use { fos -> fos.write(resultBuffer) }
                return file.absolutePath
            } catch (e: Exception) {
            }
            // Reached only when writing throws; the error is dropped and the caller just sees
            // null.
            return null
        }
    }

    // 腾讯云AI相关配置
    var ttsConfig = TTSConfig()

    // 是否静音
    var isMute = false

    // 是否手动打断
    var isDestroy = false

    // 语音合成器
    private var synthesizer: FlowingSpeechSynthesizer? = null
    var request: FlowingSpeechSynthesizerRequest? = null
    private var listener: TTSListener? = null

    // 播放器
    var audioTrack: AudioTrack? = null

    /**
     * Held for a whole send, including the 500 ms end wait, so setup and process calls from
     * concurrent sends never interleave.
     */
    private val sendMutex = Mutex()

    private fun setup() {
        Log.d(TAG, "action: setup")
        val credential = Credential(
            "YOUR_APP_ID",
            "YOUR_SECRET_ID",
            "YOUR_SECRET_KEY",
            null
        )
        // The previous track is released before being replaced; a release failure is only logged.
        runCatching { audioTrack?.release() }
            .onFailure { Log.d(TAG, "release fail:${it.message}") }
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.getMinBufferSize(
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            ),
            AudioTrack.MODE_STREAM
        )
        // Clamped to 0..1, so a configured 1.5 plays at 1.0.
        audioTrack?.setVolume(ttsConfig.defaultVolume.coerceIn(0f, 1f))

        // 创建请求对象
        request = FlowingSpeechSynthesizerRequest()
        // 广播音量
        request?.volume = 0f
        // 语速
        request?.speed = ttsConfig.voiceSpeed
        // 音频格式
        request?.codec = "pcm"
        // 采样率
        request?.sampleRate = 16000
        // 音色ID
        request?.voiceType = ttsConfig.voiceType
        // 设置是否返回字级别时间戳
        request?.enableSubtitle = false
        // 情感类别
        request?.emotionCategory = "neutral"
        // 设置情感强度
        request?.emotionIntensity = 100
        // 重要：设置请求 ID
        request?.sessionId = UUID.randomUUID().toString()
        // 清理旧资源
        listener?.stopPlayThread()
        // 创建新的监听对象
        listener = TTSListener(this)
        synthesizer = FlowingSpeechSynthesizer(
            SpeechClient(),
            credential,
            request,
            listener
        )
        synthesizer?.start()
    }

    fun setConfig(config: TTSConfig) {
        ttsConfig = config
    }

    fun sendText(text: String, isEnd: Boolean = false, delay: Long = 0L) {
        lifecycle.lifecycleScope.launch(Dispatchers.IO) {
            delay(delay)
            sendMutex.withLock {
                var text1 = text
                Log.d(TAG, "sendText :$text1 $isEnd ${synthesizer?.state} ${request?.sessionId} ")
                // 合成器是否处于可用状态
                val isInit = {
                    synthesizer?.state != null
                            && synthesizer?.state != StateMachine.State.STATE_FAIL
                            && synthesizer?.state != StateMachine.State.STATE_CLOSED
                            && synthesizer?.state != StateMachine.State.STATE_STOP_SENT
                }
                var init = isInit()
                var retry = 0
                // 不可用时重新初始化，最多 5 次
                while (!init && retry++ < 5) {
                    runCatching {
                        if (!init) {
                            setup()
                        }
                        init = isInit()
                    }.onFailure { Log.d(TAG, "setup fail:${it.message}") }
                }
                Log.d(TAG, "setup result:${synthesizer?.state}")
                try {
                    // If every setup failed and synthesizer is still null, this block is skipped
                    // and the text is silently dropped.
                    synthesizer?.apply {
                        if (isEnd) {
                            // An end chunk always finishes with a full stop, e.g. "你好" is sent as
                            // "你好。".
                            if (!text1.endsWith("。")) {
                                text1 += "。"
                            }
                        }
                        process(text1)
                    }
                } catch (e: Throwable) {
                    Log.d(TAG, "sendText fail:${e.message}")
                }
                // 最后一个请求延迟 500ms 后再结束
                if (isEnd) {
                    // Captured before the wait so a session rebuilt by another send during the
                    // delay is not stopped by this one.
                    val sessionId = request?.sessionId
                    runCatching {
                        delay(500L)
                        // 会话未变时才关闭
                        if (sessionId == request?.sessionId) {
                            stop()
                        }
                    }.onFailure { Log.d(TAG, "sendText end stop fail:${it.message}") }
                }
            }
        }
    }

    fun stop() {
        Log.d(TAG, "action: stop")
        runCatching { synthesizer?.stop() }
            .onFailure { Log.d(TAG, "stop fail:${it.message}") }
    }

    /**
     * Playback is halted only when isDestroy is true; the synthesizer is cancelled either way and
     * the flag is stored for later reads.
     */
    fun cancel(isDestroy: Boolean = false) {
        Log.d(TAG, "action: cancel")
        this.isDestroy = isDestroy
        runCatching {
            if (isDestroy) {
                listener?.stopPlay()
            }
            synthesizer?.cancel()
        }.onFailure { Log.d(TAG, "cancel fail:${it.message}") }
    }

    fun mute(isMute: Boolean) {
        Log.d(TAG, "action: mute $isMute")
        this.isMute = isMute
        // Only an initialized track is paused or resumed; otherwise just the flag changes.
        if (audioTrack != null && audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            if (isMute) {
                audioTrack?.pause()
            } else {
                audioTrack?.play()
            }
        }
    }

    fun isPlaying(): Boolean {
        return audioTrack != null && audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING
    }

    /**
     * Pause rather than stop, so a later play resumes the same stream.
     */
    fun stopPlay() {
        if (audioTrack != null && audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            audioTrack?.pause()
        }
    }
}
