/*
 * Receives the SDK's recognition results and state events, keeping the latest non-empty text in
 * currentQuestion and handing it off when the SDK reports a silence timeout. onStartRecord clears
 * the text, slice and segment results overwrite it, and the silence handler passes it to
 * textChangeOnSilent, the hook that subclasses override, subject to AAIHelper's timeout flags.
 */
package cn.com.fentara.android.common.voice

import android.util.Log
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

open class AAIListener : AudioRecognizeResultListener, AudioRecognizeStateListener {
    /**
     * Latest partial or segment text; empty results leave it unchanged.
     */
    var currentQuestion = ""
    /**
     * Text exactly equal to one of these is never handed off as a question.
     */
    var fillerList = listOf("嗯", "嗯嗯")

    override fun onSliceSuccess(
        request: AudioRecognizeRequest?,
        result: AudioRecognizeResult?,
        index: Int
    ) {
        Log.d(AAIHelper.TAG, "onSliceSuccess $result")
        result?.text?.let {
            if (it.isNotEmpty()) {
                currentQuestion = it
                return
            }
        }
    }

    override fun onSegmentSuccess(
        request: AudioRecognizeRequest?,
        result: AudioRecognizeResult?,
        index: Int
    ) {
        Log.d(AAIHelper.TAG, "onSegmentSuccess $result")
        result?.text?.let {
            if (it.isNotEmpty()) {
                currentQuestion = it
                return
            }
        }
    }

    override fun onSuccess(request: AudioRecognizeRequest?, text: String?) {
        Log.d(AAIHelper.TAG, "onSegmentSuccess $text")

    }

    override fun onFailure(
        request: AudioRecognizeRequest?,
        clientException: ClientException?,
        serverException: ServerException?,
        reason: String?
    ) {
        Log.d(AAIHelper.TAG, "AAI onFailure ${clientException?.message} ${serverException?.message} $reason")
    }

    override fun onStartRecord(request: AudioRecognizeRequest?) {
        Log.d(AAIHelper.TAG, "onStartRecord")
        currentQuestion = ""
    }

    override fun onStopRecord(request: AudioRecognizeRequest?) {
        Log.d(AAIHelper.TAG, "onStopRecord")
    }

    override fun onNextAudioData(data: ShortArray?, size: Int) {
        Log.d(AAIHelper.TAG, "onNextAudioData")
    }

    override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {

    }

    override fun onVoiceDb(db: Float) {

    }

    override fun onSilentDetectTimeOut() {
        Log.d(AAIHelper.TAG, "onSilentDetectTimeOut")
        // Hands off only when checking is allowed, something was heard, and the text is not
        // exactly a filler word.
        if (AAIHelper.canCheckTimeout && currentQuestion.isNotEmpty() && !fillerList.contains(currentQuestion)) {
            if (!AAIHelper.keepCheckTimeout) {
                AAIHelper.canCheckTimeout = false
            }
            val text = currentQuestion
            // Cleared before the hand-off, so a later timeout with no new speech does not deliver
            // the same text again.
            currentQuestion = ""
            textChangeOnSilent(text)
        }
    }

    open fun textChangeOnSilent(text: String) {
        Log.d(AAIHelper.TAG, "textChangeOnSilent $text")
    }

    /*
        文本以语气词开头时去除该语气词，较长的语气词先处理
     */
    fun replaceText(text: String): String {
        // startsWith is tested on the original text, but replace removes every occurrence from the
        // result. For "嗯嗯好的", "嗯嗯" is handled first and gives "好的". For "嗯好嗯", only "嗯" is a
        // prefix, and the result is "好".
        var result = text
        fillerList.sortedBy {
            it.length
        }.reversed().forEach {
            if (text.startsWith(it)) {
                result = result.replace(it, "")
            }
        }
        return result
    }
}
