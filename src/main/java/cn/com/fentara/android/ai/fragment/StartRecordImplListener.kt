/*
 * Routes speech-recognition callbacks into the chat fragment. Each successful segment replaces the
 * fragment's recordText and then asks it to try a voice search. A failure always clears the
 * recognizing flag in the fragment's view model, and it shows a toast only when the network is
 * unavailable.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.fentara.android.common.voice.AAIListener

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

class StartRecordImplListener(
    private val fragment: AiSelectionChatFragment,
    private val context: Context
) : AAIListener() {
    override fun onSegmentSuccess(
        request: AudioRecognizeRequest?,
        result: AudioRecognizeResult?,
        segmentIndex: Int,
    ) {
        super.onSegmentSuccess(request, result, segmentIndex)
        // A null result stores an empty string; the text is overwritten, not appended.
        fragment.recordText = result?.text ?: ""
        fragment.tryDoSearchFromVoice()
    }

    override fun onFailure(
        request: AudioRecognizeRequest?,
        clientError: ClientException?,
        serverError: ServerException?,
        msg: String?
    ) {
        fragment.viewModel.updateIsRecognizing(false)
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fragment.showToast("网络出小差了，请重试...")
        }
    }
}
