/*
 * Plays streamed speech-synthesis audio through the helper's AudioTrack and forwards every
 * callback to the configured listener. onSynthesisStart resets the buffers and flags, starts the
 * track and launches a thread that drains dynamicBuffer in 1024-byte chunks. onAudioResult fills
 * the buffer, and onSynthesisEnd or onSynthesisFail set flags that let the thread stop playback
 * once no audio is left. The thread runs only while its stored session id equals the helper's
 * current request session id.
 */
package cn.com.fentara.android.common.voice

import android.media.AudioTrack
import android.util.Log

import cn.com.fentara.android.browser.arch.ContextHelper

import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizerListener
import com.tencent.cloud.stream.tts.SpeechSynthesizerResponse

import java.nio.ByteBuffer

open class TTSListener : FlowingSpeechSynthesizerListener {
    var helper: TTSHelper? = null

    constructor(helper: TTSHelper? = null) : super() {
        this.helper = helper
    }

    /**
     * isPlaying changes only through checkIsPlaying; playEnd and playFailed are read by the play
     * thread to decide when to finish.
     */
    private var isPlaying: Boolean = false
    private var playFailed: Boolean = false
    private var playEnd: Boolean = false
    private var hasAudioResult: Boolean = false

    private var playThread: Thread? = null
    private var requestId: String? = null
    private val dynamicBuffer = DynamicBuffer()
    /**
     * dynamicBuffer is consumed as it plays, while saveBuffer keeps the session's audio (only when
     * saveFile is set) for saving in onSynthesisEnd.
     */
    private val saveBuffer = DynamicBuffer()

    override fun onSynthesisStart(response: SpeechSynthesizerResponse?) {
        // Returns also when helper or isDestroy is null, since only an explicit false passes.
        if (helper?.isDestroy != false) return
        Log.d("TTSHelper", "onSynthesisStart ${this.toString()} session_id:${helper?.request?.sessionId} resp_session_id:${response?.sessionId} message_id:${response?.messageId} request_id:${response?.requestId}")
        // The old thread is stopped before the buffers are reset, so it cannot consume the new
        // session's audio.
        stopPlayThread()
        dynamicBuffer.reset()
        saveBuffer.reset()
        playEnd = false
        playFailed = false
        hasAudioResult = false
        if (helper?.audioTrack?.state == AudioTrack.STATE_INITIALIZED && helper?.isMute == false) {
            helper?.audioTrack?.play()
        }
        requestId = response?.sessionId
        playThread = Thread {
            try {
                // Once the helper's request moves to another session, this loop exits, so a thread
                // from an earlier synthesis ends by itself.
                while (requestId == helper?.request?.sessionId) {
                    if (helper?.isMute == false && helper?.audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        dynamicBuffer.read(1024)
                            ?.let {
                                if (helper?.audioTrack?.state == AudioTrack.STATE_INITIALIZED) helper?.audioTrack?.write(
                                    it,
                                    0,
                                    it.size
                                )
                            } ?: Thread.sleep(200).apply {
                            // When no chunk is read, the thread sleeps 200 ms and, if synthesis
                            // ended or failed, stops playback. That stop interrupts this same
                            // thread, and its next sleep throws, ending the loop.
                            if (playEnd || playFailed) stopPlay(true)
                        }
                        dynamicBuffer.compact()
                    } else {
                        Thread.sleep(200)
                    }
                }
            } catch (e: Throwable) {
                // playback loop ends on interruption or error
            }
        }.apply { start() }
        helper?.ttsConfig?.listener?.onSynthesisStart(response)
    }

    override fun onSynthesisEnd(response: SpeechSynthesizerResponse?) {
        if (helper == null) return
        Log.d("TTSHelper", "onSynthesisEnd message_id:${response?.messageId} request_id:${response?.requestId} session_id:${response?.sessionId}")
        if (helper?.request?.codec == "pcm" && helper?.ttsConfig?.saveFile == true) {
            ContextHelper.currentActivity?.get()?.let {
                // Saves only for the pcm codec and only when a current activity exists.
                Log.d("TTSHelper", "onSave ${TTSHelper.printAndSaveResponse(it, 16000, saveBuffer.getBuffer(), helper?.request?.sessionId)}")
            }
        }
        playEnd = true
        helper?.ttsConfig?.listener?.onSynthesisEnd(response)
    }

    override fun onAudioResult(buffer: ByteBuffer) {
        if (helper == null) return
        if (!hasAudioResult) Log.d("TTSHelper", "onAudioResult")
        hasAudioResult = true
        // get advances the buffer's position to its limit, so the buffer passed on to the listener
        // below has no bytes remaining.
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        dynamicBuffer.write(data)
        if (helper?.ttsConfig?.saveFile == true) saveBuffer.write(data)
        checkIsPlaying(true)
        helper?.ttsConfig?.listener?.onAudioResult(buffer)
    }

    override fun onTextResult(response: SpeechSynthesizerResponse?) {
        helper?.ttsConfig?.listener?.onTextResult(response)
    }

    override fun onSynthesisCancel() {
        if (helper == null) return
        Log.d("TTSHelper", "onSynthesisCancel")
        // Cancel stops playback at once and does not call onPlayFinish.
        checkIsPlaying(false)
        stopPlay()
        helper?.ttsConfig?.listener?.onSynthesisCancel()
    }

    override fun onSynthesisFail(response: SpeechSynthesizerResponse?) {
        if (helper == null) return
        Log.d(
            "TTSHelper",
            "onSynthesisFail message_id:${response?.messageId} request_id:${response?.requestId} session_id:${response?.sessionId}"
        )
        checkIsPlaying(false)
        // Failure does not stop playback directly; the play thread finishes after the buffered
        // audio runs out.
        playFailed = true
        helper?.ttsConfig?.listener?.onSynthesisFail(response)
    }

    /**
     * The track is stopped and released only if initialized; onPlayFinish runs only when isFinish
     * is true.
     */
    fun stopPlay(isFinish: Boolean = false) {
        helper?.audioTrack?.let {
            if (it.state == AudioTrack.STATE_INITIALIZED) {
                it.stop()
                it.release()
            }
        }
        stopPlayThread()
        if (isFinish) onPlayFinish()
    }

    fun stopPlayThread() {
        playThread?.interrupt()
        playThread = null
    }

    /**
     * playingChange fires only on a real change, so repeated audio chunks report playing once.
     */
    private fun checkIsPlaying(play: Boolean) {
        if (isPlaying != play) {
            isPlaying = play
            playingChange(play)
        }
    }

    open fun playingChange(isPlaying: Boolean) {
        helper?.ttsConfig?.listener?.playingChange(isPlaying)
    }

    open fun onPlayFinish() {
        Log.d("TTSHelper", "onPlayFinish")
        helper?.ttsConfig?.listener?.onPlayFinish()
    }
}
